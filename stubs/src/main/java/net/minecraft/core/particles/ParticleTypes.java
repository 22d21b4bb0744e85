// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.core.particles.ParticleTypes: the particle types the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    /** SMOKE */
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("minecraft:smoke");
    public static final SimpleParticleType SMOKE = f_123762_;
}
