/*
 * Supplies one shared Tier whose methods return fixed constants. The repair ingredient is built
 * from Ores.TIN_INGOT on each call, so m_6282_ only works once that item has been registered.
 */
package com.elrerex.the.items.tiers;

import com.elrerex.the_garden.items.Ores;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class TinTier implements Tier {

    /**
     * Reuse this instance instead of creating new ones.
     */
    public static final TinTier INSTANCE = new TinTier();

    @Override
    public int m_6609_() {
        return 140;
    }

    @Override
    public float m_6624_() {
        return 6.5F;
    }

    @Override
    public float m_6631_() {
        return 2.2F;
    }

    @Override
    public int m_6604_() {
        return 2; // nivel de minado igual al hierro
    }

    @Override
    public int m_6601_() {
        return 10;
    }

    @Override
    public Ingredient m_6282_() {
        return Ingredient.m_43929_(new ItemLike[]{Ores.TIN_INGOT.get()});
    }
}
