// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.client.event.RenderGuiOverlayEvent: before (Pre, cancelling skips it) and after (Post) one HUD overlay is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
    private final GuiGraphics guiGraphics;
    private final NamedGuiOverlay overlay;

    protected RenderGuiOverlayEvent(GuiGraphics guiGraphics, VanillaGuiOverlay overlay) {
        this.guiGraphics = guiGraphics;
        this.overlay = overlay.type();
    }

    public Window getWindow() {
        return Minecraft.m_91087_().m_91268_();
    }

    public GuiGraphics getGuiGraphics() {
        return guiGraphics;
    }

    public NamedGuiOverlay getOverlay() {
        return overlay;
    }

    public static class Pre extends RenderGuiOverlayEvent {
        public Pre(GuiGraphics guiGraphics, VanillaGuiOverlay overlay) {
            super(guiGraphics, overlay);
        }

        @Override
        public boolean isCancelable() {
            return true;
        }
    }

    public static class Post extends RenderGuiOverlayEvent {
        public Post(GuiGraphics guiGraphics, VanillaGuiOverlay overlay) {
            super(guiGraphics, overlay);
        }
    }
}
