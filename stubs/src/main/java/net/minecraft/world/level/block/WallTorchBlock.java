// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.WallTorchBlock: a torch on a wall, with its facing.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class WallTorchBlock extends TorchBlock {
    public WallTorchBlock(BlockBehaviour.Properties properties) {
        super(properties);
        defineProperty(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH);
    }
}
