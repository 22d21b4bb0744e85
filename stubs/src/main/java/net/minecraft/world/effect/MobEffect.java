// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.effect.MobEffect: an effect kind with a readable id.
package net.minecraft.world.effect;

public class MobEffect {
    private final String id;

    public MobEffect(String id) { this.id = id; }

    @Override
    public String toString() { return id; }
}
