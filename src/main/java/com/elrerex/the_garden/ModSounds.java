/*
 * Declares the mod's sound events through one deferred register under the "the_garden" namespace
 * and exposes a holder for each. Every entry's supplier builds its SoundEvent from a
 * ResourceLocation whose namespace and path repeat the registry name, so both strings in an entry
 * must be kept equal when renaming. The suppliers run only after register has attached SOUNDS to
 * the mod event bus and that registry fires; until then the holders have no value.
 */
package com.elrerex.the_garden;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    /**
     * All nine holders below go through this one register; each register call records a supplier
     * but creates nothing yet.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "the_garden");

    public static final RegistryObject<SoundEvent> STALKER_MORPH = SOUNDS.register("stalker_morph",
            () -> SoundEvent.m_262824_(new ResourceLocation("the_garden", "stalker_morph")));
    public static final RegistryObject<SoundEvent> STALKER_NOISE = SOUNDS.register("stalker_noise",
            () -> SoundEvent.m_262824_(new ResourceLocation("the_garden", "stalker_noise")));
    public static final RegistryObject<SoundEvent> HELPMECHASE =  SOUNDS.register("helpmechase",
            () -> SoundEvent.m_262824_(new ResourceLocation("the_garden", "helpmechase")));
    public static final RegistryObject<SoundEvent> MUSIC_BOX =  SOUNDS.register("music_box",
            () -> SoundEvent.m_262824_(new ResourceLocation("the_garden", "music_box")));
    public static final RegistryObject<SoundEvent> MURDER =  SOUNDS.register("murder",
            () -> SoundEvent.m_262824_(new ResourceLocation("the_garden", "murder")));

    /**
     * The disc sounds follow the same pattern as the others, with registry name and path both
     * "music_disc_..." kept identical.
     */
    public static final RegistryObject<SoundEvent> DISC_ANIMAL =  SOUNDS.register("music_disc_animal",
            () -> SoundEvent.m_262824_(new ResourceLocation("the_garden", "music_disc_animal")));
    public static final RegistryObject<SoundEvent> DISC_SINCERITY =  SOUNDS.register("music_disc_sincerity",
            () -> SoundEvent.m_262824_(new ResourceLocation("the_garden", "music_disc_sincerity")));

    public static final RegistryObject<SoundEvent> STRESS =  SOUNDS.register("stress",
            () -> SoundEvent.m_262824_(new ResourceLocation("the_garden", "stress")));
    public static final RegistryObject<SoundEvent> whistle =  SOUNDS.register("whistle",
            () -> SoundEvent.m_262824_(new ResourceLocation("the_garden", "whistle")));

    /**
     * Must be called with the mod event bus during setup; without it none of the nine sounds exist
     * and their holders stay empty.
     */
    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
