// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.core.Registry: only the type, so registry keys can be typed ResourceKey<Registry<T>>.
package net.minecraft.core;

public interface Registry<T> {
}
