// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.state.BlockState: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    /** Internal: use Block.m_49966_() and setValue to get states. */
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** getBlock */
    public Block m_60734_() {
        return block;
    }

    public Block getBlock() {
        return block;
    }

    /** is(Block) */
    public boolean m_60713_(Block b) {
        return block == b;
    }

    /** isAir */
    public boolean m_60795_() {
        return block.properties().isAir;
    }

    /** isSolid */
    public boolean m_280296_() {
        BlockBehaviour.Properties p = block.properties();
        return p.forceSolidOn || (!p.isAir && p.hasCollision);
    }

    /** blocksMotion: entities cannot walk through it (false for air and noCollission blocks) */
    public boolean m_280555_() {
        return hasCollision();
    }

    /** isRedstoneConductor: a full solid block */
    public boolean m_60804_(BlockGetter level, BlockPos pos) {
        // Level and pos are ignored here. In Minecraft, the block's own conductor predicate
        // decides, and it may use them.
        return m_280296_() && block.properties().canOcclude;
    }

    /** canBeReplaced: only air here */
    public boolean m_247087_() {
        return m_60795_();
    }

    public boolean canBeReplaced() {
        return m_247087_();
    }

    /** Internal: the light this state gives off (0..15). */
    public int lightEmission() {
        return block.properties().lightLevel.applyAsInt(this);
    }

    /** Internal: entities collide with it (and COLLIDER rays stop at it). */
    public boolean hasCollision() {
        return !m_60795_() && block.properties().hasCollision;
    }

    /** getValue */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        return (T) v;
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        return m_61143_(property);
    }

    /** setValue */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        return withProperty(property, value);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        return m_61124_(property, value);
    }

    /** Internal: also adds a property (blocks define their properties with it). */
    public BlockState withProperty(Property<?> property, Comparable<?> value) {
        if (!property.allows(value))
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block.id());
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        // This stub builds a new object on every call, while Minecraft returns one shared state
        // for each set of values. Compare states with equals, not ==.
        return new BlockState(block, copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(block) * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        if (values.isEmpty()) return block.id();
        StringBuilder sb = new StringBuilder(block.id()).append('[');
        values.forEach((k, v) -> sb.append(sb.charAt(sb.length() - 1) == '[' ? "" : ",").append(k.name()).append('=')
                .append(v instanceof Enum<?> e ? e.name().toLowerCase(java.util.Locale.ROOT) : v));
        return sb.append(']').toString();
    }
}
