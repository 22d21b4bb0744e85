/*
 * Registers the mod's natural blocks: four ore variants, a block named msosy_coblbestnoe with its
 * block item, and three blocks copying the properties of Blocks.f_50087_. Blocks and items go into
 * two separate deferred registers under "the_garden", and register attaches both to the same bus.
 * Only msosy_coblbestnoe gets an item here, so the ores and the cube chest blocks have no item
 * form from this class.
 */
package com.elrerex.the_garden.blocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NaturalBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "the_garden");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "the_garden");

    // ORES
    public static final RegistryObject<Block> TIN_ORE = BLOCKS.register("tin_ore", () ->
            new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(3.0F, 3.0F).m_60918_(SoundType.f_56742_).m_60999_()));

    /**
     * The deepslate variants differ from the plain ores only in the first m_60913_ value (4.5
     * instead of 3.0), their MapColor and their SoundType; the second value stays 3.0.
     */
    public static final RegistryObject<Block> DEEPSLATE_TIN_ORE = BLOCKS.register("deepslate_tin_ore", () ->
            new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283875_).m_60913_(4.5F, 3.0F).m_60918_(SoundType.f_154677_).m_60999_()));

    public static final RegistryObject<Block> SILVER_ORE = BLOCKS.register("silver_ore", () ->
            new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(3.0F, 3.0F).m_60918_(SoundType.f_56742_).m_60999_()));

    public static final RegistryObject<Block> DEEPSLATE_SILVER_ORE = BLOCKS.register("deepslate_silver_ore", () ->
            new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283875_).m_60913_(4.5F, 3.0F).m_60918_(SoundType.f_154677_).m_60999_()));

    /**
     * Uses exactly the same property chain as TIN_ORE and SILVER_ORE.
     */
    public static final RegistryObject<Block> MSOSY_COBLBESTNOE = BLOCKS.register("msosy_coblbestnoe", () ->
            new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(3.0F, 3.0F).m_60918_(SoundType.f_56742_).m_60999_()));
    /**
     * The supplier calls MSOSY_COBLBESTNOE.get() only when items are registered, which works
     * because Forge fills the block registry before the item registry; the shared name pairs the
     * item with its block.
     */
    public static final RegistryObject<Item> MSOSY_COBLBESTNOE_ITEM = ITEMS.register("msosy_coblbestnoe", () -> new BlockItem(MSOSY_COBLBESTNOE.get(), new Item.Properties()));

    /**
     * The three cube chest blocks are plain Block instances with identical copied properties and
     * differ only by registry name.
     */
    public static final RegistryObject<Block> CUBE_CHEST = BLOCKS.register("cube_chest",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50087_)));

    public static final RegistryObject<Block> CUBE_CHEST_LEFT = BLOCKS.register("cube_chest_left",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50087_)));

    public static final RegistryObject<Block> CUBE_CHEST_RIGHT = BLOCKS.register("cube_chest_right",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50087_)));

    /**
     * Both registers must be attached; attaching only BLOCKS would register the msosy_coblbestnoe
     * block without its item.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        ITEMS.register(eventBus);
    }

}
