/*
 * Registers four ore blocks under the "the" namespace as DropExperienceBlock instances: stone and
 * deepslate variants of tin and of silver. Each stone ore uses 3.0 and 3.0 for m_60913_,
 * MapColor.f_283947_ and SoundType.f_56742_. Each deepslate ore differs only in a first m_60913_
 * value of 4.5, MapColor.f_283875_ and SoundType.f_154677_. The RegistryObject fields resolve only
 * after register attaches the deferred register to the mod bus.
 */
package com.elrerex.the.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NaturalBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "the");

    /**
     * Built with only properties, so the block uses DropExperienceBlock's default experience
     * range.
     */
    public static final RegistryObject<Block> TIN_ORE =
            BLOCKS.register("tin_ore", () ->
                    new DropExperienceBlock(Block.Properties
                            .m_284310_()
                            .m_284180_(MapColor.f_283947_)
                            .m_60913_(3.0f, 3.0f)
                            .m_60918_(SoundType.f_56742_)
                            .m_60999_()));

    /**
     * Matches TIN_ORE apart from the first m_60913_ value, the map colour and the sound type.
     */
    public static final RegistryObject<Block> DEEPSLATE_TIN_ORE =
            BLOCKS.register("deepslate_tin_ore", () ->
                    new DropExperienceBlock(Block.Properties
                            .m_284310_()
                            .m_284180_(MapColor.f_283875_)
                            .m_60913_(4.5f, 3.0f)
                            .m_60918_(SoundType.f_154677_)
                            .m_60999_()));

    /**
     * Shares every property with TIN_ORE; a change to one stone ore must be repeated in the other
     * to keep them alike.
     */
    public static final RegistryObject<Block> SILVER_ORE =
            BLOCKS.register("silver_ore", () ->
                    new DropExperienceBlock(Block.Properties
                            .m_284310_()
                            .m_284180_(MapColor.f_283947_)
                            .m_60913_(3.0f, 3.0f)
                            .m_60918_(SoundType.f_56742_)
                            .m_60999_()));

    /**
     * Shares every property with DEEPSLATE_TIN_ORE.
     */
    public static final RegistryObject<Block> DEEPSLATE_SILVER_ORE =
            BLOCKS.register("deepslate_silver_ore", () ->
                    new DropExperienceBlock(Block.Properties
                            .m_284310_()
                            .m_284180_(MapColor.f_283875_)
                            .m_60913_(4.5f, 3.0f)
                            .m_60918_(SoundType.f_154677_)
                            .m_60999_()));

    /**
     * Call this once with the mod event bus before registry events fire; otherwise get() on the
     * fields above fails.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
