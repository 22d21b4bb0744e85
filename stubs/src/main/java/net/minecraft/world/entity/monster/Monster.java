// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.entity.monster.Monster: a hostile pathfinder mob.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public abstract class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }

    /**
     * No attack damage attribute is added, unlike Minecraft's version, which adds it.
     */
    public static AttributeSupplier.Builder m_33035_() { return m_21552_(); }

    @Override
    public SoundSource m_5720_() { return SoundSource.HOSTILE; }
}
