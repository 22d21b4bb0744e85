// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration: a feature's settings.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
