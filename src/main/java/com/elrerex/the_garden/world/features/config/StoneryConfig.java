/*
 * Feature configuration holding one resource location, stored under the map key "stonery".
 */
package com.elrerex.the_garden.world.features.config;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record StoneryConfig(ResourceLocation structure) implements FeatureConfiguration {
    /**
     * xmap wraps and unwraps the single field, and codec() makes the one-entry map codec usable on
     * its own.
     */
    public static final Codec<StoneryConfig> CODEC =
        ResourceLocation.f_135803_.fieldOf("stonery")
            .xmap(StoneryConfig::new, StoneryConfig::structure)
            .codec();
}
