/*
 * Feature configuration holding one resource location, read from and written to a map under the
 * key "structure".
 */
package com.elrerex.the_garden.world.features.config;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record StructureConfig(ResourceLocation structure) implements FeatureConfiguration {
    /**
     * The field is required, so data without "structure" fails to decode; xmap converts between
     * the record and its only field.
     */
    public static final Codec<StructureConfig> CODEC =
            ResourceLocation.f_135803_.fieldOf("structure")
                    .xmap(StructureConfig::new, StructureConfig::structure)
                    .codec();
}
