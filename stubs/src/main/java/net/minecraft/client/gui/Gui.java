// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.gui.Gui: the in-game HUD (a mixin target only; Minecraft.renderFrame draws the frame).
package net.minecraft.client.gui;

public class Gui {
}
