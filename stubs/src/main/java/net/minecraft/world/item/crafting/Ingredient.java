// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.item.crafting.Ingredient: a set of accepted items.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    /** of: accepts a stack of any of these items. */
    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Stream.of(items).map(ItemLike::m_5456_).toList());
    }

    @Override
    public boolean test(ItemStack stack) {
        // An ingredient of no items rejects an empty stack here, while Minecraft's accepts it.
        return stack != null && !stack.isEmpty() && items.contains(stack.getItem());
    }
}
