// Stand-in (plain) for Minecraft 1.20.1 com.mojang.blaze3d.vertex.BufferBuilder: accepts vertices and keeps nothing.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {}

    /** end: the (empty) finished buffer. */
    public RenderedBuffer m_231175_() {
        return new RenderedBuffer();
    }

    public static class RenderedBuffer {}
}
