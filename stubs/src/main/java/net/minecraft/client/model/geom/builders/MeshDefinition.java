// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.model.geom.builders.MeshDefinition: holds the root part definition.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(new CubeListBuilder(), PartPose.m_171419_(0, 0, 0));

    /** getRoot */
    public PartDefinition m_171576_() {
        return root;
    }
}
