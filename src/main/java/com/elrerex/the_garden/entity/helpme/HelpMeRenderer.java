package com.elrerex.the_garden.entity.helpme;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HelpMeRenderer extends HumanoidMobRenderer<HelpMe, HumanoidModel<HelpMe>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("the_garden", "textures/entity/helpme.png");

    public HelpMeRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(HelpMe entity) {
        return TEXTURE;
    }
}
