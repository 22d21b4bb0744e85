package com.elrerex.the_garden.effects;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ScaryEffects extends DimensionSpecialEffects {

    public static final ResourceLocation ID = new ResourceLocation("the_garden", "darkness");

    public ScaryEffects() {
        super(167.0F,
                true,
                DimensionSpecialEffects.SkyType.NORMAL,
                false,
                false);
    }

    /**
     * Fog color stays dark during both day and night.
     * <p>
     * Day and night colors are the same, so the result is always the same
     * near-black color regardless of the sun height.
     */
    @Override
    public Vec3 m_5927_(Vec3 color, float sunBrightness) {
        Vec3 dayFog = new Vec3(0.05F, 0.05F, 0.05F);
        Vec3 nightFog = new Vec3(0.05F, 0.05F, 0.05F);

        double factor = sunBrightness * 0.9 + 0.1;

        return new Vec3(
                nightFog.f_82479_ + (dayFog.f_82479_ - nightFog.f_82479_) * factor,
                nightFog.f_82480_ + (dayFog.f_82480_ - nightFog.f_82480_) * factor,
                nightFog.f_82481_ + (dayFog.f_82481_ - nightFog.f_82481_) * factor
        );
    }

    /**
     * Determines if the dimension has thick fog at the given position.
     * Always true here, so the whole dimension is foggy.
     */
    @Override
    public boolean m_5781_(int x, int z) {
        return true;
    }
}
