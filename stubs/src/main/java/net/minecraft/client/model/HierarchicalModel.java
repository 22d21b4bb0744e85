// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.model.HierarchicalModel: a model with one root part; keyframe animations are accepted and not applied.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;

public abstract class HierarchicalModel<E extends net.minecraft.world.entity.Entity> extends EntityModel<E> {
    /** root */
    public abstract ModelPart m_142109_();

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        m_142109_().m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
    }

    /** animate: no keyframes are applied in the stand-in. */
    protected void m_233381_(AnimationState state, AnimationDefinition animation, float ageInTicks) {}
}
