/*
 * Registers five sound events under the "the" namespace; register must be called with the mod
 * event bus before any of the RegistryObject fields can be read.
 */
package com.elrerex.the;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "the");

    /**
     * Each supplier builds its ResourceLocation with the same namespace and path as the registry
     * entry, e.g. "the:stalker_morph", so the registered ID and the location given to the sound
     * event match; changing one without the other would make them differ.
     */
    public static final RegistryObject<SoundEvent> STALKER_MORPH = SOUNDS.register("stalker_morph",
            () -> SoundEvent.m_262824_(new ResourceLocation("the", "stalker_morph")));
    public static final RegistryObject<SoundEvent> STALKER_NOISE = SOUNDS.register("stalker_noise",
            () -> SoundEvent.m_262824_(new ResourceLocation("the", "stalker_noise")));
    public static final RegistryObject<SoundEvent> HELPMECHASE = SOUNDS.register("helpmechase",
            () -> SoundEvent.m_262824_(new ResourceLocation("the", "helpmechase")));
    public static final RegistryObject<SoundEvent> MUSIC_BOX = SOUNDS.register("music_box",
            () -> SoundEvent.m_262824_(new ResourceLocation("the", "music_box")));

    public static final RegistryObject<SoundEvent> MURDER = SOUNDS.register("murder",
            () -> SoundEvent.m_262824_(new ResourceLocation("the", "murder")));

    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
