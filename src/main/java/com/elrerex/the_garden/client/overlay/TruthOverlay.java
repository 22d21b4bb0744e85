/*
 * Shows a black screen that fades in, with centred white lines of text scrolling upward over it,
 * drawn after each GUI render. show loads the lines, sets the flag and places the text start below
 * the window. Each frame moves alpha toward 1 or 0 and, while visible, moves the text up. Once the
 * whole block has passed above the top, the overlay clears its own flag and fades out.
 */
package com.elrerex.the_garden.client.overlay;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_garden", value = Dist.CLIENT)
public class TruthOverlay {

    // Controlla se è attivo
    private static boolean visible = false;

    // Animazione fade in/out
    private static float overlayAlpha = 0f;

    // Scrolling testo
    private static float scrollY = 0f;
    /**
     * Applied once per render call, so the pace follows frame rate: at 60 frames a second the text
     * rises 3 pixels per second.
     */
    private static final float SCROLL_SPEED = 0.05f; // pixel per frame, regola a piacere
    private static final List<String> lines = new ArrayList<>();

    public static void show(List<String> text) {
        lines.clear();
        lines.addAll(text);
        visible = true;

        // Posiziona lo scroll all'inizio (fuori dalla finestra inferiore)
        Minecraft mc = Minecraft.m_91087_();
        scrollY = mc.m_91268_().m_85446_() + 40;
    }

    public static void hide() {
        visible = false;
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // Skips the frame while f_91074_ is null, so neither the fade nor the scroll advances.
        if (mc.f_91074_ == null) return;

        int width = event.getWindow().m_85445_();
        int height = event.getWindow().m_85446_();

        // Animazione fade in/out
        if (visible) {
            overlayAlpha += 0.01f; // fade in
        } else {
            overlayAlpha -= 0.02f; // fade out più rapido
        }
        // Clamps alpha to the 0 to 1 range. From 0, fading in takes 100 frames; from 1, fading out
        // takes 50.
        overlayAlpha = Math.max(0f, Math.min(1f, overlayAlpha));

        if (overlayAlpha <= 0f) return; // niente da renderizzare

        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172811_);

        // Sfondo nero
        event.getGuiGraphics().m_280509_(
                0, 0,
                width, height,
                ((int)(overlayAlpha * 255) << 24)
        );

        // Scorrimento verticale testo
        Font font = mc.f_91062_;
        float currentY = scrollY;
        int spacing = 18;

        for (String line : lines) {
            int textWidth = font.m_92895_(line);
            float x = width / 2f - textWidth / 2f;

            int alpha = (int)(overlayAlpha * 255);
            // Puts alpha in the top byte over white. At alpha 0.5 that byte is 127, which gives
            // 0x7FFFFFFF.
            int color = (alpha << 24) | 0xFFFFFF;

            event.getGuiGraphics().m_280056_(
                    font,
                    line,
                    (int) x,
                    (int) currentY,
                    color,
                    false
            );

            currentY += spacing;
        }

        // Aggiorna scroll
        if (visible) {
            // The scroll stops once the overlay is hidden, so the text holds still while it fades
            // out.
            scrollY -= SCROLL_SPEED;
        }

        // Se il testo è completamente uscito, nasconde l'overlay
        if (!lines.isEmpty()) {
            float totalHeight = lines.size() * spacing;
            // With 5 lines the block is 90 pixels tall, so the overlay hides itself once scrollY
            // falls below -110.
            if (scrollY + totalHeight < -20) { // qualche pixel di margine
                visible = false;
            }
        }

        RenderSystem.disableBlend();
        RenderSystem.enableDepthTest();
    }
}
