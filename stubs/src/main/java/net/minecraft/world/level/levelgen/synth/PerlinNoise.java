// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.levelgen.synth.PerlinNoise: smooth seeded noise summed over octaves (a small value noise of the stand-in's own, not Minecraft's algorithm).
package net.minecraft.world.level.levelgen.synth;

import java.util.List;
import net.minecraft.util.RandomSource;

public class PerlinNoise {
    private final long[] seeds;
    private final int[] octaves;

    private PerlinNoise(RandomSource random, List<Integer> octaves) {
        this.octaves = octaves.stream().mapToInt(Integer::intValue).toArray();
        this.seeds = new long[this.octaves.length];
        for (int i = 0; i < seeds.length; i++)
            seeds[i] = (long) (random.m_188500_() * Long.MAX_VALUE) ^ i;
    }

    /** create(random, octaves): octave n samples at frequency 2^n with amplitude 2^-n */
    public static PerlinNoise m_230529_(RandomSource random, List<Integer> octaves) {
        return new PerlinNoise(random, octaves);
    }

    /** getValue: roughly in [-1, 1] */
    public double m_75408_(double x, double y, double z) {
        double sum = 0, norm = 0;
        for (int i = 0; i < octaves.length; i++) {
            double f = Math.pow(2, octaves[i]), a = 1 / f;
            sum += a * smooth(seeds[i], x * f, y * f, z * f);
            norm += a;
        }
        return norm == 0 ? 0 : sum / norm;
    }

    private static double smooth(long seed, double x, double y, double z) {
        int x0 = (int) Math.floor(x), y0 = (int) Math.floor(y), z0 = (int) Math.floor(z);
        double fx = fade(x - x0), fy = fade(y - y0), fz = fade(z - z0);
        double result = 0;
        for (int c = 0; c < 8; c++) {
            int dx = c & 1, dy = (c >> 1) & 1, dz = (c >> 2) & 1;
            double w = (dx == 1 ? fx : 1 - fx) * (dy == 1 ? fy : 1 - fy) * (dz == 1 ? fz : 1 - fz);
            result += w * lattice(seed, x0 + dx, y0 + dy, z0 + dz);
        }
        return result;
    }

    private static double fade(double t) {
        return t * t * (3 - 2 * t);
    }

    /** A fixed pseudo-random value in [-1, 1] for each lattice point. */
    private static double lattice(long seed, int x, int y, int z) {
        long h = seed ^ (x * 0x9E3779B97F4A7C15L) ^ (y * 0xC2B2AE3D27D4EB4FL) ^ (z * 0x165667B19E3779F9L);
        h ^= h >>> 33;
        h *= 0xFF51AFD7ED558CCDL;
        h ^= h >>> 33;
        return ((h >>> 11) * 0x1.0p-53) * 2 - 1;
    }
}
