// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.client.gui.overlay.NamedGuiOverlay: a HUD overlay by id.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public final class NamedGuiOverlay {
    private final ResourceLocation id;

    public NamedGuiOverlay(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
