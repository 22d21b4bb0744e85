/*
 * Registers six TeleportBlock instances, each built with one ModDimensions key and a fixed
 * BlockPos, and gives every one a plain block item under the same registry name. Blocks are kept
 * in public holders, while the static block registers the items without keeping their holders in
 * fields. Its deferred registers share the "the_garden" namespace with the ones in NaturalBlocks,
 * so registry names across both classes must stay distinct, and register has to be called with the
 * mod bus before any of them exist.
 */
package com.elrerex.the_garden.blocks;

import com.elrerex.the_garden.world.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TeleportBlockRegistry {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "the_garden");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "the_garden");

    /**
     * Basement is the only entry with non-zero X and Z, at (8, 43, 8); the garden, cemetery and
     * where blocks use (0, 80, 0), stonery (0, 43, 0) and pardon (0, 45, 0).
     */
    public static final RegistryObject<Block> BASEMENT_TELEPORT =
            BLOCKS.register("basement_teleporter",
                    () -> new TeleportBlock(
                            ModDimensions.BASEMENT,
                            new BlockPos(8, 43, 8)
                    ));

    public static final RegistryObject<Block> GARDEN_TELEPORT =
            BLOCKS.register("the_garden_teleporter",
                    () -> new TeleportBlock(
                            ModDimensions.THE_GARDEN,
                            new BlockPos(0, 80, 0)
                    ));

    public static final RegistryObject<Block> CEMETERY_TELEPORT =
            BLOCKS.register("cemetery_teleporter",
                    () -> new TeleportBlock(
                            ModDimensions.CEMETERY,
                            new BlockPos(0,80,0)
                    ));

    public static final RegistryObject<Block> STONERY_TELEPORT =
            BLOCKS.register("stonery_teleporter",
                    () -> new TeleportBlock(
                            ModDimensions.STONERY,
                            new BlockPos(0,43,0)
                    ));

    public static final RegistryObject<Block> WHERE_TELEPORT =
            BLOCKS.register("where_teleporter",
                    () -> new TeleportBlock(
                            ModDimensions.WHERE,
                            new BlockPos(0,80,0)
                    ));

    public static final RegistryObject<Block> PARDON_TELEPORT =
            BLOCKS.register("pardon_teleporter",
                    () -> new TeleportBlock(
                            ModDimensions.PARDON,
                            new BlockPos(0,45,0)
                    ));

    static {
        // Java runs this static block after the static field initializers above, so every block
        // holder already exists when these suppliers are created; each supplier still calls get()
        // only when the item registry fires, after the blocks are in place.
        ITEMS.register("basement_teleporter",
                () -> new BlockItem(BASEMENT_TELEPORT.get(), new Item.Properties()));
        ITEMS.register("the_garden_teleporter",
                () -> new BlockItem(GARDEN_TELEPORT.get(), new Item.Properties()));
        ITEMS.register("cemetery_teleporter",
                () -> new BlockItem(CEMETERY_TELEPORT.get(), new Item.Properties()));
        ITEMS.register("where_teleporter",
                () -> new BlockItem(WHERE_TELEPORT.get(), new Item.Properties()));
        ITEMS.register("stonery_teleporter",
                () -> new BlockItem(STONERY_TELEPORT.get(), new Item.Properties()));
        ITEMS.register("pardon_teleporter",
                () -> new BlockItem(PARDON_TELEPORT.get(), new Item.Properties()));
    }

    /**
     * Attaches both registers to the same bus, so all six blocks and their six items get
     * registered together.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        ITEMS.register(eventBus);
    }
}
