// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.renderer.block.BlockRenderDispatcher: block drawing calls are accepted and do nothing.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    /** renderSingleBlock */
    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {}
}
