// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.gui.Font: a fixed-width font (6 px a character, 9 px a line) that measures and wraps text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    /** Internal: width of one character and height of one line, in GUI pixels. */
    public static final int CHAR_WIDTH = 6, LINE_HEIGHT = 9;

    /** width(String) */
    public int m_92895_(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }

    /** width(text component) */
    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }

    /** split: the text wrapped into lines no wider than maxWidth */
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        List<FormattedCharSequence> out = new ArrayList<>();
        for (String line : split(text.getString(), maxWidth)) out.add(() -> line);
        return out;
    }

    /** Internal: wraps the text into lines no wider than maxWidth (at word boundaries; '\n' starts a new line). */
    public List<String> split(String text, int maxWidth) {
        int perLine = Math.max(1, maxWidth / CHAR_WIDTH);
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                while (word.length() > perLine) {
                    if (line.length() > 0) {
                        lines.add(line.toString());
                        line.setLength(0);
                    }
                    lines.add(word.substring(0, perLine));
                    word = word.substring(perLine);
                }
                if (line.length() > 0 && line.length() + 1 + word.length() > perLine) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            lines.add(line.toString());
        }
        while (!lines.isEmpty() && lines.get(lines.size() - 1).isEmpty()) lines.remove(lines.size() - 1);
        return lines;
    }
}
