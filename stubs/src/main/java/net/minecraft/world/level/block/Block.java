// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.Block: a block type with its default state.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private BlockState defaultState = new BlockState(this, Map.of());

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** Internal: subclasses define a property and its default value in their constructor. */
    protected <T extends Comparable<T>> void defineProperty(Property<T> property, T defaultValue) {
        defaultState = defaultState.withProperty(property, defaultValue);
    }

    /** defaultBlockState */
    public BlockState m_49966_() {
        return defaultState;
    }

    public BlockState defaultBlockState() {
        return m_49966_();
    }

    /** asItem: the BlockItem registered for this block, or air. */
    @Override
    public Item m_5456_() {
        return Item.byBlock(this);
    }

    /** Forge: can a plant grow on this block. */
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        return false;
    }

    /** Internal: the block entity this block keeps at its position, or null (signs, chests). */
    public BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
        return null;
    }

    /** Internal: the registry id ("minecraft:stone", "the_garden:fake_grass"). */
    public String id() {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
        return key != null ? key.toString() : getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return "Block{" + id() + "}";
    }
}
