/*
 * Registers client-side rendering for the mod's entities during startup. Each of nine entity types
 * from ModEntities is bound to a renderer constructor. Four models also get their layer
 * definitions, keyed by each model's LAYER_LOCATION. A model whose location is not registered in
 * registerLayers has no baked layer for its renderer to build from.
 */
package com.elrerex.the_garden.client;

import com.elrerex.the_garden.ModEntities;
import com.elrerex.the_garden.entity.crawler.crawlerModel;
import com.elrerex.the_garden.entity.crawler.crawlerRenderer;
import com.elrerex.the_garden.entity.dragger.DraggerModel;
import com.elrerex.the_garden.entity.dragger.DraggerRenderer;
import com.elrerex.the_garden.entity.helpme.HelpMeRenderer;
import com.elrerex.the_garden.entity.human.HumanRenderer;
import com.elrerex.the_garden.entity.i.iModel;
import com.elrerex.the_garden.entity.i.iRenderer;
import com.elrerex.the_garden.entity.invisStalker.InvisStalkerRenderer;
import com.elrerex.the_garden.entity.n.NRenderer;
import com.elrerex.the_garden.entity.stalker.StalkerRenderer;
import com.elrerex.the_garden.entity.thesaint.SaintModel;
import com.elrerex.the_garden.entity.thesaint.SaintRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Unlike ClientEvents, these handlers listen on the MOD bus, where the renderer and layer events
 * are fired. Dist.CLIENT keeps them from being registered on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "the_garden", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    /**
     * Each entity type is read with get() from ModEntities, so it must already be registered when
     * this event fires. The constructor reference is the factory the game later calls with a
     * renderer context.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.STALKER_MOB.get(), StalkerRenderer::new);
        event.registerEntityRenderer(ModEntities.HELPME_MOB.get(), HelpMeRenderer::new);
        event.registerEntityRenderer(ModEntities.CRAWLER.get(), crawlerRenderer::new);
        event.registerEntityRenderer(ModEntities.INVISSTALKER.get(), InvisStalkerRenderer::new);
        event.registerEntityRenderer(ModEntities.DRAGGER.get(), DraggerRenderer::new);
        event.registerEntityRenderer(ModEntities.HUMAN.get(), HumanRenderer::new);
        event.registerEntityRenderer(ModEntities.N.get(), NRenderer::new);
        event.registerEntityRenderer(ModEntities.I.get(), iRenderer::new);
        event.registerEntityRenderer(ModEntities.SAINT.get(), SaintRenderer::new);
    }

    /**
     * createBodyLayer is passed as a reference and is not called here, so each definition is built
     * when the game requests it. The location is the key that ties the definition to its model.
     */
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(
                crawlerModel.LAYER_LOCATION,
                crawlerModel::createBodyLayer
        );

        event.registerLayerDefinition(
                DraggerModel.LAYER_LOCATION,
                DraggerModel::createBodyLayer
        );

        event.registerLayerDefinition(
                iModel.LAYER_LOCATION,
                iModel::createBodyLayer
        );

        event.registerLayerDefinition(
                SaintModel.LAYER_LOCATION,
                SaintModel::createBodyLayer
        );
    }
}
