// Stand-in (working replacement) for Brigadier's CommandDispatcher: holds the registered command trees and runs typed lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /** Adds a command tree; registering a command name again merges the new branches into the old tree. */
    @SuppressWarnings("unchecked")
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        // Returns the stored builder here; Brigadier's register returns the built
        // LiteralCommandNode instead.
        root.then(command);
        for (ArgumentBuilder<S, ?> child : root.getChildren()) {
            if (child instanceof LiteralArgumentBuilder && child.getName().equals(command.getName())) return (LiteralArgumentBuilder<S>) child;
        }
        return command;
    }

    /** Runs a command line (words separated by spaces, no leading slash) and returns the command's result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.trim().isEmpty() ? new String[0] : input.trim().split(" +");
        if (words.length == 0) throw new CommandSyntaxException("Empty command");
        Map<String, Object> arguments = new LinkedHashMap<>();
        Command<S> command = find(root, words, 0, source, arguments);
        return command.run(new CommandContext<>(source, input, arguments));
    }

    // Walks the words down the tree: a matching literal is preferred, else the first argument that parses the word.
    private Command<S> find(ArgumentBuilder<S, ?> node, String[] words, int index, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        String done = String.join(" ", Arrays.copyOfRange(words, 0, index));
        if (index == words.length) {
            if (node.getCommand() != null) return node.getCommand();
            throw new CommandSyntaxException("Incomplete command '" + done + "'" + expected(node, source));
        }
        String word = words[index];
        for (ArgumentBuilder<S, ?> child : node.getChildren()) {
            if (child instanceof LiteralArgumentBuilder && child.getName().equals(word)) {
                // A literal the source may not use fails here with a permission message, whereas
                // Brigadier skips it as if absent.
                if (!child.getRequirement().test(source)) {
                    throw new CommandSyntaxException("No permission for '" + (index == 0 ? word : done + " " + word) + "'");
                }
                return find(child, words, index + 1, source, arguments);
            }
        }
        CommandSyntaxException failure = null;
        for (ArgumentBuilder<S, ?> child : node.getChildren()) {
            if (!(child instanceof RequiredArgumentBuilder<?, ?> argument) || !child.getRequirement().test(source)) continue;
            try {
                Object value;
                try {
                    value = argument.getType().parse(word);
                } catch (CommandSyntaxException e) {
                    throw new CommandSyntaxException("Invalid " + argument.getUsage() + " in '" + done + " " + word + "': " + e.getMessage());
                }
                arguments.put(argument.getName(), value);
                return find(child, words, index + 1, source, arguments);
            } catch (CommandSyntaxException e) {
                arguments.remove(argument.getName());
                if (failure == null) failure = e;
            }
        }
        if (failure != null) throw failure;
        if (index == 0) throw new CommandSyntaxException("Unknown command '" + word + "'");
        throw new CommandSyntaxException("Unknown argument '" + word + "' after '" + done + "'" + expected(node, source));
    }

    private String expected(ArgumentBuilder<S, ?> node, S source) {
        String options = node.getChildren().stream().filter(c -> c.getRequirement().test(source))
                .map(ArgumentBuilder::getUsage).collect(Collectors.joining(", "));
        return options.isEmpty() ? "" : " (expected: " + options + ")";
    }
}
