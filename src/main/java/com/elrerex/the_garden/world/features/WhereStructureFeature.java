/*
 * Fills a 16×16 area, four blocks tall, starting at the origin, with fake grass wherever a 2D
 * Voronoi value falls below 0.4. Each layer's sample point is shifted around a circle whose angle
 * depends on world Y, so the pattern twists from one layer to the next. It always returns true,
 * even when no block is placed.
 */
package com.elrerex.the_garden.world.features;

import com.mojang.serialization.Codec;
import com.elrerex.the_garden.Garden;
import com.elrerex.the_garden.world.features.config.StructureConfig;
import com.elrerex.the_garden.world.noise.Voronoi2D;
import com.elrerex.the_garden.world.noise.Voronoi3D;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class WhereStructureFeature extends Feature<StructureConfig> {
    public WhereStructureFeature(Codec<StructureConfig> codec) {
        super(codec);
    }
    @Override
    public boolean m_142674_(FeaturePlaceContext<StructureConfig> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        long seed = level.m_7328_();

        // Init Voronoi3D
        Voronoi3D.init(seed);

        int startX = origin.m_123341_();
        int startY = origin.m_123342_();
        int startZ = origin.m_123343_();

        int width = 16;
        int height = 4;
        int depth = 16;

        double scale = 18.0;

        for (int x = 0; x < width; x++) {
            for (int z = 0; z < depth; z++) {
                for (int y = 0; y < height; y++) {
                    int wx = startX + x;
                    int wy = startY + y;
                    int wz = startZ + z;

                    // Déformation sinusoïdale sur Y
                    double distortion = 6.0;
                    // Example: at wy = 10, yf = 1.2, so dx ≈ 0.932 × 6 ≈ 5.59 and dz ≈ 0.362 × 6 ≈
                    // 2.17. The offset keeps a radius of 6 and makes a full turn every 2π/0.12 ≈
                    // 52 blocks of height.
                    double yf = wy * 0.12;
                    double dx = Math.sin(yf) * distortion;
                    double dz = Math.cos(yf) * distortion;

                    double sampleX = wx + dx;
                    double sampleZ = wz + dz;

                    double g = Voronoi2D.get(sampleX, sampleZ, scale, seed);
                    double cloudEdgeThickness = 0.4;

                    // Only positions whose sample is below the threshold get a block. All other
                    // positions are left untouched, so blocks already there remain.
                    if (g < cloudEdgeThickness) {
                        BlockPos placePos = new BlockPos(wx, wy, wz);
                        level.m_7731_(placePos, Garden.FAKEGRASS_BLOCK.get().m_49966_(), 2);
                    }
                }
            }
        }

        return true;
    }
}
