// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.entity.ai.attributes.Attribute: a named value with a default.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String id;
    private final double defaultValue;

    public Attribute(String id, double defaultValue) {
        this.id = id;
        this.defaultValue = defaultValue;
    }

    public double defaultValue() { return defaultValue; }

    @Override
    public String toString() { return id; }
}
