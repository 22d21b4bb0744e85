/*
 * Draws HumanEntity with a HumanModel baked from the ModelLayers.f_171162_ layer and a 0.5 shadow
 * radius. Every entity, whatever its state, gets the same human.png texture.
 */
package com.elrerex.the_garden.entity.human;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HumanRenderer extends MobRenderer<HumanEntity, HumanModel> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("the_garden", "textures/entity/human.png");

    public HumanRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(HumanEntity entity) {
        return TEXTURE;
    }
}
