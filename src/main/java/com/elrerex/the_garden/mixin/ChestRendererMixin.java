/*
 * Replaces the drawing of chests by ChestRenderer with a plain block model. An injection at the
 * head of render picks one of three CUBE_CHEST blocks from the chest's ChestType, draws that
 * block's state rotated to match the chest's facing, and then cancels the original method.
 */
package com.elrerex.the_garden.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.elrerex.the_garden.blocks.NaturalBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChestRenderer.class)
public abstract class ChestRendererMixin {

    @Inject(method = "render(Lnet/minecraft/world/level/block/entity/BlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;II)V", at = @At("HEAD"), cancellable = true)
    private void replaceChestRender(BlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay, CallbackInfo ci) {
        // Any other block entity returns without cancelling, so the vanilla renderer still draws
        // it.
        if (!(blockEntity instanceof ChestBlockEntity chest)) return;

        Minecraft mc = Minecraft.m_91087_();
        Direction dir = chest.m_58900_().m_61143_(ChestBlock.f_51478_);
        Direction inverted = dir.m_122424_();
        // Both the facing and the ChestType come from the chest's own block state, so each half of
        // a double chest picks its own block.
        ChestType type = chest.m_58900_().m_61143_(ChestBlock.f_51479_);



        BlockState renderState;
            if (type == ChestType.LEFT) {
                renderState = NaturalBlocks.CUBE_CHEST_LEFT.get().m_49966_();
            } else if (type == ChestType.RIGHT) {
                renderState = NaturalBlocks.CUBE_CHEST_RIGHT.get().m_49966_();
            } else {
                // SINGLE, and any type other than LEFT or RIGHT, uses the one-block CUBE_CHEST.
                renderState = NaturalBlocks.CUBE_CHEST.get().m_49966_();
            }

            poseStack.m_85836_();
            // Moving to the block centre before the rotation and back after it makes the turn
            // pivot about the middle of the block rather than its corner.
            poseStack.m_85837_(0.5, 0.5, 0.5);

            // Rotacja tak samo jak dla CHEST
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-inverted.m_122435_()));

            poseStack.m_85837_(-0.5, -0.5, -0.5);
            mc.m_91289_().m_110912_(renderState, poseStack, buffer, light, overlay);
            poseStack.m_85849_();

        // Cancelling at HEAD means the vanilla chest model is never drawn for any
        // ChestBlockEntity, so only the block model drawn above is shown.
        ci.cancel();
    }
}
