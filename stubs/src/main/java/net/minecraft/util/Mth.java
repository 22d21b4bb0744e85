// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.util.Mth: the math helpers the mod calls.
package net.minecraft.util;

public class Mth {
    /** sin */
    public static float m_14031_(float a) {
        return (float) Math.sin(a);
    }

    /** sqrt */
    public static float m_14116_(float v) {
        return (float) Math.sqrt(v);
    }

    /** clamp(float) */
    public static float m_14036_(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }

    public static double clamp(double v, double min, double max) {
        return v < min ? min : Math.min(v, max);
    }

    /** ceil */
    public static int m_14165_(double v) {
        return (int) Math.ceil(v);
    }

    /** wrapDegrees: into [-180, 180) */
    public static float m_14177_(float deg) {
        float d = deg % 360f;
        if (d >= 180f) d -= 360f;
        if (d < -180f) d += 360f;
        return d;
    }
}
