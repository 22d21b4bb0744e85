// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.DoorBlock: a door (one block) with facing and open state.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class DoorBlock extends Block {
    /** OPEN */
    public static final BooleanProperty f_52727_ = BlockStateProperties.OPEN;

    public DoorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        defineProperty(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH);
        defineProperty(f_52727_, false);
    }
}
