// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen: an empty server list (the stand-in has no network); "Cancel" goes back.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class JoinMultiplayerScreen extends Screen {
    private final Screen lastScreen;

    public JoinMultiplayerScreen(Screen lastScreen) {
        super(Component.m_237113_("Play Multiplayer"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void m_7856_() {
        m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), b -> m_7379_()).m_252987_(f_96543_ / 2 - 100, f_96544_ - 28, 200, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 20, 0xFFFFFF);
        graphics.m_280137_(f_96547_, "No servers", f_96543_ / 2, 60, 0x808080);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        f_96541_.m_91152_(lastScreen);
    }
}
