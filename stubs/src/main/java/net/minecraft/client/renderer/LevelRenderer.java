// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.renderer.LevelRenderer: the world renderer (a mixin target only; nothing is drawn).
package net.minecraft.client.renderer;

public class LevelRenderer {
}
