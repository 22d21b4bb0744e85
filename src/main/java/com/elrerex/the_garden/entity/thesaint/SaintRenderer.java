/*
 * Draws the Saint mob with one fixed texture from the the_garden namespace. The model is built
 * from a baked layer, and most drawing is left to MobRenderer. The texture method supplies both
 * the entity texture and the custom render type, so changing its path changes both.
 */
package com.elrerex.the_garden.entity.thesaint;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SaintRenderer
        extends MobRenderer<SaintEntity, SaintModel<SaintEntity>> {

    /**
     * The model comes from the layer registered under SaintModel.LAYER_LOCATION, and the trailing
     * 0f is passed as MobRenderer's shadow radius.
     */
    public SaintRenderer(EntityRendererProvider.Context context) {
        super(
                context,
                new SaintModel<>(
                        context.m_174023_(SaintModel.LAYER_LOCATION)
                ),
                0f
        );
    }

    @Override
    public ResourceLocation m_5478_(SaintEntity entity) {
        // A new ResourceLocation is built on every call, and every Saint shares this same texture.
        return new ResourceLocation(
                "the_garden",
                "textures/entity/saint.png"
        );
    }

    @Override
    public void m_7392_(
            SaintEntity entity,
            float entityYaw,
            float partialTicks,
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight
    ) {

        poseStack.m_85841_(1.0F, 1.0F, 1.0F);

        // Drawing goes to the parent with the caller's arguments unchanged.
        super.m_7392_(
                entity,
                entityYaw,
                partialTicks,
                poseStack,
                buffer,
                packedLight
        );
    }

    @Override
    protected RenderType m_7225_(
            SaintEntity entity,
            boolean bodyVisible,
            boolean translucent,
            boolean glowing
    ) {
        // A hidden body keeps the parent's choice, so only a visible body uses the render type
        // built from the texture above.
        if (!bodyVisible) return super.m_7225_(entity, bodyVisible, translucent, glowing);
        return RenderType.m_110473_(
                m_5478_(entity)
        );
    }
}
