// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.phys.BlockHitResult: a ray's hit on a block (or its miss).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction face;
    private final BlockPos pos;
    private final boolean miss;

    /** Internal: miss = the ray hit nothing (type MISS). */
    public BlockHitResult(Vec3 location, Direction face, BlockPos pos, boolean miss) {
        super(location);
        this.face = face;
        this.pos = pos;
        this.miss = miss;
    }

    @Override
    public Type m_6662_() {
        return miss ? Type.MISS : Type.BLOCK;
    }

    /** getBlockPos */
    public BlockPos m_82425_() {
        return pos;
    }

    /** Internal: the face that was hit. */
    public Direction face() {
        return face;
    }
}
