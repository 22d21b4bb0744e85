/*
 * Keeps one seeded Perlin noise and returns its gradient magnitude at a point; init must run
 * before ridge, which reads the shared field.
 */
package com.elrerex.the_garden.world.noise;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.synth.PerlinNoise;

public class Voronoi3D {

    private static PerlinNoise noise;

    public static void init(long seed) {
        // Later calls keep the first seed's noise.
        if (noise == null) {
            noise = PerlinNoise.m_230529_(
                RandomSource.m_216335_(seed),
                List.of(0, 1, 2, 3)
            );
        }
    }

    private static double sample(double x, double y, double z, double scale) {
        return noise.m_75408_(x / scale, y / scale, z / scale);
    }

    public static double ridge(double x, double y, double z, double scale) {
        double e = 1.0;

        double c = sample(x, y, z, scale);

        // Forward differences one unit apart, which is 1/scale in noise space; differences 0.3,
        // 0.4 and 0 give 0.5.
        double dx = sample(x + e, y, z, scale) - c;
        double dy = sample(x, y + e, z, scale) - c;
        double dz = sample(x, y, z + e, scale) - c;

        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
