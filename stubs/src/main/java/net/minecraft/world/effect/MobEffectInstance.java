// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.effect.MobEffectInstance: an effect with amplifier and remaining ticks.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient, visible, showIcon;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffect effect() { return effect; }

    public int duration() { return duration; }

    public int amplifier() { return amplifier; }

    /** Counts one tick down; false once the effect has run out. */
    public boolean tick() { return --duration > 0; }

    @Override
    public String toString() { return effect + " x" + (amplifier + 1) + " (" + duration + " ticks)"; }
}
