/*
 * Mod entry point. The constructor runs when the mod loads and attaches every registry and setup
 * step to the mod event bus, while the static handlers on the Forge bus add server and client
 * commands. Four blocks and their matching block items are declared here as deferred registry
 * entries; other blocks, items, entities, sounds and features come from helper classes whose
 * register methods the constructor calls. registerAttributes, added as a mod-bus listener,
 * supplies attribute sets for the mod's entity types, which EntitySpawner later spawns.
 */
package com.elrerex.the_garden;

import com.mojang.logging.LogUtils;
import com.elrerex.the_garden.blocks.ExitBlock;
import com.elrerex.the_garden.blocks.FakeGrassBlock;
import com.elrerex.the_garden.blocks.NaturalBlocks;
import com.elrerex.the_garden.blocks.TeleportBlockRegistry;
import com.elrerex.the_garden.blocks.TeleportHandler;
import com.elrerex.the_garden.commands.ModClientCommand;
import com.elrerex.the_garden.commands.ModConfigCommand;
import com.elrerex.the_garden.entity.crawler.crawlerEntity;
import com.elrerex.the_garden.entity.dragger.DraggerEntity;
import com.elrerex.the_garden.entity.helpme.HelpMe;
import com.elrerex.the_garden.entity.human.HumanEntity;
import com.elrerex.the_garden.entity.i.iEntity;
import com.elrerex.the_garden.entity.invisStalker.InvisStalkerEntity;
import com.elrerex.the_garden.entity.n.NEntity;
import com.elrerex.the_garden.entity.stalker.StalkerEntity;
import com.elrerex.the_garden.entity.thesaint.SaintEntity;
import com.elrerex.the_garden.items.Cross;
import com.elrerex.the_garden.items.Miscs;
import com.elrerex.the_garden.items.Ores;
import com.elrerex.the_garden.items.Tools;
import com.elrerex.the_garden.network.NetworkHandler;
import com.elrerex.the_garden.procedures.ModTab;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(Garden.MODID)
@Mod.EventBusSubscriber(modid = Garden.MODID)
public class Garden
{
    /**
     * Namespace for every registry below and the mod id in the annotations of both classes.
     */
    public static final String MODID = "the_garden";

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Deferred registers collect suppliers here and create the entries only after
     * register(modEventBus) is called in the constructor.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * Deferred register for creative tabs under MODID, attached to the mod bus in the constructor.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, MODID);


    /**
     * Each block here is paired with a BlockItem under the same registry name so it also exists as
     * an item.
     */
    public static final RegistryObject<Block> COBLBESTNOE = BLOCKS.register("coblbestnoe", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(4f, 10f).m_60999_()));
    /**
     * The supplier calls COBLBESTNOE.get() only when items are registered, after blocks, so the
     * block already exists; calling get() any earlier would fail.
     */
    public static final RegistryObject<Item> COBLBESTNOE_ITEM = ITEMS.register("coblbestnoe", () -> new BlockItem(COBLBESTNOE.get(), new Item.Properties()));

    /**
     * ExitBlock builds its own properties in its constructor.
     */
    public static final RegistryObject<Block> EXIT_BLOCK = BLOCKS.register("exit", ExitBlock::new);
    public static final RegistryObject<Item> EXIT_BLOCK_ITEM = ITEMS.register("exit", () -> new BlockItem(EXIT_BLOCK.get(), new Item.Properties()));

    /**
     * FakeGrassBlock takes the properties built here; fake_gravel below uses a plain Block with a
     * different colour and sound.
     */
    public static final RegistryObject<Block> FAKEGRASS_BLOCK = BLOCKS.register("fake_grass", () -> new FakeGrassBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283824_).m_60978_(0.2f).m_60918_(SoundType.f_56740_).m_60999_()));
    public static final RegistryObject<Item> FAKEGRASS_BLOCK_ITEM = ITEMS.register("fake_grass", () -> new BlockItem(FAKEGRASS_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Block> FAKEGRAVEL_BLOCK = BLOCKS.register("fake_gravel", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283895_).m_60978_(0.2f).m_60918_(SoundType.f_56739_).m_60999_()));
    public static final RegistryObject<Item> FAKEGRAVEL_BLOCK_ITEM = ITEMS.register("fake_gravel", () -> new BlockItem(FAKEGRAVEL_BLOCK.get(), new Item.Properties()));


    public Garden()
    {

        // The mod bus receives the registration events; every deferred register and listener below
        // must be attached to it during this constructor.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        
        // Server config spec from the mod's own ModConfig, written out in full because the Forge
        // ModConfig is imported under the short name.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, com.elrerex.the_garden.config.ModConfig.SERVER_SPEC);


        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);

        TABS.register(modEventBus);


        // Each helper class attaches its own deferred registers or setup to the same bus.
        ModTab.register(modEventBus);
        Ores.register(modEventBus);
        Cross.register(modEventBus);
        Tools.register(modEventBus);
        Miscs.register(modEventBus);
        NaturalBlocks.register(modEventBus);
        TeleportBlockRegistry.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModFeatures.FEATURES.register(modEventBus);
        // Registered by class, so only TeleportHandler's static @SubscribeEvent methods are hooked
        // to the Forge bus.
        MinecraftForge.EVENT_BUS.register(TeleportHandler.class);

        // The listener goes on the mod bus because EntityAttributeCreationEvent is posted there.
        modEventBus.addListener(this::registerAttributes);
        // Network setup is called directly here rather than in response to an event.
        NetworkHandler.register();

        LOGGER.info("The mod loaded!");
    }

    /**
     * Each type put here gets the attribute set built by its entity class's createAttributes and
     * finished with m_22265_; DRAGGER is included even though EntitySpawner's table has no entry
     * for it.
     */
    private void registerAttributes(final EntityAttributeCreationEvent event) {

        event.put(ModEntities.STALKER_MOB.get(), StalkerEntity.createAttributes().m_22265_());
        event.put(ModEntities.HELPME_MOB.get(), HelpMe.createAttributes().m_22265_());
        event.put(ModEntities.CRAWLER.get(), crawlerEntity.createAttributes().m_22265_());
        event.put(ModEntities.INVISSTALKER.get(), InvisStalkerEntity.createAttributes().m_22265_());
        event.put(ModEntities.DRAGGER.get(), DraggerEntity.createAttributes().m_22265_());
        event.put(ModEntities.HUMAN.get(), HumanEntity.createAttributes().m_22265_());
        event.put(ModEntities.N.get(), NEntity.createAttributes().m_22265_());
        event.put(ModEntities.I.get(), iEntity.createAttributes().m_22265_());
        event.put(ModEntities.SAINT.get(), SaintEntity.createAttributes().m_22265_());
    

    }
    
    /**
     * Runs on the Forge bus when server commands are registered and hands that dispatcher to
     * ModConfigCommand.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {

        ModConfigCommand.register(event.getDispatcher());

    }

    /**
     * RegisterClientCommandsEvent is posted only on the client, so these commands go to the
     * client-side dispatcher.
     */
    @SubscribeEvent
    public static void registerClientCommands(RegisterClientCommandsEvent event) {
        ModClientCommand.registerClientCommands(event.getDispatcher());
    }



}
