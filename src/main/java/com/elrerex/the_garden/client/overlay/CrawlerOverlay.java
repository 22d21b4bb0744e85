/*
 * Draws a texture over the whole client GUI before each GUI render, but only while a static flag
 * is set. setVisible writes that flag, and onRenderGui reads it on every frame, so the image stays
 * up until setVisible(false) is called.
 */
package com.elrerex.the_garden.client.overlay;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class CrawlerOverlay {

    private static boolean visible = false;

    private static final ResourceLocation TEXTURE = new ResourceLocation("the_garden", "textures/screens/crawler.png");

    public static void setVisible(boolean show) {
        visible = show;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Pre event) {

        // Returning here, before any render state changes, means nothing has to be restored when
        // the overlay is hidden.
        if (!visible) return;

        int w = event.getWindow().m_85445_();
        int h = event.getWindow().m_85446_();

        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();

        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // Passes the texture with zero offsets and with the window values w and h given twice.
        event.getGuiGraphics().m_280163_(
                TEXTURE,
                0, 0,
                0, 0,
                w, h,
                w, h
        );

        // Turns blending off and depth testing back on after the draw, which undoes the two
        // changes above before later GUI drawing.
        RenderSystem.disableBlend();
        RenderSystem.enableDepthTest();
    }
}
