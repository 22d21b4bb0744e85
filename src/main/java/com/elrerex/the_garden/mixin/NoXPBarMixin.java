/*
 * Cancels Gui.renderExperienceBar at its head on every call, so the experience bar is never drawn;
 * the parameters are declared only to match the target's signature.
 */
package com.elrerex.the_garden.mixin;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public class NoXPBarMixin {

    @Inject(method = "renderExperienceBar", at = @At("HEAD"), cancellable = true)
    private void removeXPBar(GuiGraphics guiGraphics, int x, CallbackInfo ci) {
        ci.cancel();
    }
}
