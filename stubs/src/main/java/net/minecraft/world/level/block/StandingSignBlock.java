// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.StandingSignBlock: a sign on the ground; keeps a SignBlockEntity.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class StandingSignBlock extends Block {
    /** ROTATION */
    public static final IntegerProperty f_56987_ = new IntegerProperty("rotation", 0, 15);
    public static final IntegerProperty ROTATION = f_56987_;

    public StandingSignBlock(BlockBehaviour.Properties properties) {
        super(properties);
        defineProperty(ROTATION, 0);
    }

    @Override
    public BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
        return new SignBlockEntity(pos, state);
    }
}
