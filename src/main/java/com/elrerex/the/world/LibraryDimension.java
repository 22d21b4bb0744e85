/*
 * Holds the level key for the "the:library" dimension and a check on whether a level is it.
 */
package com.elrerex.the.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class LibraryDimension {
    public static final ResourceKey<Level> THE_LIBRARY = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the", "library"));

    public static boolean isLibrary(Level level) {
        // Reference comparison, so the level must hold this same key instance.
        return level.m_46472_() == THE_LIBRARY;
    }
}
