// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.model.EntityModel: an entity's model; poses its parts, draws nothing.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public abstract class EntityModel<T extends net.minecraft.world.entity.Entity> {
    /** setupAnim */
    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    /** renderToBuffer */
    public abstract void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a);
}
