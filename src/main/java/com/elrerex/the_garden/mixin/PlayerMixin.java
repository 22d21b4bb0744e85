/*
 * Changes player combat and eating by hooking Player. getAttackStrengthScale always returns 1.0
 * and resetAttackStrengthTicker is skipped, so attack cooldown never weakens a hit. Inside attack,
 * the first and second boolean locals are forced to false when stored, and the fourth float local
 * is scaled by 1.5. canEat always returns true.
 */
package com.elrerex.the_garden.mixin;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixin {

    @Inject(method = "getAttackStrengthScale", at = @At("HEAD"), cancellable = true)
    private void alwaysFullAttack(float partialTicks, CallbackInfoReturnable<Float> cir) {
        cir.setReturnValue(1.0f);
    }

    @Inject(method = "resetAttackStrengthTicker", at = @At("HEAD"), cancellable = true)
    private void cancelReset(CallbackInfo ci) {
        ci.cancel();
    }

    /**
     * Ordinal counts stored locals of the same type within attack, so 0 is the first boolean;
     * whatever vanilla computed is discarded on each write.
     */
    @ModifyVariable(method = "attack", at = @At("STORE"), ordinal = 0)
    private boolean disableSweep(boolean original) {
        return false;
    }

    @ModifyVariable(method = "attack", at = @At("STORE"), ordinal = 2)
    private float removeDamageScaling(float original) {
        return original;
    }

    @ModifyVariable(method = "attack", at = @At("STORE"), ordinal = 1)
    private boolean disableCrit(boolean original) {
        return false;
    }

    /**
     * For example, a stored value of 2.0 becomes 3.0; reordering the float locals in attack would
     * shift which one ordinal 3 catches.
     */
    @ModifyVariable(method = "attack", at = @At("STORE"), ordinal = 3)
    private float boostKnockback(float original) {
        return original * 1.5f;
    }

    /**
     * ignoreHunger is never consulted, because the vanilla check is cancelled before it runs.
     */
    @Inject(method = "canEat", at = @At("HEAD"), cancellable = true)
    private void alwaysAllowEating(boolean ignoreHunger, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(true);
    }
}
