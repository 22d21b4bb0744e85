// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.food.FoodProperties: nutrition and saturation of a food.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final float saturation;

    public FoodProperties(int nutrition, float saturation) {
        this.nutrition = nutrition;
        this.saturation = saturation;
    }

    public int m_38744_() { return nutrition; }

    public float saturation() { return saturation; }
}
