// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.item.Item: an item type with its stack size and durability.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    /** Internal: the BlockItem made for each block (filled by BlockItem's constructor). */
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final int maxStackSize;
    private final int maxDamage;

    public Item(Properties properties) {
        this(properties, 0);
    }

    /** Internal: tiered items pass their tier's uses as the durability used when the properties set none. */
    Item(Properties properties, int defaultDurability) {
        this.maxDamage = properties.durability > 0 ? properties.durability : defaultDurability;
        this.maxStackSize = maxDamage > 0 ? 1 : properties.stackSize;
    }

    /** Internal: the item registered for a block, or AIR when the block has none. */
    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.AIR);
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /** isValidRepairItem: only tiered items can be repaired (with their tier's ingredient). */
    public boolean m_6880_(ItemStack tool, ItemStack repair) {
        return false;
    }

    /** Internal. */
    public int maxStackSize() {
        return maxStackSize;
    }

    /** Internal: 0 when the item takes no damage. */
    public int maxDamage() {
        return maxDamage;
    }

    @Override
    public String toString() {
        if (this == Items.AIR) return "minecraft:air";
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id != null ? id.toString() : getClass().getSimpleName();
    }

    public static class Properties {
        int stackSize = 64;
        int durability;

        /** durability: the item breaks after this much damage; it no longer stacks. */
        public Properties m_41503_(int maxDamage) {
            this.durability = maxDamage;
            this.stackSize = 1;
            return this;
        }

        /** stacksTo */
        public Properties m_41487_(int maxStackSize) {
            if (durability > 0 && maxStackSize > 1) throw new IllegalStateException("An item with durability cannot stack");
            this.stackSize = maxStackSize;
            return this;
        }
    }
}
