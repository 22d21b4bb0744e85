// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.ChestBlock: a chest with facing and type; keeps a ChestBlockEntity.
package net.minecraft.world.level.block;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class ChestBlock extends Block {
    /** FACING */
    public static final DirectionProperty f_51478_ = BlockStateProperties.HORIZONTAL_FACING;
    /** TYPE */
    public static final EnumProperty<ChestType> f_51479_ = new EnumProperty<>("type", ChestType.class, EnumSet.allOf(ChestType.class));

    public ChestBlock(BlockBehaviour.Properties properties) {
        super(properties);
        defineProperty(f_51478_, Direction.NORTH);
        defineProperty(f_51479_, ChestType.SINGLE);
    }

    @Override
    public BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
        return new ChestBlockEntity(pos, state);
    }
}
