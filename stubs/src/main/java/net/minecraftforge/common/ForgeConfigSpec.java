// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.common.ForgeConfigSpec: config values kept in memory with their defaults and ranges (no file).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** The values live in memory from the start (nothing to read from disk). */
    public boolean isLoaded() {
        return true;
    }

    /** Internal: every value, in definition order (for the console). */
    public List<ConfigValue<?>> values() {
        return values;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder push(String name) {
            path.add(name);
            comment = "";
            return this;
        }

        public Builder pop() {
            if (path.isEmpty()) throw new IllegalArgumentException("Attempted to pop more elements than pushed");
            path.remove(path.size() - 1);
            comment = "";
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }

        private String pathOf(String name) {
            return path.isEmpty() ? name : String.join(".", path) + "." + name;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(pathOf(name), comment, defaultValue, ""));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(pathOf(name), comment, defaultValue, ", range " + min + ".." + max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(pathOf(name), comment, defaultValue, ", range " + min + ".." + max));
        }

        /** Builds the values with the consumer, then the spec. */
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T values = consumer.apply(this);
            return Pair.of(values, build());
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new ArrayList<>(values));
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final String comment;
        private final T defaultValue;
        private final String range;
        private T value;

        ConfigValue(String path, String comment, T defaultValue, String range) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.range = range;
            this.value = defaultValue;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return path + " = " + value + " (default " + defaultValue + range + ")" + (comment.isEmpty() ? "" : " # " + comment);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String comment, boolean defaultValue, String range) {
            super(path, comment, defaultValue, range);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, String comment, int defaultValue, String range) {
            super(path, comment, defaultValue, range);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, String comment, double defaultValue, String range) {
            super(path, comment, defaultValue, range);
        }
    }
}
