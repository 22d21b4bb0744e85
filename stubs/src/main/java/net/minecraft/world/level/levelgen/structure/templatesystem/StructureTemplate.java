// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate: a block pattern with its size (the stand-in reads no structure files; a template can be built in code).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    private final Vec3i size;
    private final List<StructureBlockInfo> blocks;

    /** Internal: blocks at positions relative to the template's corner. */
    public StructureTemplate(Vec3i size, List<StructureBlockInfo> blocks) {
        this.size = size;
        this.blocks = blocks;
    }

    /** getSize */
    public Vec3i m_163801_() {
        return size;
    }

    /** getZeroPositionWithTransform: mirroring is not simulated, so the corner stays */
    public BlockPos m_74583_(BlockPos pos, Mirror mirror, Rotation rotation) {
        return pos;
    }

    /** placeInWorld: sets each block (rotated around pos, through the processors, inside the settings' box if any); true if any was placed */
    public boolean m_230328_(WorldGenLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        boolean placed = false;
        for (StructureBlockInfo info : blocks) {
            StructureBlockInfo out = info;
            for (StructureProcessor p : settings.processors())
                if (out != null) out = p.process(out);
            if (out == null) continue;
            // Only rotation moves a block here. Minecraft also mirrors it and places entities and
            // block entity data.
            BlockPos target = pos.m_121955_(settings.rotation().turn(out.pos()));
            if (settings.box() != null && !settings.box().contains(target)) continue;
            placed |= level.m_7731_(target, out.f_74676_(), flags);
        }
        return placed;
    }

    /** A block of the template: relative position and state (f_74676_ = state). */
    public record StructureBlockInfo(BlockPos pos, BlockState f_74676_) {}
}
