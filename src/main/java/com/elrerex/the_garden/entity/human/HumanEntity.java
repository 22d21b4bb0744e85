/*
 * A PathfinderMob that, when the level's f_46443_ flag is false, overwrites its own velocity on
 * every m_8119_ call so that it drifts along a slowly turning random heading, sometimes hops, and
 * faces along that heading. The heading angle rot and its turn rate rotA belong to each instance,
 * are seeded from the entity's f_19796_ source, and change only inside wanderAI. createAttributes
 * supplies the attribute builder, and m_6037_ gives the base class the ground navigation built by
 * createNavigation.
 */
package com.elrerex.the_garden.entity.human;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class HumanEntity extends PathfinderMob {

    // ===== WANDER STATE =====
    private float rot = f_19796_.m_188501_() * (float) Math.PI * 2;
    /**
     * rotA is how far rot advances on each call, and it starts at (draw + 1) * 0.01: a draw of 0.5
     * gives 0.015.
     */
    private float rotA = (f_19796_.m_188501_() + 1) * 0.01f;

    private float timeOffset = f_19796_.m_188501_() * 1000f;

    public HumanEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.23D);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Everything below is skipped while f_46443_ is set, so wanderAI only drives the entity
        // where that flag is false.
        if (m_9236_().f_46443_) return;

        wanderAI();
    }

    // ===== WANDER AI =====
    private void wanderAI() {

        // jitter rotation slightly
        rot += rotA;
        // The 1% decay on each call keeps the turn rate from building up without bound, and the
        // next line adds a small kick of either sign: the difference of two draws times a third,
        // scaled by 0.08.
        rotA *= 0.99f;
        rotA += (f_19796_.m_188501_() - f_19796_.m_188501_()) * f_19796_.m_188501_() * 0.08f;

        // The vector (sin rot, cos rot) has length 1, so scaling it by speed gives a horizontal
        // speed of exactly 0.23 in any direction: for rot = 0 the motion is (0, yVel, 0.23).
        float xa = (float) Math.sin(rot);
        float za = (float) Math.cos(rot);
        float speed = 0.23f;

        // Keeping the current vertical component means only the horizontal part is replaced,
        // unless the hop below sets yVel to 0.5.
        double yVel = m_20184_().f_82480_;

        // jump sometimes while on the ground
        if (m_20096_() && f_19796_.m_188501_() < 0.10f) {
            yVel = 0.5D;
        }

        if (m_20096_()) {
            speed = 0.23f;
        }

        m_20334_(xa * speed, yVel, za * speed);

        // rotate entity toward walking direction
        float yaw = (float) (Math.atan2(za, xa) * (180 / Math.PI)) - 90;
        // Subtracting 90 degrees from atan2(za, xa) turns the heading into a yaw: rot = 0 gives
        // atan2(1, 0) = 90, so the yaw is 0, and rot = π/2 gives atan2(0, 1) = 0, so the yaw is
        // -90.
        m_146922_(yaw);
        m_5616_(yaw);
        m_5618_(yaw);
    }

    // ===== PATH NAV =====
    protected GroundPathNavigation createNavigation(Level level) {
        GroundPathNavigation nav = new GroundPathNavigation(this, level);
        nav.m_26477_(true); // allow opening doors
        nav.m_148214_(true);
        return nav;
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // createNavigation carries no @Override, so this method is the only path that reaches it.
        return createNavigation(level);
    }
}
