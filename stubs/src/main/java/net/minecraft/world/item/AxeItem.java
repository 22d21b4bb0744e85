// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.item.AxeItem: a tiered tool (attack values are not simulated).
package net.minecraft.world.item;

public class AxeItem extends TieredItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, properties);
    }
}
