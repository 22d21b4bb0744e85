// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor: skips some blocks.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;
import net.minecraft.world.level.block.Block;

public class BlockIgnoreProcessor extends StructureProcessor {
    /** STRUCTURE_BLOCK: the stand-in has no structure block, so it skips nothing */
    public static final BlockIgnoreProcessor f_74047_ = new BlockIgnoreProcessor(List.of());

    private final List<Block> ignored;

    public BlockIgnoreProcessor(List<Block> ignored) {
        this.ignored = ignored;
    }

    @Override
    public StructureTemplate.StructureBlockInfo process(StructureTemplate.StructureBlockInfo info) {
        return ignored.contains(info.f_74676_().m_60734_()) ? null : info;
    }
}
