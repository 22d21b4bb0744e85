// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.entity.BlockEntity: extra data kept at a block's position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    protected final BlockPos pos;
    private BlockState state;
    private boolean changed;

    protected BlockEntity(BlockPos pos, BlockState state) {
        this.pos = pos;
        this.state = state;
    }

    /** getBlockState */
    public BlockState m_58900_() {
        return state;
    }

    /** Internal: the level updates it when the block's state changes. */
    public void setBlockState(BlockState state) {
        this.state = state;
    }

    /** setChanged */
    public void m_6596_() {
        // Only a flag here; Minecraft also marks the chunk unsaved.
        changed = true;
    }

    public void setChanged() {
        m_6596_();
    }

    /** Internal: setChanged was called. */
    public boolean changed() {
        return changed;
    }
}
