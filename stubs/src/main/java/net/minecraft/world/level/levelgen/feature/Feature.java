// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.levelgen.feature.Feature: something placed into a level, with its config codec.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    private final Codec<FC> codec;

    public Feature(Codec<FC> codec) {
        this.codec = codec;
    }

    /** Internal: reads this feature's config from JSON. */
    public Codec<FC> configCodec() {
        return codec;
    }

    /** place: true when something was placed */
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
