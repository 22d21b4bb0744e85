// Stand-in (working replacement) for Brigadier's CommandContext: the source and the parsed arguments of one run.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, Object> arguments;

    public CommandContext(S source, String input, Map<String, Object> arguments) {
        this.source = source;
        this.input = input;
        this.arguments = arguments;
    }

    public S getSource() {
        return source;
    }

    public <V> V getArgument(String name, Class<V> type) {
        Object value = arguments.get(name);
        if (value == null) throw new IllegalArgumentException("No argument named '" + name + "' in: " + input);
        if (type.isPrimitive()) type = wrapperOf(type);
        if (!type.isInstance(value)) {
            throw new IllegalArgumentException("Argument '" + name + "' is a " + value.getClass().getSimpleName()
                    + ", not a " + type.getSimpleName());
        }
        return type.cast(value);
    }

    @SuppressWarnings("unchecked")
    private static <V> Class<V> wrapperOf(Class<V> primitive) {
        return (Class<V>) java.lang.invoke.MethodType.methodType(primitive).wrap().returnType();
    }
}
