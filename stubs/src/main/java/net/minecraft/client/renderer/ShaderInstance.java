// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.renderer.ShaderInstance: a shader (never compiled).
package net.minecraft.client.renderer;

public class ShaderInstance {
}
