// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.renderer.MultiBufferSource: gives a vertex consumer per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

@FunctionalInterface
public interface MultiBufferSource {
    /** Internal: getBuffer. */
    VertexConsumer getBuffer(RenderType type);
}
