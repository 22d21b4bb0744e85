// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.entity.SignText: the four lines of one side of a sign.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;

public class SignText {
    private final Component[] lines;

    public SignText() {
        this(new Component[] {Component.m_237119_(), Component.m_237119_(), Component.m_237119_(), Component.m_237119_()});
    }

    private SignText(Component[] lines) {
        this.lines = lines;
    }

    /** setMessage: a copy with line i replaced */
    public SignText m_276913_(int line, Component text) {
        Component[] copy = lines.clone();
        copy[line] = text;
        return new SignText(copy);
    }

    public SignText setMessage(int line, Component text) {
        return m_276913_(line, text);
    }

    @Override
    public String toString() {
        int last = lines.length - 1;
        while (last > 0 && lines[last].getString().isEmpty()) last--;
        StringBuilder sb = new StringBuilder(lines[0].getString());
        for (int i = 1; i <= last; i++) sb.append(" | ").append(lines[i].getString());
        return sb.toString();
    }
}
