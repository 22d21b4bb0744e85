/*
 * Declares three plain items under the "the" namespace through a deferred register, each built
 * with properties whose m_41503_ receives a different number (220, 160, 80). register must be
 * called with the mod event bus, since the suppliers only run when Forge fills the item registry.
 */
package com.elrerex.the.items;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Cross {
    /**
     * The lambdas below are not run here; until this register is attached, the RegistryObject
     * fields cannot supply their items.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "the");

    // ─── Cruces ────────────────────────────────────────────────────────────────

    public static final RegistryObject<Item> SILVER_CROSS = ITEMS.register("silver_cross",
            () -> new Item(new Item.Properties().m_41503_(220)));
    public static final RegistryObject<Item> BRONZE_CROSS = ITEMS.register("bronze_cross",
            () -> new Item(new Item.Properties().m_41503_(160)));
    public static final RegistryObject<Item> WOOD_CROSS = ITEMS.register("wood_cross",
            () -> new Item(new Item.Properties().m_41503_(80)));

    // ─── Registro en el bus de eventos ─────────────────────────────────────────
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
