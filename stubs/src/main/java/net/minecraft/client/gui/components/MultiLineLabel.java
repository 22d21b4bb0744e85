// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.gui.components.MultiLineLabel: a text wrapped into lines, drawn line by line.
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public interface MultiLineLabel {
    /** EMPTY */
    MultiLineLabel f_94331_ = new Lines(null, List.of());

    /** create: the text wrapped to maxWidth */
    static MultiLineLabel m_94341_(Font font, Component text, int maxWidth) {
        return new Lines(font, font.split(text.getString(), maxWidth));
    }

    /** renderCentered (white, 9 px lines); returns the y below the text. */
    int m_6276_(GuiGraphics graphics, int x, int y);

    /** renderLeftAligned; returns the y below the text. */
    int m_6508_(GuiGraphics graphics, int x, int y, int lineHeight, int color);

    /** getLineCount */
    int m_5770_();

    /** Internal. */
    record Lines(Font font, List<String> lines) implements MultiLineLabel {
        @Override
        public int m_6276_(GuiGraphics graphics, int x, int y) {
            for (String line : lines) {
                graphics.m_280137_(font, line, x, y, 0xFFFFFF);
                y += Font.LINE_HEIGHT;
            }
            return y;
        }

        @Override
        public int m_6508_(GuiGraphics graphics, int x, int y, int lineHeight, int color) {
            for (String line : lines) {
                graphics.m_280056_(font, line, x, y, color, false);
                y += lineHeight;
            }
            return y;
        }

        @Override
        public int m_5770_() {
            return lines.size();
        }
    }
}
