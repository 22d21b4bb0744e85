// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings: how a template is placed.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class StructurePlaceSettings {
    private Rotation rotation = Rotation.NONE;
    private Mirror mirror = Mirror.NONE;
    private boolean ignoreEntities;
    private BoundingBox box;
    private final List<StructureProcessor> processors = new ArrayList<>();

    /** setRotation */
    public StructurePlaceSettings m_74379_(Rotation rotation) {
        this.rotation = rotation;
        return this;
    }

    /** setMirror */
    public StructurePlaceSettings m_74377_(Mirror mirror) {
        // The mirror is only stored; placing here never reads it, unlike Minecraft.
        this.mirror = mirror;
        return this;
    }

    /** setIgnoreEntities */
    public StructurePlaceSettings m_74392_(boolean ignore) {
        // This has no effect, since this stub never places entities.
        this.ignoreEntities = ignore;
        return this;
    }

    /** setBoundingBox: only blocks inside the box are placed */
    public StructurePlaceSettings m_74381_(BoundingBox box) {
        this.box = box;
        return this;
    }

    /** addProcessor */
    public StructurePlaceSettings m_74383_(StructureProcessor processor) {
        processors.add(processor);
        return this;
    }

    /** Internal. */
    public Rotation rotation() { return rotation; }
    /** Internal. */
    public List<StructureProcessor> processors() { return processors; }
    /** Internal: null when the placement is not clipped. */
    public BoundingBox box() { return box; }
}
