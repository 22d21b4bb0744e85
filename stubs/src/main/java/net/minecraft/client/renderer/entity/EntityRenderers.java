// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.renderer.entity.EntityRenderers: the renderer providers registered at start-up, and one renderer per entity type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();

    /** Internal: RegisterRenderers puts the mod's providers here. */
    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
        RENDERERS.remove(type);
    }

    /** Internal: the renderer for the type (made on first use), or null when none is registered. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> rendererFor(EntityType<?> type) {
        EntityRendererProvider<?> provider = PROVIDERS.get(type);
        if (provider == null) return null;
        // Made on first lookup here; the game builds every renderer at resource reload.
        return (EntityRenderer<T>) RENDERERS.computeIfAbsent(type, t -> provider.create(new EntityRendererProvider.Context()));
    }
}
