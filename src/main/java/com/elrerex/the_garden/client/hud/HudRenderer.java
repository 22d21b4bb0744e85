/*
 * Draws two HUD rows from the local player's state using the shared GUI icon sheet: ten armor
 * icons laid out leftward from just right of the screen centre, and a row of air bubbles shown
 * only while air is below its maximum. render picks a full, half or empty 9×9 cell for each icon
 * and hands half icons to renderHalf, which writes its own textured quad instead of using the
 * GuiGraphics blit call. renderAir works out from the air ratio how many whole bubbles and how
 * many popping bubbles to show. Both methods read the player from the Minecraft instance on each
 * call and keep no state between frames.
 */
package com.elrerex.the_garden.client.hud;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.elrerex.the_garden.mixin.access.GuiAccess;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;

public class HudRenderer {

    /**
     * Read once when the class is initialised and reused as the texture for every blit in render
     * and renderAir.
     */
    private static final ResourceLocation GUI_ICONS_LOCATION = GuiAccess.getGuiIcons();

    /**
     * Draws the 9×9 cell whose texel corners are (25,9) and (34,18) as a quad at (x, y), mirrored
     * left to right because the left vertices take u2 and the right ones u1.
     */
    private static void renderHalf(GuiGraphics graphics, int x, int y)
    {
        RenderSystem.setShaderTexture(0, GuiAccess.getGuiIcons());

        // Vertices go through the current pose matrix, so the quad follows any translation or
        // scale already applied to graphics.
        Matrix4f matrix = graphics.m_280168_().m_85850_().m_252922_();
        BufferBuilder buffer = Tesselator.m_85913_().m_85915_();

                        buffer.m_166779_(
                VertexFormat.Mode.QUADS,
                DefaultVertexFormat.f_85817_
        );

        // Texel positions divided by 256 give normalised UVs on a 256-wide sheet, e.g. 25/256 ≈
        // 0.098.
        float u1 = 25f / 256f;
        float u2 = 34f / 256f;
        float v1 = 9f / 256f;
        float v2 = 18f / 256f;

                        // Corners go bottom-left, bottom-right, top-right, top-left; all four are
                        // needed because the buffer was begun in QUADS mode.
                        buffer.m_252986_(matrix, x,     y + 9, 0)
                                .m_7421_(u2, v2)
                                .m_5752_();

                        buffer.m_252986_(matrix, x + 9, y + 9, 0)
                                .m_7421_(u1, v2)
                                .m_5752_();

                        buffer.m_252986_(matrix, x + 9, y, 0)
                                .m_7421_(u1, v1)
                                .m_5752_();

                        buffer.m_252986_(matrix, x, y, 0)
                                .m_7421_(u2, v1)
                                .m_5752_();

                        BufferUploader.m_231202_(buffer.m_231175_());
    }

    public static void render(GuiGraphics graphics)
    {
        Minecraft mc = Minecraft.m_91087_();

        int screenWidth = graphics.m_280182_();
        int screenHeight = graphics.m_280206_();

        assert mc.f_91074_ != null;
        int armor = mc.f_91074_.m_21230_();

        // With no armor the call returns before any icon is drawn, so not even empty icons appear.
        if (armor <= 0) return;

                        int top = screenHeight - 32;
                        int right = screenWidth / 2 + 90;

        // Odd i from 1 to 19 gives ten icons, each standing for two points. For armor 5, i 1 and 3
        // are full, i 5 equals armor and is half, and 7 to 19 are empty. Armor 6 gives three full
        // and seven empty icons, and armor 20 or more fills all ten.
        for (int i = 1; i < 20; i += 2)
        {
                            // Moving left 8 px before drawing puts the first icon at centre +82
                            // and the tenth at centre +10, so the 9-px icons overlap by one pixel.
                            right -= 8;

            if (i == armor)
            {
                                renderHalf(graphics, right, top);
            }
            else if (i < armor)
            {
                graphics.m_280218_(
                        GUI_ICONS_LOCATION,
                        right,
                        top,
                        34, 9,   // sprite coordinates
                        9, 9
                );
            }
            else
            {
                                graphics.m_280218_(
                        GUI_ICONS_LOCATION,
                        right,
                        top,
                        16, 9,
                        9, 9
                        );
            }
        }
    }public static void renderAir(GuiGraphics graphics) {

        // A missing player ends the call here, where render relies on an assertion instead.
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        int air = mc.f_91074_.m_20146_();
        int maxAir = mc.f_91074_.m_6062_();

        // At full air, or above it, the whole row is hidden.
        if (air >= maxAir) return;

        int screenWidth = graphics.m_280182_();
        int screenHeight = graphics.m_280206_();

        // The row sits 9 px above the armor row and runs rightward from 91 px left of centre.
        int top = screenHeight - 41;
        int left = screenWidth / 2 - 91;

        // With maxAir 20 and air 12, (12-2)*10/20 is 5 and 12*10/20 is 6, so full is 5 and partial
        // is 1: five whole bubbles and one popping bubble.
        int full = Mth.m_14165_((air - 2) * 10.0 / maxAir);
        int partial = Mth.m_14165_(air * 10.0 / maxAir) - full;

        // Bubbles step 8 px to the right; any index at or after full uses the popping sprite.
        for (int i = 0; i < full + partial; ++i) {

            int x = left + i * 8;

            if (i < full) {
                // Normal air bubble
                graphics.m_280218_(
                        GUI_ICONS_LOCATION,
                        x,
                        top,
                        16, 18,   // sprite position
                        9, 9      // size
                );
            } else {
                // Popping bubble
                graphics.m_280218_(
                        GUI_ICONS_LOCATION,
                        x,
                        top,
                        25, 18,
                        9, 9
                );
            }
        }
    }




}
