/*
 * Holds six dimension keys in the the_garden namespace, each built once, when the class loads,
 * from the level registry and a distinct path. Other code can compare against these constants or
 * look up a level by them.
 */
package com.elrerex.the_garden.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class ModDimensions {
    public static final ResourceKey<Level> BASEMENT = ResourceKey.m_135785_(Registries.f_256858_,
            new ResourceLocation("the_garden", "basement"));
    public static final ResourceKey<Level> CEMETERY = ResourceKey.m_135785_(Registries.f_256858_,
            new ResourceLocation("the_garden", "cemetery"));

    public static final ResourceKey<Level> THE_GARDEN = ResourceKey.m_135785_(Registries.f_256858_,
            new ResourceLocation("the_garden", "the_garden"));

    public static final ResourceKey<Level> PARDON = ResourceKey.m_135785_(Registries.f_256858_,
            new ResourceLocation("the_garden", "pardon"));

    public static final ResourceKey<Level> STONERY = ResourceKey.m_135785_(Registries.f_256858_,
            new ResourceLocation("the_garden", "stonery"));

    /**
     * Changing any path string here yields a different key, so lookups by the old name stop
     * matching.
     */
    public static final ResourceKey<Level> WHERE = ResourceKey.m_135785_(Registries.f_256858_,
            new ResourceLocation("the_garden", "where"));
}
