/*
 * Defines a block built from caller-supplied properties that accepts any plant on any side and
 * reports no random ticks for any state.
 */
package com.elrerex.the_garden.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;

public class FakeGrassBlock extends Block {
    public FakeGrassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction direction, IPlantable plantable) {
        return true;
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return false; // inga slumpmässiga ticks
    }
}
