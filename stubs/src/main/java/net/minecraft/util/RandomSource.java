// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.util.RandomSource: random numbers from a seedable java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /** nextDouble */
    double m_188500_();
    /** nextFloat */
    float m_188501_();
    /** nextInt(bound) */
    int m_188503_(int bound);
    /** nextGaussian */
    double m_188583_();
    /** Internal: restarts the sequence (tests fix rolls with it). */
    void setSeed(long seed);

    default double nextDouble() { return m_188500_(); }
    default float nextFloat() { return m_188501_(); }
    default int nextInt(int bound) { return m_188503_(bound); }

    static RandomSource create() {
        return new Seeded(new Random().nextLong());
    }

    /** create(seed) */
    static RandomSource m_216335_(long seed) {
        return new Seeded(seed);
    }

    final class Seeded implements RandomSource {
        private final Random random;

        Seeded(long seed) {
            random = new Random(seed);
        }

        public double m_188500_() { return random.nextDouble(); }
        public float m_188501_() { return random.nextFloat(); }
        public int m_188503_(int bound) { return random.nextInt(bound); }
        public double m_188583_() { return random.nextGaussian(); }
        public void setSeed(long seed) { random.setSeed(seed); }
    }
}
