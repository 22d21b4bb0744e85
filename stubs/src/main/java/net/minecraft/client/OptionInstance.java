// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.OptionInstance: one video option's value, range-checked when set.
package net.minecraft.client;

public class OptionInstance<T extends Comparable<T>> {
    private final String name;
    private final T min, max;
    private T value;

    /** Internal: an option with its default value and allowed range. */
    public OptionInstance(String name, T value, T min, T max) {
        this.name = name;
        this.value = value;
        this.min = min;
        this.max = max;
    }

    /** Internal: get. */
    public T get() {
        return value;
    }

    /** set: an out-of-range value is refused (logged), as the game does. */
    public void m_231514_(T value) {
        if (value == null || value.compareTo(min) < 0 || value.compareTo(max) > 0) {
            standin.Game.log("option " + name + ": illegal value " + value);
            return;
        }
        this.value = value;
        standin.Game.log("option " + name + " set to " + value);
    }

    @Override
    public String toString() {
        return name + " " + value;
    }
}
