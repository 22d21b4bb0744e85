// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.renderer.entity.EntityRenderer: an entity's renderer; knows its texture, draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;

public abstract class EntityRenderer<T extends net.minecraft.world.entity.Entity> {
    /** shadowRadius */
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {}

    /** getTextureLocation */
    public abstract ResourceLocation m_5478_(T entity);

    /** shouldShowName */
    protected boolean m_6512_(T entity) {
        // Always false here; the game checks the entity's custom name.
        return false;
    }

    /** render: the stand-in draws nothing (the name tag check still runs). */
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light) {
        m_6512_(entity);
    }
}
