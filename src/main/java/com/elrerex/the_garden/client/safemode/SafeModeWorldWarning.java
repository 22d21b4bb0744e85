package com.elrerex.the_garden.client.safemode;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineLabel;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class SafeModeWorldWarning extends Screen {

    private static final int WINDOW_WIDTH = 252;
    private static final int WINDOW_HEIGHT = 140;

    private final Screen worldScreen;
    private MultiLineLabel textLabel = MultiLineLabel.f_94331_;

    private final String text =
            """
            The Garden changes the worlds you play in.

            Things will watch you, follow you and speak to you.

            Back up the worlds you care about,
            or play the mod in a new one.
            """;

    public SafeModeWorldWarning(Screen worldScreen) {
        super(Component.m_237113_("Safe Mode"));
        this.worldScreen = worldScreen;
    }

    @Override
    protected void m_7856_() {
        int top = (this.f_96544_ - WINDOW_HEIGHT) / 2;

        this.m_142416_(
                Button.m_253074_(
                        Component.m_237113_("Continue"),
                        b -> Minecraft.m_91087_().m_91152_(worldScreen)
                )
                .m_252987_(this.f_96543_ / 2 - 100, top + WINDOW_HEIGHT - 14, 200, 20)
                .m_253136_()
        );

        textLabel = MultiLineLabel.m_94341_(this.f_96547_, Component.m_237113_(text), 228);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(g);

        int left = (this.f_96543_ - WINDOW_WIDTH) / 2;
        int top = (this.f_96544_ - WINDOW_HEIGHT) / 2;

        g.m_280509_(left, top, left + WINDOW_WIDTH, top + WINDOW_HEIGHT - 20, 0xFF000000);
        g.m_280614_(this.f_96547_, this.f_96539_, left + 8, top + 6, 0xFFAAAA, false);
        textLabel.m_6508_(g, left + 12, top + 22, 9, 0xFFFFFF);

        super.m_88315_(g, mouseX, mouseY, partialTicks);
    }
}
