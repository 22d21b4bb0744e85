/*
 * Builds a centered debug menu with three stacked 200-pixel-wide buttons, plus a white title and a
 * grey subtitle drawn above them. The first two buttons swap in a help or about screen, each given
 * this screen as its argument. The third calls this screen's own close method.
 */
package com.elrerex.the_garden.client.debug;

import com.elrerex.the_garden.client.ClassicButton;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class DebugGardenScreen extends Screen {

    public DebugGardenScreen() {
        super(Component.m_237113_("the_garden.jar debug menu"));
    }

    @Override
    protected void m_7856_() {
        // Each button starts 100 pixels left of center at width 200, so it is centered; on a
        // 240-tall screen centerY is 120 and the buttons sit at y 90, 115 and 165.
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // --- Command Help Button ---
        this.m_142416_(
                ClassicButton.classicBuilder(
                        Component.m_237113_("Command Help"),
                        btn -> Minecraft.m_91087_().m_91152_(new HelpGardenScreen(this))
                ).bounds(centerX - 100, centerY - 30, 200, 20).build()
        );

        // --- About the Mod Button ---
        this.m_142416_(
                ClassicButton.classicBuilder(
                        Component.m_237113_("About the Mod"),
                        btn -> Minecraft.m_91087_().m_91152_(new AboutGardenScreen(this))
                ).bounds(centerX - 100, centerY - 5, 200, 20).build()
        );

        // --- Close Button ---
        this.m_142416_(
                ClassicButton.classicBuilder(
                        Component.m_237113_("Close"),
                        btn -> this.m_7379_()
                ).bounds(centerX - 100, centerY + 45, 200, 20).build()
        );
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // The background is drawn before the superclass render so the buttons land on top of it,
        // and the text last.
        this.m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick);

        g.m_280137_(this.f_96547_, "the_garden.jar debug menu", this.f_96543_ / 2, 40, 0xFFFFFF);
        g.m_280137_(this.f_96547_, "Information about the mod", this.f_96543_ / 2, 60, 0xAAAAAA);
    }
}
