// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.gui.screens.TitleScreen: the main menu with "Singleplayer" and "Quit Game".
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.m_237113_("Title Screen"));
    }

    @Override
    protected void m_7856_() {
        int x = f_96543_ / 2 - 100, y = f_96544_ / 4 + 48;
        m_142416_(Button.m_253074_(Component.m_237115_("menu.singleplayer"), b -> f_96541_.m_91152_(new SelectWorldScreen(this)))
                .m_252987_(x, y, 200, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("menu.quit"), b -> f_96541_.m_91395_())
                .m_252987_(x, y + 84, 200, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280137_(f_96547_, "MINECRAFT", f_96543_ / 2, 30, 0xFFFFFF);
        graphics.m_280056_(f_96547_, "Minecraft 1.20.1 (stand-in)", 2, f_96544_ - 10, 0xFFFFFF, true);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6913_() {
        return false;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
