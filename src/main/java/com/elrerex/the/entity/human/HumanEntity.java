/*
 * Moves the entity in a wandering drift instead of following paths: on each m_8119_ call where
 * f_46443_ is false, a heading rot turns by a decaying, randomly nudged rate rotA. The horizontal
 * velocity is set straight from that heading, with an occasional hop, and all three yaw setters
 * follow the direction of motion.
 */
package com.elrerex.the.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class HumanEntity extends PathfinderMob {

    /**
     * Random starting heading in radians, from 0 up to 2π.
     */
    private float rot = f_19796_.m_188501_() * (float)Math.PI * 2.0f;
    /**
     * Starting turn rate between 0.01 and 0.02 radians per call.
     */
    private float rotA = (f_19796_.m_188501_() + 1.0f) * 0.01f;
    private float timeOffset = f_19796_.m_188501_() * 1000.0f;

    public HumanEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0)
                .m_22268_(Attributes.f_22279_, 0.23);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (m_9236_().f_46443_) return;

        rot += rotA;
        // The 1% decay each call keeps rotA from growing without bound, while the added term (a -
        // b) * c * 0.08 stays between -0.08 and 0.08.
        rotA *= 0.99f;
        rotA += (f_19796_.m_188501_() - f_19796_.m_188501_()) * f_19796_.m_188501_() * 0.08f;

        float xa = (float)Math.sin(rot);
        float za = (float)Math.cos(rot);

        // Keeps the current vertical velocity unless a hop replaces it.
        double yVel = this.m_20184_().f_82480_;

        // While m_20096_ is true, each call has a 10% chance of setting an upward velocity of 0.5.
        if (this.m_20096_() && f_19796_.m_188501_() < 0.1f) {
            yVel = 0.5;
        }

        float speed = this.m_20096_() ? 0.23f : 0.23f;
        // xa and za are the sine and cosine of one angle, so the horizontal speed is always 0.23.
        this.m_20334_(xa * speed, yVel, za * speed);

        // facing direction
        float yaw = (float)(Math.atan2(za, xa) * 57.29577951308232) - 90.0f;
        this.m_146922_(yaw);
        this.m_5616_(yaw);
        this.m_5618_(yaw);
    }

    protected GroundPathNavigation createNavigation(Level level) {
        GroundPathNavigation nav =
                new GroundPathNavigation(this, level);

        nav.m_26477_(true);
        nav.m_148214_(true);

        return nav;
    }

    /**
     * Delegates to createNavigation, which returns a GroundPathNavigation with two flags set to
     * true.
     */
    protected PathNavigation m_6037_(Level level) {
        return this.createNavigation(level);
    }
}
