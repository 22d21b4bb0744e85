/*
 * Draws each crawlerEntity with crawlerModel and one fixed texture, passing 0.6F to MobRenderer as
 * the shadow radius.
 */
package com.elrerex.the_garden.entity.crawler;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class crawlerRenderer extends MobRenderer<crawlerEntity, crawlerModel<crawlerEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("the_garden", "textures/entity/crawler.png");

	public crawlerRenderer(EntityRendererProvider.Context context) {
		// The layer location must be the one whose LayerDefinition comes from
		// crawlerModel.createBodyLayer.
		super(context, new crawlerModel<>(context.m_174023_(crawlerModel.LAYER_LOCATION)), 0.6F);
	}

	@Override
	public ResourceLocation m_5478_(crawlerEntity entity) {
		return TEXTURE;
	}
}
