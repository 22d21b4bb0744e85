// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.renderer.entity.EntityRendererProvider: makes an entity renderer from a context that bakes model layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;

@FunctionalInterface
public interface EntityRendererProvider<T extends net.minecraft.world.entity.Entity> {
    /** Internal: create. */
    EntityRenderer<T> create(Context context);

    public static class Context {
        /** Internal. */
        public Context() {}

        /** bakeLayer: a fresh part tree of the registered layer definition. */
        public ModelPart m_174023_(ModelLayerLocation layer) {
            return ModelLayers.bake(layer);
        }
    }
}
