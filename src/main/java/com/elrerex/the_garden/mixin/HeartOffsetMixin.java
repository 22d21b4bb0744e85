/*
 * Moves the HUD hearts 8 pixels down by raising the second int parameter of Gui.renderHearts,
 * which is y, before the method body uses it.
 */
package com.elrerex.the_garden.mixin;

import net.minecraft.client.gui.Gui;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Gui.class)
public class HeartOffsetMixin {

    @ModifyVariable(method = "renderHearts", at = @At("HEAD"), ordinal = 1, argsOnly = true)
    private int moveHeartY(int y) {
        return y + 8;
    }
}
