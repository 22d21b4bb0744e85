// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.renderer.DimensionSpecialEffects: a dimension's sky/fog settings, kept by id as registered at start-up.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public abstract class DimensionSpecialEffects {
    /**
     * Starts empty, unlike the game, which registers the overworld, nether and end effects, so
     * byId gives null for those ids.
     */
    private static final Map<ResourceLocation, DimensionSpecialEffects> BY_ID = new LinkedHashMap<>();

    private final float cloudLevel;
    private final boolean hasGround;
    private final SkyType skyType;
    private final boolean forceBrightLightmap;
    private final boolean constantAmbientLight;

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
        this.cloudLevel = cloudLevel;
        this.hasGround = hasGround;
        this.skyType = skyType;
        this.forceBrightLightmap = forceBrightLightmap;
        this.constantAmbientLight = constantAmbientLight;
    }

    /** getBrightnessDependentFogColor */
    public abstract Vec3 m_5927_(Vec3 color, float sunBrightness);

    /** isFoggyAt */
    public abstract boolean m_5781_(int x, int z);

    /** Internal: RegisterDimensionSpecialEffectsEvent puts the mod's effects here. */
    public static void register(ResourceLocation id, DimensionSpecialEffects effects) {
        BY_ID.put(id, effects);
    }

    /** Internal: the effects registered under the id, or null. */
    public static DimensionSpecialEffects byId(ResourceLocation id) {
        return BY_ID.get(id);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[clouds " + cloudLevel + ", ground " + hasGround + ", sky " + skyType
                + ", bright lightmap " + forceBrightLightmap + ", constant ambient " + constantAmbientLight + "]";
    }

    public enum SkyType { NONE, NORMAL, END }
}
