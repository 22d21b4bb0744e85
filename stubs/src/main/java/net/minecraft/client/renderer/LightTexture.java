// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.renderer.LightTexture: the light map (a mixin target only; nothing is computed).
package net.minecraft.client.renderer;

public class LightTexture {
}
