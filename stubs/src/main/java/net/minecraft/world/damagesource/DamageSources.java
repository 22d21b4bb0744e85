// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.damagesource.DamageSources: makes the damage sources used.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSources() {}

    public DamageSource m_269425_() { return new DamageSource("generic", null); }

    public DamageSource m_269333_(LivingEntity attacker) { return new DamageSource("mob", attacker); }

    public DamageSource m_269075_(Player attacker) { return new DamageSource("player", attacker); }
}
