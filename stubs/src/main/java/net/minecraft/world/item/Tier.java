// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.item.Tier: a tool material.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
    /** uses (durability of its tools) */
    int m_6609_();

    /** mining speed */
    float m_6624_();

    /** attack damage bonus */
    float m_6631_();

    /** mining level */
    int m_6604_();

    /** enchantment value */
    int m_6601_();

    /** repair ingredient */
    Ingredient m_6282_();
}
