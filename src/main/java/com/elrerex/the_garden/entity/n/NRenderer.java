/*
 * Renders NEntity as a humanoid mob with an NModel built from a stock model layer, and gives every
 * entity the same texture.
 */
package com.elrerex.the_garden.entity.n;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class NRenderer extends HumanoidMobRenderer<NEntity, NModel> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("the_garden", "textures/entity/n.png");

    public NRenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new NModel(context.m_174023_(ModelLayers.f_171162_)),
                0.5f
        );
    }

    @Override
    public ResourceLocation m_5478_(NEntity entity) {
        return TEXTURE;
    }
}
