// Stand-in (plain) for Minecraft 1.20.1 com.mojang.blaze3d.systems.RenderSystem: render state calls are accepted and do nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static void enableBlend() {}

    public static void disableBlend() {}

    public static void enableDepthTest() {}

    public static void disableDepthTest() {}

    public static void setShader(Supplier<ShaderInstance> shader) {}

    public static void setShaderTexture(int unit, ResourceLocation texture) {}
}
