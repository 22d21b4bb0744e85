// Stand-in (working replacement) for Brigadier's ArgumentBuilder: one node of the command tree (children, command, requirement).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    protected abstract T getThis();

    /** The literal word, or the argument's name. */
    public abstract String getName();

    /** How the node is shown to the player: the word, or {@code <name>}. */
    public abstract String getUsage();

    /** Adds a child; a child with the same kind and name as an existing one is merged into it. */
    public T then(ArgumentBuilder<S, ?> child) {
        for (ArgumentBuilder<S, ?> existing : children) {
            if (existing.getClass() == child.getClass() && existing.getName().equals(child.getName())) {
                if (child.command != null) existing.command = child.command;
                for (ArgumentBuilder<S, ?> grandChild : child.children) existing.then(grandChild);
                return getThis();
            }
        }
        children.add(child);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public List<ArgumentBuilder<S, ?>> getChildren() {
        return children;
    }

    public Command<S> getCommand() {
        return command;
    }

    public Predicate<S> getRequirement() {
        return requirement;
    }
}
