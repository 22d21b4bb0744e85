// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.entity.MobCategory: the spawn group of an entity type.
package net.minecraft.world.entity;

public enum MobCategory {
    /**
     * Only four values, while Minecraft also has water and axolotl categories.
     */
    MONSTER, CREATURE, AMBIENT, MISC;
}
