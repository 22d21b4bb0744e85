// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.registries.IForgeRegistry: a registry of game objects by id.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceLocation getRegistryName();

    /** Internal (vanilla constants use it for "minecraft:<name>"): adds an object under its id. */
    void register(ResourceLocation key, V value);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();
}
