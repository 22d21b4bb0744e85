// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.entity.LivingEntity: health, effects, hurt/death, attributes and simple movement.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    /** yHeadRot, yBodyRot. */
    public float f_20885_, f_20883_;
    private final Map<Attribute, Double> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    private boolean dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = AttributeSupplier.forType(type);
        if (supplier != null) attributes.putAll(supplier.values());
        health = m_21233_();
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getOrDefault(attribute, attribute.defaultValue());
    }

    // ---- health and death ----

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0f, Math.min(m_21233_(), health)); }

    public float m_21233_() { return (float) getAttributeValue(Attributes.f_22276_); }

    public void m_5634_(float amount) {
        if (health > 0) m_21153_(health + amount);
    }

    public boolean m_21224_() { return health <= 0f; }

    /** Internal (tests): back to life with full health and no effects, as after a respawn. */
    public void revive() {
        dead = false;
        effects.clear();
        health = m_21233_();
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0f; }

    /** hurt: resistance lowers the damage, health goes down, at zero the entity dies. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // No armor and no invulnerability ticks are applied, unlike Minecraft, where repeat hits
        // within them only count if stronger.
        if (isRemoved() || m_21224_()) return false;
        MobEffectInstance resistance = effects.get(MobEffects.f_19606_);
        if (resistance != null) amount *= Math.max(0f, 1f - 0.2f * (resistance.amplifier() + 1));
        if (amount <= 0f) return false;
        m_21153_(health - amount);
        standin.Game.log(String.format("hurt: %s by %s for %s, health %.1f", m_7755_().getString(), source,
                amount >= Float.MAX_VALUE ? "everything" : String.format("%.1f", amount), health));
        SoundEvent sound = m_7975_(source);
        if (sound != null) m_5496_(sound, 1f, 1f);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    /** die: logged; a non-player is removed at once. */
    public void m_6667_(DamageSource source) {
        if (dead) return;
        dead = true;
        standin.Game.log(this instanceof net.minecraft.world.entity.player.Player
                ? "died: " + m_7755_().getString() : "entity died " + EntityType.m_20613_(getType()));
        SoundEvent sound = m_5592_();
        if (sound != null) m_5496_(sound, 1f, 1f);
        // Minecraft keeps a dead mob for 20 ticks of death animation before removing it.
        if (!(this instanceof net.minecraft.world.entity.player.Player)) m_142687_(RemovalReason.KILLED);
    }

    protected SoundEvent m_7975_(DamageSource source) { return null; }

    protected SoundEvent m_5592_() { return null; }

    // ---- effects ----

    /** addEffect: a stronger or longer instance replaces the current one. */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.effect());
        // A weaker but longer effect is dropped, unlike Minecraft, which keeps it hidden and
        // restores it when the stronger one ends.
        if (old != null && (old.amplifier() > effect.amplifier()
                || (old.amplifier() == effect.amplifier() && old.duration() >= effect.duration()))) return false;
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean hasEffect(MobEffect effect) { return effects.containsKey(effect); }

    /** getActiveEffects. */
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }

    // ---- misc state the mod reads ----

    public void m_5616_(float yHeadRot) { f_20885_ = yHeadRot; }

    public void m_5618_(float yBodyRot) { f_20883_ = yBodyRot; }

    public boolean m_6117_() { return false; }

    /**
     * Fixed at 0, unlike Minecraft, which reads the armor attribute.
     */
    public int m_21230_() { return 0; }

    private int airSupply = 300;

    public int m_20146_() { return airSupply; }

    /** Internal: the air left (the stand-in has no water to use it up). */
    public void setAirSupply(int air) { airSupply = air; }

    public int m_6062_() { return 300; }

    public void broadcastBreakEvent(InteractionHand hand) {
        standin.Game.log(m_7755_().getString() + "'s item in " + hand + " broke");
    }

    public void m_21190_(InteractionHand hand) { broadcastBreakEvent(hand); }

    // ---- tick ----

    @Override
    public void m_8119_() {
        super.m_8119_();
        Iterator<MobEffectInstance> it = effects.values().iterator();
        while (it.hasNext()) if (!it.next().tick()) it.remove();
        serverAiStep();
        travel();
    }

    /** Runs the entity's own movement decisions before it moves (Mob: navigation). */
    protected void serverAiStep() {}

    /** Applies the motion: blocks that block motion stop it, one-block steps are climbed, gravity and friction.
     *  The fall distance is tracked but no fall damage is dealt: the stand-in's flat ground lies below the heights
     *  the mod teleports players to. */
    private void travel() {
        Vec3 m = m_20184_();
        double mx = m.f_82479_, my = m.f_82480_, mz = m.f_82481_;
        double x = m_20185_(), oy = m_20186_(), y = oy, z = m_20189_();
        if (f_19794_) {
            if (mx != 0 || my != 0 || mz != 0) m_6034_(x + mx, y + my, z + mz);
            return;
        }
        double nx = x + mx, nz = z + mz;
        if ((mx != 0 || mz != 0) && bodyBlocked(nx, y, nz)) {
            if (m_20096_() && !bodyBlocked(nx, Math.floor(y) + 1, nz)) y = Math.floor(y) + 1;
            else { nx = x; nz = z; mx = 0; mz = 0; }
        }
        double ny = y + my;
        boolean landed = false;
        if (my < 0) {
            for (int b = (int) Math.floor(y) - 1; b >= (int) Math.floor(ny); b--) {
                if (blocksMotion(nx, b, nz)) { ny = b + 1; landed = true; break; }
            }
        } else if (my > 0 && blocksMotion(nx, (int) Math.floor(ny + m_20206_()), nz)) {
            ny = y;
            my = 0;
        }
        boolean ground = landed || (ny == Math.floor(ny) && blocksMotion(nx, (int) ny - 1, nz));
        if (ground && my < 0) my = 0;
        boolean slowFalling = hasEffect(MobEffects.f_19591_);
        float fell = Math.max(f_19789_, fallDistance);
        if (slowFalling) fell = 0;
        else if (!ground && ny < oy) fell += (float) (oy - ny);
        if (ground) fell = 0;
        f_19789_ = fallDistance = fell;
        m_6034_(nx, ny, nz);
        setOnGround(ground);
        if (!ground && !m_20068_()) my = (my - (slowFalling && my <= 0 ? 0.01 : 0.08)) * 0.98;
        double friction = ground ? 0.546 : 0.91;
        mx = Math.abs(mx * friction) < 0.003 ? 0 : mx * friction;
        mz = Math.abs(mz * friction) < 0.003 ? 0 : mz * friction;
        if (mx != m.f_82479_ || my != m.f_82480_ || mz != m.f_82481_) m_20334_(mx, my, mz);
    }

    private boolean bodyBlocked(double x, double y, double z) {
        for (int b = (int) Math.floor(y); b <= (int) Math.floor(y + m_20206_() - 1e-3); b++) if (blocksMotion(x, b, z)) return true;
        return false;
    }

    private boolean blocksMotion(double x, int y, double z) {
        return m_9236_().m_8055_(new BlockPos((int) Math.floor(x), y, (int) Math.floor(z))).m_280555_();
    }
}
