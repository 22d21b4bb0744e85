/*
 * Darkens the client sky colour after getSkyColor returns it. The Vec3 is scaled by 1 minus a
 * night factor, blue is cut further, and near full night all channels are cut hard. The factor
 * uses the same distance-from-0.5 shape as NoSkyLightMixin but raised to the sixth power, so it
 * stays small until the sky angle nears 0.5.
 */
package com.elrerex.the_garden.mixin;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ClientLevel.class)
public class SkyColorMixin {

    @Inject(method = "getSkyColor", at = @At("RETURN"), cancellable = true)
    private void darkenNightSky(Vec3 pos, float partialTick, CallbackInfoReturnable<Vec3> cir) {
        ClientLevel level = (ClientLevel) (Object) this;
        Vec3 original = cir.getReturnValue();
        
        float skyAngle = level.m_46942_(partialTick);
        float shifted = Math.abs(skyAngle - 0.5f) * 2.0f;

        float night = 1.0f - shifted;

        // For example, night 0.5 gives 0.015625 and night 0.9 gives about 0.531.
        float nightFactor = (float) Math.pow(night, 6.0);

        double multiplier = 1.0 - nightFactor;
        
        double r = original.f_82479_ * multiplier;
        double g = original.f_82480_ * multiplier;
        double b = original.f_82481_ * multiplier;

        // At a factor of 0.5, the multiplier halves blue and this line keeps 0.6 of that, leaving
        // 30% of the original blue.
        b = b * (1.0 - (nightFactor * 0.8)); 

        // The factor passes 0.85 only when night is above about 0.973, since 0.973 to the sixth
        // power is about 0.85.
        if (nightFactor > 0.85) {
            r *= 0.1; 
            g *= 0.1;
            b *= 0.05;
        }

        cir.setReturnValue(new Vec3(r, g, b));
    }
}
