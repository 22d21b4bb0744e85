/*
 * Declares three plain items under the "the_garden" namespace in a deferred item register, each
 * built with Item.Properties given a different number through m_41503_ (176, 128, 90). Until
 * register is called with the mod event bus, the lambdas never run and no item exists.
 */
package com.elrerex.the_garden.items;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Cross {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "the_garden");

    public static final RegistryObject<Item> SILVER_CROSS = ITEMS
            .register("silver_cross", () -> new Item(new Item.Properties().m_41503_(176)));
    public static final RegistryObject<Item> BRONZE_CROSS = ITEMS.register("bronze_cross", () -> new Item(
            new Item.Properties()
                    .m_41503_(128)));
    public static final RegistryObject<Item> WOOD_CROSS = ITEMS
            .register("wood_cross", () -> new Item(new Item.Properties().m_41503_(90)));

    /**
     * Call this once during mod setup; calling get() on a field before that registration has
     * happened fails.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }

}
