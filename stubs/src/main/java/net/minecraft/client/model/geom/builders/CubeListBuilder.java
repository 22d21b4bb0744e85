// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.model.geom.builders.CubeListBuilder: collects a part's cubes (only counted).
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
    private int cubes;

    /** create */
    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    /** texOffs */
    public CubeListBuilder m_171514_(int u, int v) {
        return this;
    }

    /** mirror */
    public CubeListBuilder m_171480_() {
        return this;
    }

    /** mirror(boolean) */
    public CubeListBuilder m_171555_(boolean mirror) {
        return this;
    }

    /** addBox */
    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) {
        cubes++;
        return this;
    }

    /** addBox with deformation */
    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation deformation) {
        cubes++;
        return this;
    }

    /** Internal. */
    public int cubeCount() {
        return cubes;
    }
}
