/*
 * Supplies fixed tier numbers for the tin tools through one shared instance. The repair ingredient
 * calls Ores.TIN_INGOT.get() each time it is asked for, so it works only after the item registry
 * has been filled.
 */
package com.elrerex.the_garden.items.tiers;

import com.elrerex.the_garden.items.Ores;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class TinTier implements Tier {
    public static final TinTier INSTANCE = new TinTier();

    @Override public int m_6609_() { return 140; }
    @Override public float m_6624_() { return 6.5f; }
    @Override public float m_6631_() { return 2.2f; }
    @Override public int m_6604_() { return 2; }
    @Override public int m_6601_() { return 10; }
    @Override public Ingredient m_6282_() { return Ingredient.m_43929_(Ores.TIN_INGOT.get()); }
}
