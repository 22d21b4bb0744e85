// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.item.TieredItem: a tool made of a tier, repaired with the tier's ingredient.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Item.Properties properties) {
        super(properties, tier.m_6609_());
        this.tier = tier;
    }

    @Override
    public boolean m_6880_(ItemStack tool, ItemStack repair) {
        return tier.m_6282_().test(repair);
    }
}
