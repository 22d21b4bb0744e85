/*
 * Draws the stalker with a fixed texture on a humanoid model built from a stock model layer, with
 * a shadow radius of 0.5. While the mob is morphing, before the base pose transform, it rotates
 * the pose stack about three axes, scales it and jitters it. Each offset is a sine of the morph
 * time weighted by the squared morph progress.
 */
package com.elrerex.the.entity.stalker;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class StalkerRenderer extends HumanoidMobRenderer<StalkerEntity, StalkerModel> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("the", "textures/entity/stalker.png");

    public StalkerRenderer(EntityRendererProvider.Context context) {
        super(context, new StalkerModel(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(StalkerEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(StalkerEntity mob, PoseStack poseStack, float partialTick) {
        if (mob.isMorphing()) {
            float t = mob.getMorphTicks() + partialTick;
            float p = mob.getMorphProgress(partialTick);
            // Squaring slows the early distortion: progress 0.5 gives 0.25, making the middle
            // scale 1.75, and full progress makes it 4.
            p *= p;

            poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14031_(t * 4.0F) * 70.0F * p));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(Mth.m_14031_(t * 5.1F) * 60.0F * p));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14031_(t * 6.4F) * 80.0F * p));
            poseStack.m_85841_(
                    1.0F + Mth.m_14031_(t * 6.2F) * 0.9F * p,
                    1.0F + p * 3.0F,
                    1.0F + Mth.m_14031_(t * 7.1F) * 0.9F * p
            );

            poseStack.m_252880_(
                    Mth.m_14031_(t * 14.0F) * 0.15F * p,
                    Mth.m_14031_(t * 11.0F) * 0.08F * p,
                    Mth.m_14031_(t * 16.0F) * 0.15F * p
            );
        }

        // The morph transforms are pushed onto the stack first, so the base transforms compose
        // after them.
        super.m_7546_(mob, poseStack, partialTick);
    }
}
