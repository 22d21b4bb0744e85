// Stand-in (plain) for Minecraft 1.20.1 com.mojang.math.Axis: rotations about the x, y and z axes as JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    /** XP */
    Axis f_252529_ = radians -> new Quaternionf().rotationX(radians);
    /** YP */
    Axis f_252436_ = radians -> new Quaternionf().rotationY(radians);
    /** ZP */
    Axis f_252403_ = radians -> new Quaternionf().rotationZ(radians);

    /** Internal: the rotation by this many radians. */
    Quaternionf rotation(float radians);

    /** rotationDegrees */
    default Quaternionf m_252977_(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
