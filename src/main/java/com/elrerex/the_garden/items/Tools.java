/*
 * Registers four tin tools in their own deferred item register for "the_garden", all built on the
 * one TinTier.INSTANCE. Each constructor's float is an attack speed modifier added to the player's
 * base speed of 4.0. For example, the sword's -2.4 gives 1.6 attacks per second, the pickaxe's
 * -2.8 gives 1.2, the shovel's -3.0 gives 1.0 and the axe's -3.1 gives 0.9.
 */
package com.elrerex.the_garden.items;

import com.elrerex.the_garden.items.tiers.TinTier;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Tools {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "the_garden");

    /**
     * One Properties object is passed to all four tools, so any setting added to it later would
     * apply to every tin tool at once.
     */
    private static final Item.Properties TOOL_PROPS = new Item.Properties();

    public static final RegistryObject<Item> TIN_PICKAXE = ITEMS.register("tin_pickaxe",
            () -> new PickaxeItem(TinTier.INSTANCE, 1, -2.8f, TOOL_PROPS));

    public static final RegistryObject<Item> TIN_AXE = ITEMS.register("tin_axe",
            () -> new AxeItem(TinTier.INSTANCE, 6.0f, -3.1f, TOOL_PROPS));

    public static final RegistryObject<Item> TIN_SHOVEL = ITEMS.register("tin_shovel",
            () -> new ShovelItem(TinTier.INSTANCE, 1.5f, -3.0f, TOOL_PROPS));

    public static final RegistryObject<Item> TIN_SWORD = ITEMS.register("tin_sword",
            () -> new SwordItem(TinTier.INSTANCE, 3, -2.4f, TOOL_PROPS));

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
