// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.BlockStateProperties: shared properties.
package net.minecraft.world.level.block.state.properties;

import java.util.EnumSet;
import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final BooleanProperty OPEN = new BooleanProperty("open");
    public static final DirectionProperty HORIZONTAL_FACING = new DirectionProperty("facing",
            EnumSet.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST));
}
