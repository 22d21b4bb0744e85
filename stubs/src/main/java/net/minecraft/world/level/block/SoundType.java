// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.SoundType: the sound group of a block, by name.
package net.minecraft.world.level.block;

public class SoundType {
    /** as the mod uses them: deepslate ores, fake gravel, fake grass, ores */
    public static final SoundType f_154677_ = new SoundType("deepslate");
    public static final SoundType f_56739_ = new SoundType("gravel");
    public static final SoundType f_56740_ = new SoundType("grass");
    public static final SoundType f_56742_ = new SoundType("stone");

    private final String name;

    public SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
