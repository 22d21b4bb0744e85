// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.model.geom.builders.LayerDefinition: a mesh with its texture size; bakes to a ModelPart tree.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;
    public final int textureWidth, textureHeight;

    private LayerDefinition(MeshDefinition mesh, int textureWidth, int textureHeight) {
        this.mesh = mesh;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    /** create */
    public static LayerDefinition m_171565_(MeshDefinition mesh, int textureWidth, int textureHeight) {
        return new LayerDefinition(mesh, textureWidth, textureHeight);
    }

    /** Internal: bakeRoot. */
    public ModelPart bakeRoot() {
        return mesh.m_171576_().bake();
    }
}
