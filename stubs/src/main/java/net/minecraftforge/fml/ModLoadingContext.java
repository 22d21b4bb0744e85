// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.fml.ModLoadingContext: records the configs the mod registers (kept in memory).
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<ModConfig.Type, ForgeConfigSpec> configs = new LinkedHashMap<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(type, spec);
    }

    /** Internal: the registered configs by type. */
    public Map<ModConfig.Type, ForgeConfigSpec> configs() {
        return configs;
    }
}
