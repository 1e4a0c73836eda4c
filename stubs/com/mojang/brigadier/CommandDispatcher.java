// Small replacement for Brigadier (not served by any registry here).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /**
     * Returns the builder, where Brigadier's register returns the built LiteralCommandNode.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    /** Runs a typed command, without its slash, for the source. */
    public int execute(String input, S source) throws CommandSyntaxException {
        return root.run(input.trim().split(" +"), 0, new CommandContext<>(source));
    }
}
