// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.effect.MobEffects: the effects the mod applies.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("minecraft:slowness");
    public static final MobEffect f_19604_ = new MobEffect("minecraft:nausea");
    public static final MobEffect f_19606_ = new MobEffect("minecraft:resistance");
    public static final MobEffect f_19610_ = new MobEffect("minecraft:blindness");
    public static final MobEffect f_19591_ = new MobEffect("minecraft:slow_falling");
    public static final MobEffect f_19618_ = new MobEffect("minecraft:saturation");
    public static final MobEffect f_216964_ = new MobEffect("minecraft:darkness");
}
