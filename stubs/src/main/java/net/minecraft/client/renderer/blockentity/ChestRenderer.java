// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.renderer.blockentity.ChestRenderer: the chest renderer (a mixin target only; nothing is drawn).
package net.minecraft.client.renderer.blockentity;

public class ChestRenderer<T extends net.minecraft.world.level.block.entity.BlockEntity> {
}
