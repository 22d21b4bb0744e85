/*
 * Adds a fixed heal whenever a living entity eats. An injection at the head of LivingEntity.eat
 * calls m_5634_ with 4.0 before the original method runs, and it leaves the return value
 * unchanged.
 */
package com.elrerex.the_garden.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    @Inject(method = "eat", at = @At("HEAD"))
    private void instantHeal(Level level, ItemStack food, CallbackInfoReturnable<ItemStack> cir) {
        // The double cast is needed because the mixin class is not a LivingEntity at compile time,
        // while at runtime this is the target entity.
        LivingEntity entity = (LivingEntity)(Object)this;
        if (level.f_46443_) return;

        FoodProperties properties = food.getFoodProperties(entity);
        // A stack with no food properties returns null here and gives no heal.
        if (properties != null) {
            float healAmount = 4.0f;

            entity.m_5634_(healAmount);
        }
    }
}
