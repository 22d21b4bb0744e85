// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.fml.ModContainer: one loaded mod and its info.
package net.minecraftforge.fml;

import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public class ModContainer {
    private final ModInfo info;

    public ModContainer(ModInfo info) {
        this.info = info;
    }

    public ModInfo getModInfo() {
        return info;
    }
}
