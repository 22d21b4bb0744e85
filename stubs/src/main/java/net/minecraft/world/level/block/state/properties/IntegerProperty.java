// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.state.properties.IntegerProperty: an int property in a range.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
    private final int min, max;

    public IntegerProperty(String name, int min, int max) {
        // No range check here; Minecraft throws when min < 0 or max <= min.
        super(name);
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean allows(Object value) {
        return value instanceof Integer i && i >= min && i <= max;
    }
}
