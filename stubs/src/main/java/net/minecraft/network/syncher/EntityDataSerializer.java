// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.network.syncher.EntityDataSerializer: names the kind of a synced value.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {
    private final String name;

    public EntityDataSerializer(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
