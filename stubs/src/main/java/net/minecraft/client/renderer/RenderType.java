// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.renderer.RenderType: names how something would be drawn (kind + texture).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String kind;
    private final ResourceLocation texture;

    /** Internal. */
    public RenderType(String kind, ResourceLocation texture) {
        this.kind = kind;
        this.texture = texture;
    }

    /** A translucent-entity render type for the texture. */
    public static RenderType m_110473_(ResourceLocation texture) {
        // Makes a new instance on each call; the game caches one per texture.
        return new RenderType("entity_translucent", texture);
    }

    @Override
    public String toString() {
        return kind + "(" + texture + ")";
    }
}
