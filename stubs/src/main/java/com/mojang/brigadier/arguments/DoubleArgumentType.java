// Stand-in (working replacement) for Brigadier's DoubleArgumentType: a decimal number within [min, max].
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
    private final double min, max;

    private DoubleArgumentType(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public static DoubleArgumentType doubleArg(double min, double max) {
        return new DoubleArgumentType(min, max);
    }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }

    @Override
    public Double parse(String word) throws CommandSyntaxException {
        double value = Double.parseDouble(ArgumentType.number(word, true, "a double"));
        if (Double.isInfinite(value)) throw new CommandSyntaxException("Double out of range: '" + word + "'");
        return ArgumentType.inRange(value, min, max, "Double");
    }
}
