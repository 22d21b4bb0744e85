package com.elrerex.the_garden.effects;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GardenEffects extends DimensionSpecialEffects {

    public static final ResourceLocation ID = new ResourceLocation("the_garden", "garden");

    public GardenEffects() {
        super(192.0F,
                true,
                DimensionSpecialEffects.SkyType.NORMAL,
                false,
                false);
    }

    /**
     * Fog color blends from a near-black night color to white during the day,
     * based on the sun height passed by Minecraft.
     * <p>
     * The input color is ignored.
     */
    @Override
    public Vec3 m_5927_(Vec3 color, float sunBrightness) {
        Vec3 dayFog = new Vec3(1.0, 1.0, 1.0);
        Vec3 nightFog = new Vec3(0.05, 0.05, 0.05);

        double factor = sunBrightness * 0.9 + 0.1;

        // Interpolate between night and day colors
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
