// Small replacement for Brigadier (not served by any registry here): an argument is one word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /**
     * Brigadier's takes a StringReader.
     */
    T parse(String word) throws CommandSyntaxException;
}
