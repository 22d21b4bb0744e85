// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.fml.loading.moddiscovery.ModInfo: a [[mods]] entry of META-INF/mods.toml.
package net.minecraftforge.fml.loading.moddiscovery;

public class ModInfo {
    private final String modId;
    private final String displayName;
    private final String version;
    private final String description;

    public ModInfo(String modId, String displayName, String version, String description) {
        this.modId = modId;
        this.displayName = displayName;
        this.version = version;
        this.description = description;
    }

    public String getModId() {
        return modId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }
}
