// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.item.PickaxeItem: a tiered tool (attack values are not simulated).
package net.minecraft.world.item;

public class PickaxeItem extends TieredItem {
    public PickaxeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, properties);
    }
}
