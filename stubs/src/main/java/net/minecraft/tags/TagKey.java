// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.tags.TagKey: the id of a tag of one registry.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
    @Override
    public String toString() {
        return "TagKey[" + registry + " / " + location + "]";
    }
}
