// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.registries.ForgeRegistry: every registry (by name) and its objects in memory.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keyOf = new IdentityHashMap<>();

    private ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    /** The registry with this name ("minecraft:block"...), made on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> named(ResourceLocation name) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(name, ForgeRegistry::new);
    }

    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return named(key.m_135782_());
    }

    /** Registries in loading order: blocks, then items, then the others in the order they were first used. */
    public static synchronized List<ForgeRegistry<?>> inLoadOrder() {
        List<ForgeRegistry<?>> order = new ArrayList<>();
        order.add(named(new ResourceLocation("minecraft", "block")));
        order.add(named(new ResourceLocation("minecraft", "item")));
        for (ForgeRegistry<?> r : ALL.values()) if (!order.contains(r)) order.add(r);
        return order;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public synchronized void register(ResourceLocation key, V value) {
        if (value == null) throw new IllegalArgumentException("Null object registered as " + key + " in " + name);
        V old = byKey.get(key);
        if (old != null && old != value) throw new IllegalStateException("Duplicate registration of " + key + " in registry " + name);
        if (keyOf.containsKey(value) && !keyOf.get(value).equals(key))
            throw new IllegalStateException("Object registered twice in " + name + ": as " + keyOf.get(value) + " and " + key);
        byKey.put(key, value);
        keyOf.put(value, key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // Unknown ids give null here; Forge's defaulted registries (blocks, items) give their
        // default entry instead.
        return byKey.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        // Unknown objects give null; Forge gives the default key in defaulted registries.
        return keyOf.get(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(byKey.keySet());
    }

    @Override
    public String toString() {
        return "Registry[" + name + "]";
    }
}
