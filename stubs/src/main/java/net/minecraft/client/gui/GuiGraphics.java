// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.gui.GuiGraphics: records every draw call as a readable line instead of drawing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Vector3f;

public class GuiGraphics {
    private final int width, height;
    private final PoseStack pose = new PoseStack();
    private final List<String> lines = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private int widgetDepth;

    /** Internal: a frame of the given GUI-scaled size. */
    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    /** guiWidth */
    public int m_280182_() {
        return width;
    }

    /** guiHeight */
    public int m_280206_() {
        return height;
    }

    /** setColor: tint for the next draws (not recorded). */
    public void m_280246_(float r, float g, float b, float a) {}

    /** enableScissor: accepted, nothing is clipped. */
    public void m_280588_(int x1, int y1, int x2, int y2) {}

    /** disableScissor */
    public void m_280618_() {}

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        lines.add("fill " + at(x1, y1) + ".." + at(x2, y2) + String.format(" #%08X", color));
    }

    /** blit a w x h region of a 256x256 texture */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int w, int h) {
        lines.add("blit " + texture + " at " + at(x, y) + " size " + w + "x" + h);
    }

    /** blit a w x h region of a texW x texH texture */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        lines.add("blit " + texture + " at " + at(x, y) + " size " + w + "x" + h);
    }

    /** drawString */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        return text(font, text, x, y, color);
    }

    /** drawString */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return text(font, text.getString(), x, y, color);
    }

    /** drawString */
    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return text(font, text.text(), x, y, color);
    }

    /** drawCenteredString */
    public void m_280137_(Font font, String text, int x, int y, int color) {
        text(font, text, x - font.m_92895_(text) / 2, y, color);
    }

    /** drawCenteredString */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280137_(font, text.getString(), x, y, color);
    }

    private int text(Font font, String text, int x, int y, int color) {
        int alpha = color >>> 24;
        String rgb = alpha == 0 || alpha == 0xFF ? String.format("#%06X", color & 0xFFFFFF) : String.format("#%08X", color);
        lines.add("text '" + text + "' at " + at(x, y) + " " + rgb);
        if (widgetDepth == 0) texts.add(text);
        return x + font.m_92895_(text);
    }

    /** The point after the pose's translation/scale/rotation, as "x,y". */
    private String at(int x, int y) {
        Vector3f p = pose.m_85850_().m_252922_().transformPosition(new Vector3f(x, y, 0));
        return Math.round(p.x) + "," + Math.round(p.y);
    }

    /** Internal: adds a free-form line (e.g. a vanilla HUD part drawn by the stand-in). */
    public void note(String line) {
        lines.add(line);
    }

    /** Internal: widgets bracket their drawing with these, so texts() lists only the screen's own texts. */
    public void beginWidget() {
        widgetDepth++;
    }

    /** Internal. */
    public void endWidget() {
        widgetDepth--;
    }

    /** Internal: everything drawn, one line per call. */
    public List<String> lines() {
        return lines;
    }

    /** Internal: the texts drawn outside widgets. */
    public List<String> texts() {
        return texts;
    }
}
