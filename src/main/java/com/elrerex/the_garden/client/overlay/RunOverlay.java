/*
 * While the client run effect is active, draws a distorted overlay after each GUI render: a large
 * caption that wobbles in scale and position, three faint red ghost copies, and a scatter of small
 * rotated strings of random symbols. Each call first advances ClientRunEffect one step, then reads
 * its text, alpha and intensity, which scale every random offset and opacity. The caption is drawn
 * inside one pushed pose whose scale is popped before the noise strings, each of which gets its
 * own push and pop. corrupt and randomString build fresh random text on every call, so the overlay
 * changes from frame to frame.
 */
package com.elrerex.the_garden.client.overlay;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.math.Axis;
import com.elrerex.the_garden.client.effects.ClientRunEffect;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class RunOverlay {

    /**
     * Runs on the client after the GUI is drawn, so the overlay lies above the normal HUD.
     */
    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (!ClientRunEffect.isActive()) return;

        // tick runs before the level and text checks, so the effect advances even on calls that
        // draw nothing.
        ClientRunEffect.tick();

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;

        GuiGraphics gui = event.getGuiGraphics();
        String text = ClientRunEffect.getText();
        float alpha = ClientRunEffect.getAlpha();
        float intensity = ClientRunEffect.getIntensity();
        if (text.isEmpty()) return;

        int w = event.getWindow().m_85445_();
        int h = event.getWindow().m_85446_();

        // Blending lets the alpha byte in each colour fade the text; it is turned off again at the
        // end.
        RenderSystem.enableBlend();

        // === Effetto testo glitch (casuale) ===
        float time = mc.f_91073_.m_46467_();
        gui.m_280168_().m_85836_();
        // Scale swings between 4.5 and 7.5 over time, and for draws between 0 and 1 the random
        // term adds up to ±intensity; with chance 0.08 × intensity it is then multiplied by 0.3 to
        // 2.8 for a sudden jump.
        float crazyScale = 6f + (float) Math.sin(time * 0.6f) * 1.5f + (mc.f_91073_.f_46441_.m_188501_() - 0.5f) * 2f * intensity;
        if (mc.f_91073_.f_46441_.m_188501_() < 0.08f * intensity) {
            crazyScale *= 0.3f + mc.f_91073_.f_46441_.m_188501_() * 2.5f; // scatto veloce
        }
        gui.m_280168_().m_85841_(crazyScale, crazyScale, crazyScale);

        // Screen size is divided by the scale because positions are given in scaled space; e.g. w
        // 960 at scale 6 puts the centre at 80, and the caption goes a third of the way down.
        float x = w / crazyScale / 2f - mc.f_91062_.m_92895_(text) / 2f;
        float y = h / crazyScale / 3f;

        // jitter tremolante
        float jitterX = (mc.f_91073_.f_46441_.m_188501_() - 0.5f) * 12f * intensity;
        float jitterY = (mc.f_91073_.f_46441_.m_188501_() - 0.5f) * 12f * intensity;

        // alpha fills the top byte over white: alpha 0.5 gives 127, i.e. 0x7FFFFFFF.
        int color = ((int)(alpha * 255) << 24) | 0xFFFFFF;
        gui.m_280056_(mc.f_91062_, corrupt(text, intensity), (int)(x + jitterX), (int)(y + jitterY), color, true);

        // ghosting
        for (int i = 0; i < 3; i++) {
            float offX = (mc.f_91073_.f_46441_.m_188501_() - 0.5f) * 20f * intensity;
            float offY = (mc.f_91073_.f_46441_.m_188501_() - 0.5f) * 20f * intensity;
            int ghostColor = ((int)(alpha * 80) << 24) | 0xFF0000;
            // Each ghost calls corrupt again, so it differs from the caption and from the other
            // ghosts; ghosts are red at alpha × 80 and up to 10 × intensity px off.
            gui.m_280056_(mc.f_91062_, corrupt(text, intensity), (int)(x + offX), (int)(y + offY), ghostColor, false);
        }

        // Pops the caption scale so the noise strings are placed in unscaled screen space.
        gui.m_280168_().m_85849_();

        // === Effetto pioggia casuale ===
        for (int i = 0; i < 10 + (int)(intensity * 20); i++) {
            gui.m_280168_().m_85836_();
            float px = mc.f_91073_.f_46441_.m_188501_() * w;
            float py = mc.f_91073_.f_46441_.m_188501_() * h;
            // Each string is moved to a random point, rotated by an angle of up to 90 either way
            // and scaled to 0.3–1.0; the pop at the end of the iteration undoes all three.
            gui.m_280168_().m_252880_(px, py, 0);

            // rotazione casuale
            float angle = (mc.f_91073_.f_46441_.m_188501_() - 0.5f) * 180f;
            gui.m_280168_().m_252781_(Axis.f_252403_.m_252977_(angle));

            // scala casuale
            float smallScale = 0.3f + mc.f_91073_.f_46441_.m_188501_() * 0.7f;
            gui.m_280168_().m_85841_(smallScale, smallScale, smallScale);

            String noise = randomString(10 + mc.f_91073_.f_46441_.m_188503_(30));
            // Grey at alpha × 40, fainter than the ghosts.
            int noiseColor = ((int)(alpha * 40) << 24) | 0xAAAAAA;
            gui.m_280056_(mc.f_91062_, noise, 0, 0, noiseColor, false);

            gui.m_280168_().m_85849_();
        }

        RenderSystem.disableBlend();
    }

    // === Corruzione testo ===
    private static String corrupt(String input, float intensity) {
        StringBuilder out = new StringBuilder();
        Random r = new Random();
        // Each character is changed with probability 0.4 × intensity, so from intensity 2.5 up
        // every one is. A changed character becomes a random printable ASCII character from '!' to
        // '~', gains a combining mark from U+0300 to U+034F, or is lowercased. Empty input gives
        // an empty string.
        for (char c : input.toCharArray()) {
            if (r.nextFloat() < 0.4f * intensity) {
                int type = r.nextInt(3);
                if (type == 0) out.append((char)(0x21 + r.nextInt(94))); // carattere strano
                else if (type == 1) out.append(c).append((char)(0x0300 + r.nextInt(80))); // zalgo
                else out.append(Character.toLowerCase(c)); // lobotomia
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static String randomString(int len) {
        // Each of the len positions is drawn independently from these 43 symbols, so len 0 gives
        // an empty string.
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789@#$%^&*";
        StringBuilder s = new StringBuilder();
        Random r = new Random();
        for (int i = 0; i < len; i++) s.append(chars.charAt(r.nextInt(chars.length())));
        return s.toString();
    }
}
