/*
 * Shows a scrollable notice inside a fixed 252x140 window cut from the vanilla advancements window
 * texture, closed by a single button. m_7856_ lays out the content band and the button, then wraps
 * the text into textLabel. recalcScroll then derives the scroll limit from the wrapped line count.
 * The scroll handler moves scrollOffset within that limit. The draw method paints the window, a
 * black content band, the text shifted by scrollOffset, and a scrollbar when the text overflows.
 * contentTop, contentBottom and maxScroll are set in m_7856_ and read by the other two, so it must
 * run first.
 */
package com.elrerex.the_garden.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineLabel;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class DisclaimerScreen extends Screen {

    /**
     * Drawn as a 252x140 region from the top-left corner of the file, with the file treated as
     * 256x256.
     */
    private static final ResourceLocation WINDOW =
            new ResourceLocation("minecraft", "textures/gui/advancements/window.png");

    private static final int WINDOW_WIDTH = 252;
    private static final int WINDOW_HEIGHT = 140;

    /**
     * The inset is the same on both sides: 9 + 234 + 9 = 252, the full window width.
     */
    private static final int CONTENT_X = 9;
    private static final int CONTENT_Y = 16;
    private static final int CONTENT_WIDTH = 234;

    /**
     * Added to both contentTop and contentBottom, so the band moves down 4 px while its height
     * stays 140 - 2*16 = 108.
     */
    private static final int Y_OFFSET = 4; // offset global

    /**
     * Holds the library's f_94331_ constant until m_7856_ replaces it with the wrapped text.
     */
    private MultiLineLabel textLabel = MultiLineLabel.f_94331_;

    /**
     * Pixels scrolled, with 0 showing the first line. It is kept within 0..maxScroll.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;

    private int contentTop;
    private int contentBottom;

    /**
     * Each blank line becomes an empty wrapped line and adds 9 px to the scroll height.
     */
    private final String text =
            """
            This mod is currently in a beta phase.
            
            If you are going to make a video about the mod mention that it is on beta please!
            
            Also mind reading all the way down...
            
            Contains flashing lights
            Loud noises (configurable in minecraft settings)
            Content that may trigger fear
            
            [!IMPORTANT!]
            
            Mod configs: /thegarden menu
            
            10 Minute Grace period will start once you continue.
            
            Moody brightness and music on is recommended
            
            One last thing:
            
            Im not planning for doing any more updates
            
            Feel free to say anything about the mod
            
            And in advance, sorry if it is a terrible experience
            
            The mod is still very unpolished/unfinished and needs improvement
            
            Thanks for everything
            
            """;

    public DisclaimerScreen() {
        super(Component.m_237113_("Disclaimer"));
    }

    @Override
    protected void m_7856_() {

        int left = (this.f_96543_ - WINDOW_WIDTH) / 2;
        // The draw method repeats this same arithmetic, so the two must stay in step. For example,
        // 300 gives top = (300-140)/2 = 80, contentTop = 80+16+4 = 100 and contentBottom =
        // 80+140-16+4 = 208.
        int top = (this.f_96544_ - WINDOW_HEIGHT) / 2;

        // 👇 aplicar offset aquí
        contentTop = top + CONTENT_Y + Y_OFFSET;
        contentBottom = top + WINDOW_HEIGHT - CONTENT_Y + Y_OFFSET;

        // The 200-wide button starts 100 px left of half of f_96543_, which centres it. Its top
        // sits 14 px above the window's lower edge, so at 20 px tall it reaches 6 px past that
        // edge. The callback passes null to m_91152_.
        this.m_142416_(
                Button.m_253074_(
                        Component.m_237113_("I Understand"),
                        b -> Minecraft.m_91087_().m_91152_(null)
                )
                .m_252987_(
                        this.f_96543_ / 2 - 100,
                        top + WINDOW_HEIGHT - 14,
                        200,
                        20
                )
                .m_253136_()
        );

        // Wrapping at 228 px, 6 less than CONTENT_WIDTH, keeps text between contentLeft+2 and
        // +230. That leaves the scrollbar at +231..+233 clear of it.
        textLabel = MultiLineLabel.m_94341_(
                this.f_96547_,
                Component.m_237113_(text),
                228
        );

        // Has to run after textLabel is built, because it reads the wrapped line count.
        recalcScroll();
    }

    private void recalcScroll() {
        // 9 px per line matches the line height passed when drawing. For example, 30 lines give
        // 270 px; against a 108 px band, maxScroll is 162.
        int totalHeight = textLabel.m_5770_() * 9;
        int visibleHeight = contentBottom - contentTop;

        maxScroll = Math.max(0, totalHeight - visibleHeight);
        // Pulls an existing offset back inside a smaller limit when this runs again.
        scrollOffset = Math.min(scrollOffset, maxScroll);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {

        // Only the vertical position is checked, so the wheel scrolls anywhere across the band's
        // height, whatever the x position.
        if (mouseY >= contentTop && mouseY <= contentBottom) {

            // One wheel step of 1.0 moves 12 px, and positive delta scrolls toward the top. The
            // compound assignment narrows to int: an offset of 20 with delta 0.5 gives 14.
            scrollOffset -= delta * 12;
            scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));

            return true;
        }

        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics g, int mouseX, int mouseY, float partialTicks) {

        this.m_280273_(g);

        int left = (this.f_96543_ - WINDOW_WIDTH) / 2;
        int top = (this.f_96544_ - WINDOW_HEIGHT) / 2;

        g.m_280163_(
                WINDOW,
                left,
                top,
                0,
                0,
                WINDOW_WIDTH,
                WINDOW_HEIGHT,
                256,
                256
        );

        int contentLeft = left + CONTENT_X;
        int contentRight = contentLeft + CONTENT_WIDTH;

        // fondo negro con offset
        g.m_280509_(
                contentLeft,
                contentTop,
                contentRight,
                contentBottom,
                0xFF000000
        );

        // título
        g.m_280614_(
                this.f_96547_,
                this.f_96539_,
                left + 8,
                top + 6,
                0x404040,
                false
        );

        // scroll area
        g.m_280588_(contentLeft, contentTop, contentRight, contentBottom);

        // Starts 2 px below the band and moves up by scrollOffset. With contentTop 100 and offset
        // 30, the first line starts at 72.
        int textY = contentTop + 2 - scrollOffset;

        textLabel.m_6508_(
                g,
                contentLeft + 2,
                textY,
                9,
                0xFFFFFF
        );

        // The text is drawn between the m_280588_ call with the content rectangle and this call,
        // and that pairing has to stay balanced.
        g.m_280618_();

        // scrollbar
        if (maxScroll > 0) {

            int barX = contentRight - 3;
            int barTop = contentTop;
            int barBottom = contentBottom;

            int barHeight = barBottom - barTop;
            // The handle is sized by the visible share of the content, with a 12 px floor. For
            // example, a 108 px bar with maxScroll 162 gives 108*108/270 = 43.
            int handleHeight = Math.max(12, barHeight * barHeight / (barHeight + maxScroll));

            // The handle travels from 0 to barHeight - handleHeight and sits flush at the bottom
            // when scrollOffset equals maxScroll. For example, an offset of 81 gives 81*65/162 =
            // 32.
            int handleY = barTop + scrollOffset * (barHeight - handleHeight) / maxScroll;

            g.m_280509_(barX, barTop, barX + 2, barBottom, 0xFF444444);
            g.m_280509_(barX, handleY, barX + 2, handleY + handleHeight, 0xFFAAAAAA);
        }

        // The super call comes last, so the button is drawn over the window and text.
        super.m_88315_(g, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean m_7043_() {
        return true;
    }
}
