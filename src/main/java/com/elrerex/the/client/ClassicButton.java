/*
 * Draws a button whose background is taken from AbstractWidget.f_93617_ in two halves, choosing
 * the texture row and label colour by whether m_198029_() is true, then centres the label over the
 * button.
 */
package com.elrerex.the.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

/**
 * Bouton simple pour le menu principal "classique".
 */
public class ClassicButton extends Button {

    public ClassicButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress, f_252438_);
    }

    @Override
    protected void m_87963_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int u = this.m_198029_() ? 86 : 66;
        guiGraphics.m_280218_(AbstractWidget.f_93617_, this.m_252754_(), this.m_252907_(), 0, u, this.f_93618_ / 2, this.f_93619_);
        // The right half reads from u = 200 - width/2, so it always ends at column 200; for a
        // width of 150 it reads columns 125 to 200.
        guiGraphics.m_280218_(AbstractWidget.f_93617_, this.m_252754_() + this.f_93618_ / 2, this.m_252907_(), 200 - this.f_93618_ / 2, u, this.f_93618_ / 2, this.f_93619_);

        int color = this.m_198029_() ? 16777045 : 14737632;
        Font font = Minecraft.m_91087_().f_91062_;
        // With a height of 20, (20 - 8) / 2 places the label 6 below the button's top; x is the
        // button's midpoint.
        guiGraphics.m_280653_(font, this.m_6035_(), this.m_252754_() + this.f_93618_ / 2, this.m_252907_() + (this.f_93619_ - 8) / 2, color);
    }
}
