/*
 * Doubles the star size in drawStars: each time the fourth double local (ordinal 3) is stored, it
 * is replaced with twice its value.
 */
package com.elrerex.the_garden.mixin;

import net.minecraft.client.renderer.LevelRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(LevelRenderer.class)
public class LevelRendererMixin {

    @ModifyVariable(method = "drawStars", at = @At("STORE"), ordinal = 3)
    private double makeStarsBigger(double size) {
        return size * 2.0;
    }
}
