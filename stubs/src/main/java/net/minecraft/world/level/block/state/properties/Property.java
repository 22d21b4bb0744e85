// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.Property: a named block state property.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) {
        this.name = name;
    }

    /** Internal: whether the value is allowed. */
    public abstract boolean allows(Object value);

    /** Internal. */
    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
