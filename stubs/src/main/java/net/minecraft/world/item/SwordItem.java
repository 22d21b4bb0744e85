// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.item.SwordItem: a tiered tool (attack values are not simulated).
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, properties);
    }
}
