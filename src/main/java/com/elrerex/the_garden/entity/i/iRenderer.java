/*
 * Draws iEntity with an iModel baked from iModel.LAYER_LOCATION and a 0.6 shadow radius. Every
 * instance gets the one fixed texture textures/block/black.png from the the_garden namespace.
 */
package com.elrerex.the_garden.entity.i;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class iRenderer extends MobRenderer<iEntity, iModel<iEntity>> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("the_garden", "textures/block/black.png");

    public iRenderer(EntityRendererProvider.Context context) {
        super(context, new iModel<>(context.m_174023_(iModel.LAYER_LOCATION)), 0.6F);
    }

    @Override
    public ResourceLocation m_5478_(iEntity entity) {
        return TEXTURE;
    }
}
