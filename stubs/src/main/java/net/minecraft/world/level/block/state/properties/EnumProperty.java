// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.EnumProperty: a property over enum values.
package net.minecraft.world.level.block.state.properties;

import java.util.Set;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final Class<T> type;
    private final Set<T> values;

    public EnumProperty(String name, Class<T> type, Set<T> values) {
        super(name);
        this.type = type;
        this.values = values;
    }

    @Override
    public boolean allows(Object value) {
        return type.isInstance(value) && values.contains(value);
    }
}
