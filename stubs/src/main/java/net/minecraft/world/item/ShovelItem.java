// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.item.ShovelItem: a tiered tool (attack values are not simulated).
package net.minecraft.world.item;

public class ShovelItem extends TieredItem {
    public ShovelItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, properties);
    }
}
