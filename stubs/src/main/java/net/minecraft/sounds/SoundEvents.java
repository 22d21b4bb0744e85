// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.sounds.SoundEvents: the vanilla sounds the mod plays (ids from their Mojang names; SRG-named ones whose name is not known keep the SRG name as id).
package net.minecraft.sounds;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent STONE_BREAK = of("block.stone.break");
    public static final SoundEvent STONE_STEP = of("block.stone.step");
    public static final SoundEvent MINECART_RIDING = of("entity.minecart.riding");
    /** A holder of the cave ambience sound (the mod calls .get() on it). */
    public static final Supplier<SoundEvent> f_11689_ = holder(of("ambient.cave"));
    public static final SoundEvent f_12019_ = of("f_12019_");
    public static final SoundEvent f_12070_ = of("f_12070_");
    public static final SoundEvent f_12320_ = of("f_12320_");
    public static final SoundEvent f_12322_ = of("f_12322_");
    public static final SoundEvent f_12323_ = of("f_12323_");
    public static final SoundEvent f_12442_ = of("f_12442_");
    public static final SoundEvent f_12450_ = of("f_12450_");
    public static final SoundEvent f_12627_ = of("f_12627_");

    private static SoundEvent of(String path) {
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
        ForgeRegistries.SOUND_EVENTS.register(sound.location(), sound);
        return sound;
    }

    private static Supplier<SoundEvent> holder(SoundEvent sound) {
        return () -> sound;
    }
}
