/*
 * Renders StalkerEntity as a humanoid mob with one fixed texture, and distorts the pose stack
 * according to the entity's state before the parent's handling runs. State 1 applies rotations, a
 * stretch and a jitter that grow with the square of progress. State 2 applies a milder rotation
 * and the same stretch, scaled from progress times 1.5. Any other state leaves the pose stack
 * untouched.
 */
package com.elrerex.the_garden.entity.stalker;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class StalkerRenderer extends HumanoidMobRenderer<StalkerEntity, StalkerModel> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("the_garden", "textures/entity/stalker.png");

    public StalkerRenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new StalkerModel(context.m_174023_(ModelLayers.f_171162_)),
                0.5f
        );
    }

    @Override
    public ResourceLocation m_5478_(StalkerEntity entity) {
        return TEXTURE;
    }

    // MAIN ANIMATION
    @Override
    protected void m_7546_(StalkerEntity mob,
                                  PoseStack poseStack,
                                  float partialTick) {
        // State, progress and a time value drive every distortion; adding partialTick to the
        // lifetime ticks keeps the motion smooth between ticks.
        int state = mob.getState();
        float t = mob.getLifeTicks() + partialTick;
        float p = mob.getProgress(partialTick);

        // =======================
        // MORPH
        // =======================
        if (state == 1) {
            // Squaring progress makes the morph start gently: p=0.5 gives k=0.25, so the Y scale
            // is 1.75, and p=1 gives 4.
            float k = p * p;

            // Each axis uses its own multiplier of t, so the three rotations vary independently;
            // every term is scaled by k, so nothing changes at zero progress.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14031_(t * 4f) * 70f * k));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(Mth.m_14031_(t * 5.1f) * 60f * k));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14031_(t * 6.4f) * 80f * k));

            poseStack.m_85841_(
                    1.0f + Mth.m_14031_(t * 6.2f) * 0.9f * k,
                    1.0f + k * 3.0f,
                    1.0f + Mth.m_14031_(t * 7.1f) * 0.9f * k
            );

            poseStack.m_252880_(
                    Mth.m_14031_(t * 14f) * 0.15f * k,
                    Mth.m_14031_(t * 11f) * 0.08f * k,
                    Mth.m_14031_(t * 16f) * 0.15f * k
            );
        }

        // =======================
        // CHASE
        // =======================
        if (state == 2) {
            // Progress times 1.5 is passed with 0 and 1 as bounds, so p=0.4 gives 0.6 before
            // bounding.
            float k = Mth.m_14036_(p * 1.5f, 0.0f, 1.0f);

            // vibration
            poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14031_(t * 2f) * 10f * k));

            // shaking
            poseStack.m_85841_(
                    1.0f + Mth.m_14031_(t * 6.2f) * 0.9f * k,
                    1.0f + k * 3.0f,
                    1.0f + Mth.m_14031_(t * 7.1f) * 0.9f * k
            );
        }

        // The parent call comes after the state transforms, so its own transforms are applied
        // inside the distortion set up here.
        super.m_7546_(mob, poseStack, partialTick);
    }
}
