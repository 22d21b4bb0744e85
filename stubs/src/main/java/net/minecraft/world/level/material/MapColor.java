// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.material.MapColor: a map colour, by name.
package net.minecraft.world.level.material;

public class MapColor {
    /** named after the mod's use: fake grass, deepslate ores, fake gravel (unsure: SRG name), stone ores */
    public static final MapColor f_283824_ = new MapColor("grass");
    public static final MapColor f_283875_ = new MapColor("deepslate");
    public static final MapColor f_283895_ = new MapColor("f_283895_");
    public static final MapColor f_283947_ = new MapColor("stone");

    private final String name;

    public MapColor(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
