// Stand-in (plain) for Minecraft 1.20.1 com.mojang.blaze3d.vertex.VertexConsumer: every call is accepted and ignored.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer {
    /** Internal: a consumer that drops everything. */
    VertexConsumer NONE = new VertexConsumer() {};

    /** vertex(matrix, x, y, z) */
    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        return this;
    }

    /** uv */
    default VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    /** endVertex */
    default void m_5752_() {}
}
