// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.model.geom.ModelPart: a named tree of parts with pose and scale (not drawn).
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

public final class ModelPart {
    /** Internal: offset. */
    public float x, y, z;
    /** xRot, yRot, zRot */
    public float f_104203_, f_104204_, f_104205_;
    /** xScale, yScale, zScale */
    public float f_233553_ = 1, f_233554_ = 1, f_233555_ = 1;
    private final PartPose initialPose;
    private final int cubes;
    private final Map<String, ModelPart> children;

    /** Internal: a baked part (its cube count, its initial pose, its children by name). */
    public ModelPart(int cubes, PartPose pose, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.initialPose = pose;
        this.children = new LinkedHashMap<>(children);
        m_233569_();
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** getAllParts: this part and all parts below it. */
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    /** resetPose */
    public void m_233569_() {
        x = initialPose.x;
        y = initialPose.y;
        z = initialPose.z;
        f_104203_ = initialPose.xRot;
        f_104204_ = initialPose.yRot;
        f_104205_ = initialPose.zRot;
        f_233553_ = f_233554_ = f_233555_ = 1;
    }

    /** render */
    public void m_104301_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) {
        m_104306_(poseStack, buffer, light, overlay, 1, 1, 1, 1);
    }

    /** render (tinted): nothing is drawn. */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {}

    /** Internal: cubes in this part. */
    public int cubeCount() {
        return cubes;
    }
}
