// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.renderer.entity.LivingEntityRenderer: renders a living entity through its model (poses it, draws nothing).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public abstract class LivingEntityRenderer<T extends net.minecraft.world.entity.LivingEntity, M extends net.minecraft.client.model.EntityModel<T>> extends EntityRenderer<T> {
    /** Internal: the model. */
    protected final M model;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.f_114477_ = shadowRadius;
    }

    /** Poses the model for this frame and hands it a buffer, as the game does. */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light) {
        poseStack.m_85836_();
        m_7546_(entity, poseStack, partialTicks);
        // Limb swing, head yaw and pitch are always 0 here, whereas the game passes the entity's
        // real values.
        model.m_6973_(entity, 0, 0, entity.f_19797_ + partialTicks, 0, 0);
        RenderType type = m_7225_(entity, !entity.m_20145_(), false, false); // the stand-in has no spectators and no glowing
        if (type != null) model.m_7695_(poseStack, buffers.getBuffer(type), light, 0, 1, 1, 1, 1);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffers, light);
    }

    /** scale: no extra scaling by default. */
    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {}

    /** getRenderType: none (not drawn) for an invisible body */
    protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return bodyVisible ? new RenderType("entity_cutout", m_5478_(entity)) : null;
    }

    /** Internal. */
    public M model() {
        return model;
    }
}
