/*
 * Draws each DraggerEntity with DraggerModel and one fixed block texture, passing a 3.0F shadow
 * radius to MobRenderer.
 */
package com.elrerex.the_garden.entity.dragger;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class DraggerRenderer extends MobRenderer<DraggerEntity, DraggerModel> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("the_garden", "textures/block/black.png");

	public DraggerRenderer(EntityRendererProvider.Context context) {
		super(context, new DraggerModel(context.m_174023_(DraggerModel.LAYER_LOCATION)), 3.0F);

		// f_114477_ is set to 3.0F again after the superclass constructor, so a size change must
		// update both values.
		this.f_114477_ = 3.0F;
	}

	@Override
	public ResourceLocation m_5478_(DraggerEntity entity) {
		return TEXTURE;
	}
}
