// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor: changes blocks while a template is placed.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public abstract class StructureProcessor {
    /** Internal: the block to place instead, or null to skip it. */
    public abstract StructureTemplate.StructureBlockInfo process(StructureTemplate.StructureBlockInfo info);
}
