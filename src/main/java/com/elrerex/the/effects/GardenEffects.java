/*
 * Client-only dimension sky effects registered under the ID "the:garden", with a cloud height of
 * 192. The fog colour is a blend between near-black and white driven by the sun height passed in.
 */
package com.elrerex.the.effects;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GardenEffects extends DimensionSpecialEffects {

    public static final ResourceLocation ID =
            new ResourceLocation("the", "garden");

    public GardenEffects() {
        super(
                192.0F,
                true,
                SkyType.NORMAL,
                false,
                false
        );
    }

    @Override
    public Vec3 m_5927_(Vec3 color, float sunHeight) {

        Vec3 dayFog = new Vec3(1.0, 1.0, 1.0);
        Vec3 nightFog = new Vec3(0.05, 0.05, 0.05);

        // Maps sun height onto a blend weight that never drops below 0.1: a height of 0 gives 0.1,
        // 1 gives pure white, and 0.5 gives 0.55, so each channel is 0.05 + 0.95 × 0.55 = 0.5725.
        double t = sunHeight * 0.9 + 0.1;

        return new Vec3(
                nightFog.f_82479_ + (dayFog.f_82479_ - nightFog.f_82479_) * t,
                nightFog.f_82480_ + (dayFog.f_82480_ - nightFog.f_82480_) * t,
                nightFog.f_82481_ + (dayFog.f_82481_ - nightFog.f_82481_) * t
        );
    }
    @Override
    public boolean m_5781_(int x, int z) {
        // Returns true for every x and z column, so position never changes the answer.
        return true;
    }

}
