// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.damagesource.DamageSource: damage kind plus who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String type;
    private final Entity causing;

    public DamageSource(String type, Entity causing) {
        this.type = type;
        this.causing = causing;
    }

    public Entity m_7639_() { return causing; }

    @Override
    public String toString() { return causing == null ? type : type + " by " + causing.m_7755_().getString(); }
}
