// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.core.particles.ParticleOptions: what a particle is.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
