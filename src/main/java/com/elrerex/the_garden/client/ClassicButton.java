/*
 * A button that paints its own background from two halves of a texture strip and draws its label
 * either centered or as two columns. The texture row and the text color are both chosen from
 * f_93623_ and m_198029_(), and f_93625_ sets the opacity of the background and the text.
 * setTwoColumnText stores the left and right labels and switches to MANUAL. The nested Builder
 * carries only the message, the callback and the bounds, so it always builds a CENTERED button.
 */
package com.elrerex.the_garden.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class ClassicButton extends Button {
    public enum RenderMode {
        CENTERED,
        MANUAL
    }

    /**
     * MANUAL alone does not give two columns: both labels must also be non-null, or the centered
     * message is drawn instead.
     */
    private RenderMode renderMode = RenderMode.CENTERED;
    private Component leftText = null;
    private Component rightText = null;

    public ClassicButton(int x, int y, int width, int height,
                         Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress, f_252438_);
    }

    public ClassicButton(int x, int y, int width, int height,
                         Component message, OnPress onPress, RenderMode mode) {
        super(x, y, width, height, message, onPress, f_252438_);
        this.renderMode = mode;
    }

    /**
     * Passing null for either label keeps the centered message even though the mode becomes
     * MANUAL; returns this so calls can be chained.
     */
    public ClassicButton setTwoColumnText(Component left, Component right) {
        this.leftText = left;
        this.rightText = right;
        this.renderMode = RenderMode.MANUAL;
        return this;
    }

    public static class Builder {

        private final Component message;
        private final OnPress onPress;
        private int x, y;
        /**
         * Used when bounds is never called, giving a 200 by 20 button at x 0, y 0.
         */
        private int width = 200;
        private int height = 20;

        public Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public ClassicButton build() {
            return new ClassicButton(x, y, width, height, message, onPress);
        }
    }

    public static Builder classicBuilder(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    @Override
    protected void m_87963_(@NotNull GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();

        int textureY;
        // The f_93623_ check comes first, so row 46 wins over the m_198029_() case that picks 86;
        // otherwise the row is 66.
        if (!this.f_93623_) {
            textureY = 46;
        } else if (this.m_198029_()) {
            textureY = 86;
        } else {
            textureY = 66;
        }

        float alphaF = this.f_93625_;
        // Scales the 0 to 1 alpha to 0 to 255 for the text color's top byte, so 0.5 gives 127 and
        // 0xE0E0E0 becomes 0x7FE0E0E0.
        int alpha = (int)(alphaF * 255);
        g.m_280246_(1.0F, 1.0F, 1.0F, alphaF);

        g.m_280218_(
                AbstractWidget.f_93617_,
                this.m_252754_(), this.m_252907_(),
                0, textureY,
                this.f_93618_ / 2, this.f_93619_
        );

        // The right half takes its source from the end of the strip at u 200: for width 150, each
        // half is 75 wide and the right half reads from u 125, so the strip's right edge lands on
        // the button's right edge.
        g.m_280218_(
                AbstractWidget.f_93617_,
                this.m_252754_() + this.f_93618_ / 2, this.m_252907_(),
                200 - this.f_93618_ / 2, textureY,
                this.f_93618_ / 2, this.f_93619_
        );

        // Resets the tint to opaque white so later drawing is not faded by this button's alpha.
        g.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);

        int textColor;
        if (!this.f_93623_){
            textColor = 0xA0A0A0;
        }
        else if(this.m_198029_()){
            textColor = 0xFFFFA0;
        } else{
            textColor = 0xE0E0E0;
        }

        // Centers 8-pixel-high text vertically: a height of 20 puts it 6 pixels below the top.
        int yText = this.m_252907_() + (this.f_93619_ - 8) / 2;

        if (renderMode == RenderMode.MANUAL && leftText != null && rightText != null) {
            int padding = 6;

            g.m_280614_(
                    mc.f_91062_,
                    leftText,
                    this.m_252754_() + padding,
                    yText,
                    textColor | (alpha << 24),
                    true
            );

            // Right-aligns the second label: its x is the right edge, minus the padding, minus its
            // measured width.
            int rightWidth = mc.f_91062_.m_92852_(rightText);
            g.m_280614_(
                    mc.f_91062_,
                    rightText,
                    this.m_252754_() + this.f_93618_ - padding - rightWidth,
                    yText,
                    textColor | (alpha << 24),
                    true
            );
        } else {
            // Passes the horizontal midpoint, so the message is centered on the button.
            g.m_280653_(mc.f_91062_, this.m_6035_(), this.m_252754_() + this.f_93618_ / 2, yText, textColor | (alpha << 24));
        }
    }
}
