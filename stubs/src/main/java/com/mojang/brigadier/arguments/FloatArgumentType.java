// Stand-in (working replacement) for Brigadier's FloatArgumentType: a decimal number within [min, max].
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
    private final float min, max;

    private FloatArgumentType(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static FloatArgumentType floatArg(float min, float max) {
        return new FloatArgumentType(min, max);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(String word) throws CommandSyntaxException {
        float value = Float.parseFloat(ArgumentType.number(word, true, "a float"));
        if (Float.isInfinite(value)) throw new CommandSyntaxException("Float out of range: '" + word + "'");
        return ArgumentType.inRange(value, min, max, "Float");
    }
}
