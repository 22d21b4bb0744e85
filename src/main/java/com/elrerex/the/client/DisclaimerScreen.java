/*
 * Shows a fixed warning text inside a centred 252x140 panel cut from the vanilla advancements
 * window texture. A single button closes the panel by setting the current screen to null. Setup
 * and rendering compute the panel's top edge with the same formula, so the button stays aligned
 * with the drawn panel.
 */
package com.elrerex.the.client;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.jetbrains.annotations.NotNull;

public class DisclaimerScreen extends Screen {
    private static final ResourceLocation WINDOW = new ResourceLocation("minecraft", "textures/gui/advancements/window.png");
    private static final int WINDOW_WIDTH = 252;
    private static final int WINDOW_HEIGHT = 140;
    private static final int CONTENT_X = 9;
    private static final int CONTENT_Y = 18;
    private static final int CONTENT_WIDTH = 234;
    /**
     * The render method wraps this text to CONTENT_WIDTH before drawing it line by line.
     */
    private final String text = "This mod is currently in a beta phase.\n\nContains flashing lights\nLoud noises (configurable)\nContent that may trigger fear\n\nPlay at your own risk.";

    public DisclaimerScreen() {
        super(Component.m_237113_("Disclaimer"));
    }

    protected void m_7856_() {
        int top = (this.f_96544_ - WINDOW_HEIGHT) / 2;
        // The button sits 14 px above the panel's bottom edge. At height 240 the panel spans y 50
        // to 190 and the button spans y 176 to 196.
        this.m_142416_(
                Button.m_253074_(Component.m_237113_("I Understand"), b -> Minecraft.m_91087_().m_91152_(null))
                        .m_252987_(this.f_96543_ / 2 - 100, top + WINDOW_HEIGHT - 14, 200, 20)
                        .m_253136_()
        );
    }

    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);

        int left = (this.f_96543_ - WINDOW_WIDTH) / 2;
        int top = (this.f_96544_ - WINDOW_HEIGHT) / 2;

        // Copies the top-left 252x140 region of the 256x256 texture. At width 400 the panel's left
        // edge is 74.
        guiGraphics.m_280163_(WINDOW, left, top, 0, 0, WINDOW_WIDTH, WINDOW_HEIGHT, 256, 256);

        int contentLeft = left + CONTENT_X;
        int contentTop = top + CONTENT_Y;
        int contentRight = contentLeft + CONTENT_WIDTH;
        // The black content area stops 10 px above the panel bottom. In the example it spans x 83
        // to 317 and y 68 to 180.
        int contentBottom = (top + WINDOW_HEIGHT) - 10;

        guiGraphics.m_280509_(contentLeft, contentTop, contentRight, contentBottom, 0xFF000000);

        // The title goes in the panel's header strip above the black area, in colour 4210752.
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, left + 8, top + 6, 4210752, false);

        List<FormattedCharSequence> lines = this.f_96547_.m_92923_(Component.m_237113_(this.text), CONTENT_WIDTH);

        int textX = contentLeft + 1;
        int textY = contentTop + 1;

        for (FormattedCharSequence line : lines) {
            guiGraphics.m_280649_(this.f_96547_, line, textX, textY, 0xFFFFFF, false);
            // Each wrapped line moves down 9 px, starting 1 px inside the black area.
            textY += 9;
        }

        // Calling the parent last draws the button over the panel rather than under it.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    public boolean m_7043_() {
        return true;
    }
}
