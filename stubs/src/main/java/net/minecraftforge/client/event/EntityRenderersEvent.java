// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.client.event.EntityRenderersEvent: the mod registers entity renderers and model layers (passed to the client's registries, never drawn).
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new LinkedHashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
            renderers.put(entityType, provider);
            EntityRenderers.register(entityType, provider);
        }

        /** Internal: the renderer provider of each entity type. */
        public Map<EntityType<?>, EntityRendererProvider<?>> renderers() {
            return renderers;
        }
    }

    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();

        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            layers.put(layerLocation, supplier);
            ModelLayers.register(layerLocation, supplier);
        }

        /** Internal: the registered model layers. */
        public Map<ModelLayerLocation, Supplier<LayerDefinition>> layers() {
            return layers;
        }
    }
}
