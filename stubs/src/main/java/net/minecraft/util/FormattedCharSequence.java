// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.util.FormattedCharSequence: one line of text as Font.m_92923_ splits it.
package net.minecraft.util;

public interface FormattedCharSequence {
    /** Internal: the characters of the line. */
    String text();
}
