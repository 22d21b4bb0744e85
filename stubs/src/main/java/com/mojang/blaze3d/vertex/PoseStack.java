// Stand-in (plain) for Minecraft 1.20.1 com.mojang.blaze3d.vertex.PoseStack: a stack of transform matrices (nothing is drawn with them).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Pose(new Matrix4f()));
    }

    /** pushPose */
    public void m_85836_() {
        stack.push(new Pose(new Matrix4f(stack.peek().matrix)));
    }

    /** popPose */
    public void m_85849_() {
        // Popping the last pose is ignored here; Minecraft's PoseStack removes it, so later calls
        // fail.
        if (stack.size() > 1) stack.pop();
    }

    /** last */
    public Pose m_85850_() {
        return stack.peek();
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
        m_252880_((float) x, (float) y, (float) z);
    }

    /** translate */
    public void m_252880_(float x, float y, float z) {
        stack.peek().matrix.translate(x, y, z);
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        stack.peek().matrix.scale(x, y, z);
    }

    /** mulPose */
    public void m_252781_(Quaternionf rotation) {
        stack.peek().matrix.rotate(rotation);
    }

    public static final class Pose {
        private final Matrix4f matrix;

        Pose(Matrix4f matrix) {
            this.matrix = matrix;
        }

        /** pose */
        public Matrix4f m_252922_() {
            return matrix;
        }
    }
}
