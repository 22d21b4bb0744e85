// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.renderer.GameRenderer: the shader getters the mod passes to RenderSystem (no shaders exist).
package net.minecraft.client.renderer;

public class GameRenderer {
    /** getPositionColorShader */
    public static ShaderInstance m_172811_() {
        return null;
    }

    /** getPositionTexShader */
    public static ShaderInstance m_172817_() {
        return null;
    }
}
