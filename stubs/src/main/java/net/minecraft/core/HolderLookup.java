// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.core.HolderLookup: only the Provider type the mod's data generator names.
package net.minecraft.core;

public interface HolderLookup<T> {
    interface Provider {}
}
