// Stand-in (plain) for Minecraft 1.20.1 com.mojang.blaze3d.vertex.BufferUploader: drawing a buffer does nothing.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    /** drawWithShader */
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {}
}
