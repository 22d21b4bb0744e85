/*
 * Animates a humanoid model from the entity's synched STATE and LIFE. After the base pose, all
 * part scales are reset so values set in one frame never carry into the next. State 1 adds
 * sinusoidal jitter that grows as getProgress rises. Every state from 2 up aims both arms at the
 * nearest player within 64 blocks and stretches them with distance and speed.
 */
package com.elrerex.the_garden.entity.stalker;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

public class StalkerModel extends HumanoidModel<StalkerEntity> {

    public StalkerModel(ModelPart root) {
        super(root);
    }

    @Override
    public void m_6973_(StalkerEntity mob,
                          float limbSwing,
                          float limbSwingAmount,
                          float ageInTicks,
                          float netHeadYaw,
                          float headPitch) {

        super.m_6973_(mob, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        resetScales();

        int state = mob.getState();
        float t = mob.getLifeTicks() + ageInTicks;
        float p = mob.getProgress(ageInTicks);

        // --- TARGET INFO ---
        Player target = mob.m_9236_().m_45930_(mob, 64.0);
        // With no player the offsets stay zero, so the state 2+ branch returns early at the
        // distance check.
        float dx = 0, dy = 0, dz = 0;

        if (target != null) {
            dx = (float) (target.m_20185_() - mob.m_20185_());
            dy = (float) (target.m_20188_() - mob.m_20188_());
            dz = (float) (target.m_20189_() - mob.m_20189_());
        }

        // =======================
        // MORPH (0 → 1)
        // =======================
        if (state == 1) {
            // Cubic ease: at p = 0.5 the jitter runs at only 0.125 of full strength.
            float k = p * p * p;

            this.f_102808_.f_104203_ += Mth.m_14031_(t * 8f) * 1.2f * k;
            this.f_102808_.f_104204_ += Mth.m_14031_(t * 9.5f) * 1.4f * k;
            this.f_102810_.f_104204_ += Mth.m_14031_(t * 4f) * 0.6f * k;

            this.f_102812_.f_104203_ += Mth.m_14031_(t * 6.2f) * 2.5f * k;
            this.f_102811_.f_104205_ += Mth.m_14031_(t * 7.1f) * 2.3f * k;

            this.f_102814_.f_104204_ += Mth.m_14031_(t * 5.4f) * 1.8f * k;
            this.f_102813_.f_104203_ += Mth.m_14031_(t * 6.7f) * 2.0f * k;

            // Math.max with 1 keeps these parts from shrinking, so negative halves of each sine
            // wave leave the scale at normal size.
            this.f_102812_.f_233553_ = Math.max(1.0f, 1.0f + Mth.m_14031_(t * 4.9f) * 0.8f * k);
            this.f_102811_.f_233554_ = Math.max(1.0f, 1.0f + Mth.m_14031_(t * 5.3f) * 1.2f * k);
            this.f_102814_.f_233555_ = Math.max(1.0f, 1.0f + Mth.m_14031_(t * 4.2f) * 0.7f * k);
            this.f_102813_.f_233553_ = Math.max(1.0f, 1.0f + Mth.m_14031_(t * 3.7f) * 0.6f * k);
        }

        // =======================
        // CHASE → RAGE (2 / 3)
        // =======================
        if (state == 2 || state >= 3) {
            // Full strength arrives at p = 2/3, sooner than the morph ease; p = 0.4 gives k = 0.6.
            float k = Mth.m_14036_(p * 1.5f, 0.0f, 1.0f);

            float dist = Mth.m_14116_(dx*dx + dy*dy + dz*dz);
            float horizontalDist = Mth.m_14116_(dx*dx + dz*dz);

            // Returning here also skips the stretch and head motion when the player overlaps the
            // mob.
            if (dist < 0.001f) return;

            // --- TARGET ANGLES ---
            float targetYaw = (float) Math.atan2(-dx, dz);
            float targetPitch = (float) -Math.atan2(dy, horizontalDist);

            // --- use BODY YAW ---
            float bodyYaw = mob.f_20883_ * 0.017453292F;
            // 0.017453292 is pi/180, turning the body yaw from degrees into radians so it can be
            // subtracted from the atan2 result.
            float relativeYaw = targetYaw - bodyYaw;

            // normalize angle [-PI, PI]
            relativeYaw = Mth.m_14177_((float) Math.toDegrees(relativeYaw)) * 0.017453292F;

            // --- CLAMP ROTATION ---
            relativeYaw = Mth.m_14036_(relativeYaw, -1.5f, 1.5f);
            // Yaw is kept within ±1.5 rad, about 86 degrees, and pitch within -1.5..1.0 rad, so
            // the arms never swing behind the body.
            targetPitch = Mth.m_14036_(targetPitch, -1.5f, 1.0f);

            // arm direction (flipped signs)
            this.f_102812_.f_104204_ = (-relativeYaw - 0.05f) * k;
            this.f_102811_.f_104204_  = (-relativeYaw + 0.05f) * k;

            // Pitch is shifted by -1.5 rad and scaled by k, so at k = 0 the arms get zero rotation
            // here.
            this.f_102812_.f_104203_ = (targetPitch - 1.5f) * k;
            this.f_102811_.f_104203_  = (targetPitch - 1.5f) * k;

            // idle animation
            this.f_102812_.f_104205_ = Mth.m_14031_(t * 6.0f) * 0.15f * k + 0.1f;
            this.f_102811_.f_104205_  = -Mth.m_14031_(t * 6.5f) * 0.15f * k - 0.1f;

            // arm stretch from distance and speed
            float reach = Mth.m_14036_(dist, 1.0f, 10.0f);
            // Distance clamped to 1..10, times k, plus twice the mob's speed; a player 4 blocks
            // away with k = 1 and speed 0.3 gives 1 + 4 + 0.6 = 5.6.
            float stretch = 1.0f + reach * k;

            float velocity = (float) mob.m_20184_().m_82553_();
            stretch += velocity * 2.0f;

            this.f_102812_.f_233554_ = stretch;
            this.f_102811_.f_233554_ = stretch;

            this.f_102810_.f_233554_ = 1.0f + k * 0.3f;
            this.f_102810_.f_104203_ = Mth.m_14031_(t * 3.0f) * 0.2f * k;

            // Adds the same head jitter terms as the morph on top of the base pose.
            this.f_102808_.f_104203_ += Mth.m_14031_(t * 8f) * 1.2f * k;
            this.f_102808_.f_104204_ += Mth.m_14031_(t * 9.5f) * 1.4f * k;
        }
    }

    /**
     * Sets all three scale fields of each of the six parts back to 1.
     */
    private void resetScales() {
        this.f_102808_.f_233553_ = 1;
        this.f_102808_.f_233554_ = 1;
        this.f_102808_.f_233555_ = 1;

        this.f_102810_.f_233553_ = 1;
        this.f_102810_.f_233554_ = 1;
        this.f_102810_.f_233555_ = 1;

        this.f_102812_.f_233553_ = 1;
        this.f_102812_.f_233554_ = 1;
        this.f_102812_.f_233555_ = 1;

        this.f_102811_.f_233553_ = 1;
        this.f_102811_.f_233554_ = 1;
        this.f_102811_.f_233555_ = 1;

        this.f_102814_.f_233553_ = 1;
        this.f_102814_.f_233554_ = 1;
        this.f_102814_.f_233555_ = 1;

        this.f_102813_.f_233553_ = 1;
        this.f_102813_.f_233554_ = 1;
        this.f_102813_.f_233555_ = 1;
    }
}
