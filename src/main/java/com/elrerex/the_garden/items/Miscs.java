/*
 * Declares two music disc items as RecordItem entries in their own deferred item register for
 * "the_garden". Both discs use the same settings: comparator value 6, properties passed through
 * m_41487_(1) and a length of 4600, differing only in their ModSounds entry.
 */
package com.elrerex.the_garden.items;

import com.elrerex.the_garden.ModSounds;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Miscs {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "the_garden");

    /**
     * The length 4600 is in ticks, which is 230 seconds at 20 ticks per second; a different track
     * length means changing this number by hand.
     */
    public static final RegistryObject<Item> DISC_ANIMAL = ITEMS
            .register("music_disc_animal", () -> new RecordItem(
                    6, ModSounds.DISC_ANIMAL,
                    new Item.Properties().m_41487_(1),
                    4600));

    public static final RegistryObject<Item> DISC_SINCERITY = ITEMS
    .register("music_disc_sincerity", () -> new RecordItem(
            6, ModSounds.DISC_SINCERITY,
            new Item.Properties().m_41487_(1),
            4600));

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
