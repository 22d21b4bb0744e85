/*
 * Replaces the stock title menu layout with five ClassicButton widgets in a centred column, while
 * keeping the parent's drawing. Setup lets the parent build everything, then clears it. It then
 * places Singleplayer, Multiplayer, Options and a split Mods/Quit row relative to the screen size.
 * Rendering lets the parent draw first and then adds a right-aligned notice in the bottom corner.
 */
package com.elrerex.the.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.OptionsScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.gui.ModListScreen;

import org.jetbrains.annotations.NotNull;

/**
 * Version simple du menu principal qui réutilise l'apparence vanilla.
 * Les boutons vanilla sont retirés et les boutons principaux sont placés
 * explicitement.
 */
public class ClassicTitleScreen extends TitleScreen {

    @Override
    protected void m_7856_() {
        // The parent setup must run before the clear; otherwise its widgets would be added
        // afterwards and stay on screen.
        super.m_7856_();

        m_169413_(); // retirer les widgets créés par le TitleScreen vanilla

        int buttonCenterX = this.f_96543_ / 2;
        // For a 400x240 screen, the centre x is 200 and the first row sits at y 100, so the
        // 200-wide buttons span x 100 to 300.
        int startY = this.f_96544_ / 4 + 40; // ajuster selon hauteur de panneau
        // Rows are 24 apart, which is a 20 px button plus 4 px of space. Options gets an extra 20
        // below Multiplayer, giving rows at y 100, 124, 168 and 192 in the example.
        int spacing = 24;

        // Single player
        this.m_142416_(new ClassicButton(buttonCenterX - 100, startY, 200, 20, Component.m_237115_("menu.singleplayer"), b ->
                Minecraft.m_91087_().m_91152_(new SelectWorldScreen(this))));

        // Multiplayer
        startY += spacing;
        // Each navigation button opens a new screen and passes this one as its parent.
        this.m_142416_(new ClassicButton(buttonCenterX - 100, startY, 200, 20, Component.m_237115_("menu.multiplayer"), b ->
                Minecraft.m_91087_().m_91152_(new JoinMultiplayerScreen(this))));

        // Options
        startY += spacing + 20;
        this.m_142416_(new ClassicButton(buttonCenterX - 100, startY, 200, 20, Component.m_237115_("menu.options"), b ->
                Minecraft.m_91087_().m_91152_(new OptionsScreen(this, Minecraft.m_91087_().f_91066_))));

        // Mods and Quit (bas)
        startY += spacing;
        int buttonWidth = 98;
        int gap = 4;
        // The bottom row splits the 200 px width into two 98 px buttons with a 4 px gap. In the
        // example Mods spans x 100 to 198 and Quit spans 202 to 300, so the row lines up with the
        // full-width buttons above.
        this.m_142416_(new ClassicButton(buttonCenterX - buttonWidth - gap / 2, startY, buttonWidth, 20, Component.m_237113_("Mods"), b ->
                Minecraft.m_91087_().m_91152_(new ModListScreen(this))));
        this.m_142416_(new ClassicButton(buttonCenterX + gap / 2, startY, buttonWidth, 20, Component.m_237115_("menu.quit"), b ->
            Minecraft.m_91087_().m_91395_()));
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

        // Afficher un message de copyright simple en bas
        String copyright = "Copyright Mojang Studios. Do not distribute!";
        // The measured width right-aligns the notice 2 px from the right edge, 10 px above the
        // bottom, in colour 16777215.
        int w = this.f_96547_.m_92895_(copyright);
        guiGraphics.m_280056_(this.f_96547_, copyright, this.f_96543_ - w - 2, this.f_96544_ - 10, 16777215, false);
    }
}
