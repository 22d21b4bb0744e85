// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.entity.ChestBlockEntity: a chest's block entity (contents not simulated).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity {
    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }
}
