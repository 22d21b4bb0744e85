/*
 * Renders InvisStalkerEntity with no texture location, since m_5478_ returns null, and returns
 * false from m_6512_ for every entity.
 */
package com.elrerex.the.entity.invisStalker;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class InvisStalkerRenderer extends EntityRenderer<InvisStalkerEntity> {

    public InvisStalkerRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(InvisStalkerEntity entity) {
        return null;
    }

    @Override
    public boolean m_6512_(InvisStalkerEntity entity) {
        return false;
    }
}
