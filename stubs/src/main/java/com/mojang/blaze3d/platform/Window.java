// Stand-in (plain) for Minecraft 1.20.1 com.mojang.blaze3d.platform.Window: the game window's size and title (no real window).
package com.mojang.blaze3d.platform;

public class Window {
    private final int width;
    private final int height;
    private final int guiScale;
    private String title = "Minecraft 1.20.1";

    /** Internal: a window of width x height pixels drawn at the given GUI scale. */
    public Window(int width, int height, int guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    /** getGuiScaledWidth */
    public int m_85445_() {
        return width / guiScale;
    }

    /** getGuiScaledHeight */
    public int m_85446_() {
        return height / guiScale;
    }

    /** setTitle */
    public void m_85422_(String title) {
        this.title = title;
    }

    /** Internal. */
    public String title() {
        return title;
    }
}
