// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.client.gui.overlay.VanillaGuiOverlay: the vanilla HUD overlays the mod refers to, in drawing order.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    ARMOR_LEVEL("armor_level"), AIR_LEVEL("air_level"), EXPERIENCE_BAR("experience_bar");

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(String id) {
        this.type = new NamedGuiOverlay(new ResourceLocation("minecraft", id));
    }

    public NamedGuiOverlay type() {
        return type;
    }
}
