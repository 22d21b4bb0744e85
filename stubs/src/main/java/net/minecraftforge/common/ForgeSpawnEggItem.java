// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.common.ForgeSpawnEggItem: a spawn egg item for an entity type given lazily.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    /**
     * Ignores both colours; Forge tints eggs.
     */
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties props) {
        super(props);
        this.type = type;
    }
}
