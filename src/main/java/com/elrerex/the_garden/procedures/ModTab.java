/*
 * Declares a deferred register for creative mode tabs under the the_garden namespace, holding one
 * tab named the_tab. The tab builder gets an icon supplier, a Component made from a key string and
 * a callback that fills the tab, and it is built inside the registration supplier. register must
 * be called with an event bus so the register is attached and the tab can be created.
 */
package com.elrerex.the_garden.procedures;

import com.elrerex.the_garden.Garden;
import com.elrerex.the_garden.ModEntities;
import com.elrerex.the_garden.blocks.NaturalBlocks;
import com.elrerex.the_garden.blocks.TeleportBlockRegistry;
import com.elrerex.the_garden.items.Cross;
import com.elrerex.the_garden.items.Miscs;
import com.elrerex.the_garden.items.Ores;
import com.elrerex.the_garden.items.Tools;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModTab {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "the_garden");

    /**
     * The whole builder runs only when the registry calls this supplier. The icon and contents are
     * lambdas as well, so their .get() calls on objects from Garden, NaturalBlocks, ModEntities,
     * Ores, Tools, Cross, TeleportBlockRegistry and Miscs are deferred further, until those
     * lambdas run.
     */
    public static final RegistryObject<CreativeModeTab> THE_TAB = TABS.register("the_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(Garden.COBLBESTNOE_ITEM.get()))
            .m_257941_(Component.m_237115_("itemGroup.the_garden.the_tab"))
            .m_257501_((params, output) -> {
                // === базовые вещи ===
                output.m_246326_(Garden.COBLBESTNOE_ITEM.get());
                output.m_246326_(NaturalBlocks.MSOSY_COBLBESTNOE_ITEM.get());
                output.m_246326_(Garden.FAKEGRASS_BLOCK_ITEM.get());
                output.m_246326_(Garden.FAKEGRAVEL_BLOCK_ITEM.get());

                // The spawn egg entries come from ModEntities, so each .get() here depends on that
                // class's objects being registered.
                output.m_246326_(ModEntities.STALKER_SPAWN_EGG.get());
                output.m_246326_(ModEntities.HELPME_SPAWN_EGG.get());
                output.m_246326_(ModEntities.CRAWLER_SPAWN_EGG.get());

                // === руды ===
                output.m_246326_(NaturalBlocks.SILVER_ORE.get());
                output.m_246326_(NaturalBlocks.DEEPSLATE_SILVER_ORE.get());
                output.m_246326_(NaturalBlocks.TIN_ORE.get());
                output.m_246326_(NaturalBlocks.DEEPSLATE_TIN_ORE.get());

                // === материалы ===
                output.m_246326_(Ores.TIN_INGOT.get());
                output.m_246326_(Ores.BRONZE_INGOT.get());
                output.m_246326_(Ores.SILVER_INGOT.get());
                output.m_246326_(Ores.SILVER_NUGGET.get());
                output.m_246326_(Ores.RAW_SILVER.get());
                output.m_246326_(Ores.RAW_TIN.get());

                // === инструменты ===
                output.m_246326_(Tools.TIN_PICKAXE.get());
                output.m_246326_(Tools.TIN_AXE.get());
                output.m_246326_(Tools.TIN_SHOVEL.get());
                output.m_246326_(Tools.TIN_SWORD.get());

                // === кресты ===
                output.m_246326_(Cross.SILVER_CROSS.get());
                output.m_246326_(Cross.BRONZE_CROSS.get());
                output.m_246326_(Cross.WOOD_CROSS.get());

                // === блоки телепортации ===
                output.m_246326_(TeleportBlockRegistry.GARDEN_TELEPORT.get());
                // EXIT_BLOCK_ITEM comes from Garden, not TeleportBlockRegistry, but it is added
                // within the teleport group.
                output.m_246326_(Garden.EXIT_BLOCK_ITEM.get());
                output.m_246326_(TeleportBlockRegistry.STONERY_TELEPORT.get());
                output.m_246326_(TeleportBlockRegistry.CEMETERY_TELEPORT.get());
                output.m_246326_(TeleportBlockRegistry.BASEMENT_TELEPORT.get());
                output.m_246326_(TeleportBlockRegistry.WHERE_TELEPORT.get());
                output.m_246326_(TeleportBlockRegistry.PARDON_TELEPORT.get());

                // === музыкальные диски ===
                output.m_246326_(Miscs.DISC_ANIMAL.get());
                output.m_246326_(Miscs.DISC_SINCERITY.get());
            })
            .m_257652_());

    public static void register(IEventBus eventBus) {
        // Attaching to the bus is what lets the deferred entries, THE_TAB included, be created;
        // before this, THE_TAB has no tab to return from get().
        TABS.register(eventBus);
    }
}
