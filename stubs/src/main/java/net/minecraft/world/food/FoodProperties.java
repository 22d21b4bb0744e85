// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.food.FoodProperties: the food values of an item (no stand-in item is food).
package net.minecraft.world.food;

/**
 * Empty here, while Minecraft's holds nutrition, saturation and effects.
 */
public class FoodProperties {
}
