// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.gui.components.AbstractWidget: a widget with bounds, message, active/visible state.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public abstract class AbstractWidget {
    /** WIDGETS_LOCATION */
    public static final ResourceLocation f_93617_ = new ResourceLocation("minecraft", "textures/gui/widgets.png");

    /** width, height */
    protected int f_93618_, f_93619_;
    /** active */
    public boolean f_93623_ = true;
    /** alpha */
    protected float f_93625_ = 1.0F;
    /** Internal. */
    public boolean visible = true;
    private int x, y;
    private boolean hovered;
    private Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    /** getX */
    public int m_252754_() {
        return x;
    }

    /** getY */
    public int m_252907_() {
        return y;
    }

    /** getWidth */
    public int m_5711_() {
        return f_93618_;
    }

    /** getHeight */
    public int m_93694_() {
        return f_93619_;
    }

    /** isHoveredOrFocused */
    public boolean m_198029_() {
        return hovered;
    }

    /** getMessage */
    public Component m_6035_() {
        return message;
    }

    /** setMessage */
    public void m_93666_(Component message) {
        this.message = message;
    }

    /** render: the widget draws itself when visible. */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!visible) return;
        hovered = mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
        graphics.beginWidget();
        try {
            m_87963_(graphics, mouseX, mouseY, partialTick);
        } finally {
            graphics.endWidget();
        }
    }

    /** renderWidget */
    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
}
