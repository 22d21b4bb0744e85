// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.DirectionProperty: a facing property.
package net.minecraft.world.level.block.state.properties;

import java.util.Set;
import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    public DirectionProperty(String name, Set<Direction> values) {
        super(name, Direction.class, values);
    }
}
