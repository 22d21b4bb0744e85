// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.BooleanProperty: a true/false property.
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty extends Property<Boolean> {
    public BooleanProperty(String name) {
        super(name);
    }

    @Override
    public boolean allows(Object value) {
        return value instanceof Boolean;
    }
}
