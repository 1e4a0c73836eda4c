// Small replacement for Brigadier (not served by any registry here).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    /**
     * Brigadier's builders have no word test; they match words in the command nodes they build,
     * but here the builder itself tests each word.
     */
    @Override
    protected boolean accepts(String word, CommandContext<S> context) {
        return literal.equals(word);
    }
}
