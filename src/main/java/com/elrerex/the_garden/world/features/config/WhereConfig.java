/*
 * Feature configuration pairing a resource location with a block offset, both decoded from one map
 * by a record codec.
 */
package com.elrerex.the_garden.world.features.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record WhereConfig(ResourceLocation structure, BlockPos offset) implements FeatureConfiguration {
    /**
     * "structure" is required, while a missing "offset" decodes as BlockPos.f_121853_; fields
     * appear in constructor order so apply can pass them to WhereConfig::new.
     */
    public static final Codec<WhereConfig> CODEC =
        RecordCodecBuilder.create(inst -> inst.group(
            ResourceLocation.f_135803_.fieldOf("structure").forGetter(WhereConfig::structure),
            BlockPos.f_121852_.optionalFieldOf("offset", BlockPos.f_121853_).forGetter(WhereConfig::offset)
        ).apply(inst, WhereConfig::new));
}
