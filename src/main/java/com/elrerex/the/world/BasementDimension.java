/*
 * Holds the level key for the "the:basement" dimension and a check on whether a level is that
 * dimension.
 */
package com.elrerex.the.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class BasementDimension {
    public static final ResourceKey<Level> BASEMENT = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation("the", "basement")
    );

    public static boolean isBasement(Level level) {
        // Compares by reference, so true needs the level's key to be this same instance.
        return level.m_46472_() == BASEMENT;
    }
}
