// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.fml.config.ModConfig: the config types.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
