// Small replacement for Brigadier (not served by any registry here): each builder is its own tree node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    protected abstract T getThis();

    /** Whether this node takes the word; an argument keeps what it parsed in the context. */
    protected abstract boolean accepts(String word, CommandContext<S> context) throws CommandSyntaxException;

    /**
     * Walks the words from index i below this node and runs the command of the node the last one
     * reaches. A node whose requirement fails is not there for the source, as in Brigadier.
     */
    public int run(String[] words, int i, CommandContext<S> context) throws CommandSyntaxException {
        if (i == words.length) {
            if (command == null) throw new CommandSyntaxException("Unknown or incomplete command");
            return command.run(context);
        }
        CommandSyntaxException bad = null;
        for (ArgumentBuilder<S, ?> child : children) {
            if (!child.requirement.test(context.getSource())) continue;
            try {
                // The first child that takes the word wins, even if the words after it then fail;
                // Brigadier tries every fitting child and keeps the best parse.
                if (child.accepts(words[i], context)) return child.run(words, i + 1, context);
            } catch (CommandSyntaxException e) {
                bad = e;
            }
        }
        throw bad != null ? bad : new CommandSyntaxException("Unknown or incomplete command");
    }
}
