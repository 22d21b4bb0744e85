/*
 * Removes night-time lift from the lightmap by scaling parts of updateLightTexture with a cubic
 * night factor that peaks when m_46942_ returns 0.5. One redirect wraps the getSkyDarken call, one
 * redirect greys the first Vector3f built there, and two constant hooks scale the 0.05 and 0.04
 * literals. All four share getNightFactor. The three hooks without a partial tick read the current
 * client level, pass 1.0 as the partial tick, and return the value unchanged when no level is
 * loaded.
 */
package com.elrerex.the_garden.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LightTexture;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LightTexture.class)
public class NoSkyLightMixin {
    
    /**
     * Worked numbers: an angle of 0.5 gives night 1 and factor 1; 0.25 gives shifted 0.5, night
     * 0.5 and factor 0.125; 0 or 1 gives 0.
     */
    private float getNightFactor(ClientLevel level, float partialTick) {
        float skyAngle = level.m_46942_(partialTick);
        float shifted = Math.abs(skyAngle - 0.5f) * 2.0f;
        float night = 1.0f - shifted;
        return night * night * night;
    }

    @Redirect(
        method = "updateLightTexture",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/client/multiplayer/ClientLevel;getSkyDarken(F)F")
    )
    private float removeNightSkyLight(ClientLevel level, float partialTick) {
        // The value from m_104805_ is scaled by 1 minus the night factor: at factor 1 it becomes
        // 0, and at 0.125 it keeps 87.5%.
        float original = level.m_104805_(partialTick);
        float nightFactor = getNightFactor(level, partialTick);
        return original * (1.0f - nightFactor);
    }

    @ModifyConstant(
        method = "updateLightTexture",
        constant = @Constant(floatValue = 0.05f)
    )
    private float removeMinimumLight(float original) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return original;
        
        // No partial tick reaches a constant hook, so 1.0 stands in, and the factor may differ
        // slightly from the one the redirect computes in the same frame.
        float nightFactor = getNightFactor(level, 1.0f);
        return original * (1.0f - nightFactor);
    }

    /**
     * Only the first Vector3f(float, float, float) construction in updateLightTexture (ordinal 0)
     * is replaced; later ones keep their colours.
     */
    @Redirect(
        method = "updateLightTexture",
        at = @At(value = "NEW", target = "(FFF)Lorg/joml/Vector3f;", ordinal = 0)
    )
    private Vector3f replaceSkyColor(float r, float g, float b) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return new Vector3f(r, g, b);

        float nightFactor = getNightFactor(level, 1.0f);
        
        // Grey level taken from the red component
        float greyValue = r;
        
        // Lerp from the original color to grey based on how "night" it is
        r = r + (greyValue - r) * nightFactor;
        g = g + (greyValue - g) * nightFactor;
        b = b + (greyValue - b) * nightFactor;
        
        // For example, r=0.2, g=0.3, b=0.6 at a factor of 0.5 become (0.2, 0.25, 0.4); at a factor
        // of 1 all three equal r.
        return new Vector3f(r, g, b);
    }

    @ModifyConstant(
        method = "updateLightTexture",
        constant = @Constant(floatValue = 0.04f)
    )
    private float removeFinalLift(float original) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return original;
        
        float nightFactor = getNightFactor(level, 1.0f);
        return original * (1.0f - nightFactor);
    }
}
