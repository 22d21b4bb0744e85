// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.Rotation: a quarter-turn rotation around the y axis.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    /** getRandom */
    public static Rotation m_221990_(RandomSource random) {
        return values()[random.m_188503_(4)];
    }

    /** Internal: turns a position (relative to the pivot 0,0,0). */
    public BlockPos turn(BlockPos p) {
        return switch (this) {
            case NONE -> p;
            case CLOCKWISE_90 -> new BlockPos(-p.m_123343_(), p.m_123342_(), p.m_123341_());
            case CLOCKWISE_180 -> new BlockPos(-p.m_123341_(), p.m_123342_(), -p.m_123343_());
            case COUNTERCLOCKWISE_90 -> new BlockPos(p.m_123343_(), p.m_123342_(), -p.m_123341_());
        };
    }
}
