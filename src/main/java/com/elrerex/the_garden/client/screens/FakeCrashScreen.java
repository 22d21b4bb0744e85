package com.elrerex.the_garden.client.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.MultiLineLabel;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

// Looks like the game's "connection lost" page; KickScreenController closes it when its time is up.
public class FakeCrashScreen extends Screen {

    private final String message;
    private MultiLineLabel messageLabel = MultiLineLabel.f_94331_;

    public FakeCrashScreen(String message) {
        super(Component.m_237113_("Connection Lost"));
        this.message = message;
    }

    @Override
    protected void m_7856_() {
        messageLabel = MultiLineLabel.m_94341_(this.f_96547_, Component.m_237113_(message), this.f_96543_ - 50);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(g);
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 40, 0xAAAAAA);
        messageLabel.m_6508_(g, this.f_96543_ / 2 - (this.f_96543_ - 50) / 2, this.f_96544_ / 2 - 20, 9, 0xFFFFFF);
    }

    @Override
    public boolean m_6913_() {
        return false;
    }
}
