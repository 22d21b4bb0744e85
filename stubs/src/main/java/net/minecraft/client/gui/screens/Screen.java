// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.gui.screens.Screen: a titled screen holding its widgets; init lays them out, render draws them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Screen {
    private static final ResourceLocation BACKGROUND = new ResourceLocation("minecraft", "textures/gui/options_background.png");

    /** title */
    protected final Component f_96539_;
    /** width, height */
    public int f_96543_, f_96544_;
    /** minecraft */
    protected Minecraft f_96541_;
    /** font */
    protected Font f_96547_;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** init(Minecraft, width, height): clears the widgets and lets the screen lay itself out. */
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    /** init */
    protected void m_7856_() {}

    /** addRenderableWidget */
    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    /** removeWidget */
    protected void m_169411_(AbstractWidget widget) {
        widgets.remove(widget);
    }

    /** children */
    public List<? extends AbstractWidget> m_6702_() {
        return widgets;
    }

    /** clearWidgets */
    protected void m_169413_() {
        widgets.clear();
    }

    /** render: draws the widgets. */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : List.copyOf(widgets)) widget.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /** renderBackground: a dark veil over the world in game, the dirt background otherwise. */
    public void m_280273_(GuiGraphics graphics) {
        if (f_96541_ != null && f_96541_.f_91073_ != null) graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
        else graphics.m_280163_(BACKGROUND, 0, 0, 0, 0, f_96543_, f_96544_, 32, 32);
    }

    /** mouseScrolled */
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        return false;
    }

    /** shouldCloseOnEsc */
    public boolean m_6913_() {
        return true;
    }

    /** onClose */
    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    /** removed: called when another screen replaces this one. */
    public void m_7861_() {}

    /** isPauseScreen */
    public boolean m_7043_() {
        return true;
    }

    /** Internal. */
    public Component title() {
        return f_96539_;
    }

    /** Internal: the widgets, in the order added. */
    public List<AbstractWidget> widgets() {
        return widgets;
    }
}
