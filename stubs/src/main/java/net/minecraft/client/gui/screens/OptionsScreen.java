// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.gui.screens.OptionsScreen: shows the video options' values; "Done" goes back.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class OptionsScreen extends Screen {
    private final Screen lastScreen;
    private final Options options;

    public OptionsScreen(Screen lastScreen, Options options) {
        super(Component.m_237113_("Options"));
        this.lastScreen = lastScreen;
        this.options = options;
    }

    @Override
    protected void m_7856_() {
        m_142416_(Button.m_253074_(Component.m_237113_("Done"), b -> m_7379_()).m_252987_(f_96543_ / 2 - 100, f_96544_ / 6 + 168, 200, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 15, 0xFFFFFF);
        int y = 40;
        for (Object option : new Object[] {options.m_231837_(), options.m_231927_(), options.m_231984_(), options.m_232001_(), options.m_232035_()}) {
            graphics.m_280137_(f_96547_, option.toString(), f_96543_ / 2, y, 0xFFFFFF);
            y += 12;
        }
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        f_96541_.m_91152_(lastScreen);
    }
}
