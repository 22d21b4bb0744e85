// Stand-in (working replacement) for Brigadier's ArgumentType: turns one typed word into an argument value.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;

    // Shared by the number types: a plain decimal number, then a min/max check.
    static String number(String word, boolean decimal, String kind) throws CommandSyntaxException {
        String pattern = decimal ? "[-+]?(\\d+(\\.\\d*)?|\\.\\d+)" : "[-+]?\\d+";
        if (!word.matches(pattern)) throw new CommandSyntaxException("Expected " + kind + ", found '" + word + "'");
        return word;
    }

    static <N extends Number & Comparable<N>> N inRange(N value, N min, N max, String kind) throws CommandSyntaxException {
        if (value.compareTo(min) < 0) throw new CommandSyntaxException(kind + " must be at least " + min + ", found " + value);
        if (value.compareTo(max) > 0) throw new CommandSyntaxException(kind + " must be at most " + max + ", found " + value);
        return value;
    }
}
