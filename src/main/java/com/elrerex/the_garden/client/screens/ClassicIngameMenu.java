package com.elrerex.the_garden.client.screens;

import com.elrerex.the_garden.client.ClassicButton;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

public class ClassicIngameMenu extends PauseScreen {

    public ClassicIngameMenu() {
        super(true);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        m_169413_(); // remove the vanilla pause menu's widgets

        int buttonCenterX = this.f_96543_ / 2;
        int startY = this.f_96544_ / 4 + 24;
        int spacing = 24;

        this.m_142416_(new ClassicButton(buttonCenterX - 100, startY, 200, 20, Component.m_237113_("Back to Game"), b ->
                Minecraft.m_91087_().m_91152_(null)));

        startY += spacing;
        this.m_142416_(new ClassicButton(buttonCenterX - 100, startY, 200, 20, Component.m_237113_("Options..."), b ->
                Minecraft.m_91087_().m_91152_(new OptionsScreen(this, Minecraft.m_91087_().f_91066_))));

        startY += spacing;
        this.m_142416_(new ClassicButton(buttonCenterX - 100, startY, 200, 20, Component.m_237113_("Save and Quit to Title"), b -> {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.m_91403_() != null) {
                mc.m_91403_().m_7026_(Component.m_237113_("Saved and quit"));
            }
            mc.m_91152_(new TitleScreen());
        }));
    }
}
