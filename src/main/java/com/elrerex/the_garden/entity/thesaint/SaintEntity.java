/*
 * Runs a server-side presence that hops around the nearest player instead of walking, and counts
 * down to m_146870_ once it decides to vanish. Each m_8119_ call drifts five 0–1 mood values,
 * sometimes reshuffles one of three exclusive modes (observing, lingering, approaching), then
 * offsets its position by a step whose direction and length come from that mode and those moods.
 * Whether the player's view points at it drives two opposed counters that decide when it whistles
 * and when beginDisappear starts. trySpawn is a separate static entry that places one on the
 * surface 30 to 100 blocks from a player.
 */
package com.elrerex.the_garden.entity.thesaint;

import com.elrerex.the_garden.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class SaintEntity extends Mob {

    /**
     * Looked up again on every update within 160 blocks; when null, the rest of that update is
     * skipped.
     */
    private Player target;

    /**
     * Decremented once per update; playWhistle does nothing while it is positive and resets it to
     * 600 plus a draw below 1400.
     */
    private int whistleCooldown;
    /**
     * visibleTicks and unseenTicks reset each other, so at most one of them is non-zero after any
     * update.
     */
    private int visibleTicks;
    private int unseenTicks;
    /**
     * Zero means no vanish is pending; beginDisappear sets 8, and the update that brings it back
     * to zero calls m_146870_.
     */
    private int vanishCooldown;

    /**
     * Starts at 8 plus a draw below 50, then is replaced on every behaviour reshuffle.
     */
    private int stareTolerance;
    private int movementCooldown;
    /**
     * Starts at zero, so the very first update already picks a mode.
     */
    private int behaviorShuffleCooldown;

    private boolean initialized;

    /**
     * updateBehaviorState clears all three and then sets exactly one, so updateMovement takes at
     * most one of its mode branches.
     */
    private boolean observing;
    private boolean approaching;
    private boolean lingering;

    private float curiosity;
    private float fear;
    private float attachment;
    private float instability;

    private float presence;

    /**
     * Accumulated heading for lingering and for presence kicks; only its direction is used,
     * because updateMovement normalises it before scaling.
     */
    private float driftX;
    private float driftZ;

    /**
     * Every mood gets an independent random draw here, so two instances start with different
     * temperaments.
     */
    public SaintEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.f_19811_ = true;
        this.f_21364_ = 0;

        this.curiosity = f_19796_.m_188501_();
        this.fear = f_19796_.m_188501_();
        this.attachment = f_19796_.m_188501_();
        this.instability = f_19796_.m_188501_();
        this.presence = f_19796_.m_188501_();

        this.stareTolerance = 8 + f_19796_.m_188503_(50);
    }

    @Override
    protected void m_8099_() { }

    /**
     * Three attribute overrides on top of PathfinderMob.m_21552_, including 0.0 for f_22279_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0)
                .m_22268_(Attributes.f_22279_, 0.0)
                .m_22268_(Attributes.f_22277_, 256.0);
    }

    @Override
    public void m_8119_() {
        // The superclass runs first; everything below is then limited to the server and resets
        // motion to Vec3.f_82478_.
        super.m_8119_();
        if (m_9236_().f_46443_) return;

        this.m_20256_(Vec3.f_82478_);

        // Moods, mode and cooldowns advance before the player lookup, so they keep changing even
        // when no player is in range.
        updateEmotions();
        updateBehaviorState();

        if (whistleCooldown > 0) whistleCooldown--;
        if (movementCooldown > 0) movementCooldown--;

        // The vanish countdown is also handled before the lookup, so a started disappearance still
        // finishes if the player leaves.
        if (vanishCooldown > 0) {
            vanishCooldown--;
            if (vanishCooldown <= 0) {
                this.m_146870_();
            }
        }

        target = m_9236_().m_45930_(this, 160.0D);
        if (target == null) return;

        if (!initialized) {
            initialized = true;
            this.m_146922_(f_19796_.m_188501_() * 360f);
        }

        double distance = m_20270_(target);
        boolean looking = isPlayerLooking(target);

        updateMovement(distance, looking);

        if (!looking) {
            unseenTicks++;
            visibleTicks = 0;

            // A whistle is only considered after more than 80 updates in a row unseen; with
            // presence 1 and attachment 1 the per-update chance is 0.002 + 0.004 + 0.003 = 0.009.
            if (unseenTicks > 80) {
                float chance = 0.002f +
                        presence * 0.004f +
                        attachment * 0.003f;

                if (f_19796_.m_188501_() < chance) {
                    playWhistle();
                }
            }
        } else {
            visibleTicks++;
            unseenTicks = 0;
        }

        // With fear 0.5 and curiosity 0.2 this is 5 + 9 − 2 = 12 blocks; with fear 0 and curiosity
        // 1 it is −5, so this retreat can never fire.
        double retreatDistance = 5.0 + fear * 18.0 - curiosity * 10.0;

        if (distance < retreatDistance &&
                f_19796_.m_188501_() < (0.4f + fear * 0.5f)) {

            beginDisappear();
            // Returning skips the stare check and the yaw and drift effects for this update.
            return;
        }

        // No return follows, so later effects still run; a repeat beginDisappear call while a
        // countdown is pending changes nothing.
        if (visibleTicks > stareTolerance &&
                f_19796_.m_188501_() < (0.3f + instability * 0.5f)) {

            beginDisappear();
        }

        if (instability > 0.82f && f_19796_.m_188501_() < 0.003f) {
            this.m_146922_(f_19796_.m_188501_() * 360f);
        }

        if (presence > 0.7f &&
                !looking &&
                f_19796_.m_188501_() < 0.002f) {

            driftX += (f_19796_.m_188501_() - 0.5f) * 8f;
            driftZ += (f_19796_.m_188501_() - 0.5f) * 8f;
        }
    }

    /**
     * Each mood takes a small random-walk step scaled differently, for instance at most 0.006 for
     * instability, and is then bounded to 0..1 through Mth.m_14036_.
     */
    private void updateEmotions() {

        curiosity += (f_19796_.m_188501_() - 0.5f) * 0.008f;
        fear += (f_19796_.m_188501_() - 0.5f) * 0.006f;
        attachment += (f_19796_.m_188501_() - 0.5f) * 0.004f;
        instability += (f_19796_.m_188501_() - 0.5f) * 0.012f;
        presence += (f_19796_.m_188501_() - 0.5f) * 0.003f;

        curiosity = Mth.m_14036_(curiosity, 0f, 1f);
        fear = Mth.m_14036_(fear, 0f, 1f);
        attachment = Mth.m_14036_(attachment, 0f, 1f);
        instability = Mth.m_14036_(instability, 0f, 1f);
        presence = Mth.m_14036_(presence, 0f, 1f);

        // Only curiosity, fear and instability can be reseeded outright; attachment and presence
        // change only by the small steps above.
        if (f_19796_.m_188501_() < 0.0009f) curiosity = f_19796_.m_188501_();
        if (f_19796_.m_188501_() < 0.0006f) fear = f_19796_.m_188501_();
        if (f_19796_.m_188501_() < 0.0004f) instability = f_19796_.m_188501_();
    }

    private void updateBehaviorState() {

        if (behaviorShuffleCooldown > 0) {
            behaviorShuffleCooldown--;
            return;
        }

        // Keeps each chosen mode for 40 plus a draw below 120 updates.
        behaviorShuffleCooldown = 40 + f_19796_.m_188503_(120);

        observing = false;
        approaching = false;
        lingering = false;

        float roll = f_19796_.m_188501_();

        // Curiosity and instability push the roll toward approaching, fear toward observing; roll
        // 0.2 with curiosity 1, fear 0 and instability 0 becomes 0.55, which selects lingering.
        roll += curiosity * 0.35f;
        roll -= fear * 0.25f;
        roll += instability * 0.15f;

        if (roll < 0.33f) {
            observing = true;
        } else if (roll < 0.66f) {
            lingering = true;
        } else {
            approaching = true;
        }

        // With curiosity 0.5 and attachment 0.25 the bound is 8 + 30 + 10 = 48; the int casts
        // truncate, so 0.99 × 60 gives 59.
        stareTolerance = 4 +
                f_19796_.m_188503_(
                        8 +
                                (int)(curiosity * 60f) +
                                (int)(attachment * 40f)
                );
    }

    private void updateMovement(double distance, boolean looking) {

        if (movementCooldown > 0) return;

        // Positions change only every 10 plus a draw below 40 updates, not on every update.
        movementCooldown = 10 + f_19796_.m_188503_(40);

        if (target == null) return;

        Vec3 move = Vec3.f_82478_;

        Vec3 toPlayer =
                target.m_20182_().m_82546_(m_20182_());

        // The vertical gap is dropped before normalising, so a player far above or below does not
        // shorten the horizontal step.
        toPlayer = new Vec3(
                toPlayer.f_82479_,
                0,
                toPlayer.f_82481_
        ).m_82541_();

        if (approaching) {
            // Moves toward the player by 1.5 to 6.5 blocks, depending on curiosity.
            move = toPlayer.m_82490_(
                    1.5 + curiosity * 5.0
            );
        }

        if (observing) {
            // The negative factor moves away from the player, by 2 up to 9 blocks as fear rises.
            move = toPlayer.m_82490_(
                    -2.0 - fear * 7.0
            );
        }

        if (lingering) {

            driftX += (f_19796_.m_188500_() - 0.5) * 4.0;
            driftZ += (f_19796_.m_188500_() - 0.5) * 4.0;

            // Lingering always steps a fixed 2 blocks along the accumulated drift heading,
            // wherever the player is.
            move = new Vec3(
                    driftX,
                    0,
                    driftZ
            ).m_82541_().m_82490_(2.0);
        }

        if (looking &&
                instability > 0.7f &&
                f_19796_.m_188501_() < 0.30f) {

            // Reverses whichever step was chosen, so an approach can become a retreat while the
            // player is watching.
            move = move.m_82490_(-1.0);
        }

        double nextX = m_20185_() + move.f_82479_;
        double nextZ = m_20189_() + move.f_82481_;

        // Y, yaw and pitch are passed through unchanged; only X and Z get the offset.
        this.m_7678_(
                nextX,
                m_20186_(),
                nextZ,
                m_146908_(),
                m_146909_()
        );
    }

    private void beginDisappear() {

        // The guard stops repeated triggers from pushing the 8-update countdown back.
        if (vanishCooldown > 0) return;

        vanishCooldown = 8;

        m_6842_(true);
    }

    protected void playWhistle() {

        if (whistleCooldown > 0) return;

        whistleCooldown =
                600 + f_19796_.m_188503_(1400);

        m_9236_().m_5594_(
                null,
                m_20183_(),
                ModSounds.whistle.get(),
                SoundSource.AMBIENT,
                1.3f,
                0.75f + f_19796_.m_188501_() * 0.2f
        );
    }

    private boolean isPlayerLooking(Player player) {

        Vec3 look =
                player.m_20154_().m_82541_();

        Vec3 direction =
                this.m_146892_()
                        .m_82546_(player.m_146892_())
                        .m_82541_();

        // Both vectors are normalised, so this is the cosine of the angle between the player's
        // view and the line to this entity.
        double dot =
                look.m_82526_(direction);

        double distance =
                this.m_20270_(player);

        double threshold;

        // The farther away the player is, the wider the view cone that counts as looking
        if (distance > 48.0) {
            // Cosines 0.72, 0.82 and 0.92 correspond to about 44, 35 and 23 degrees; a distance of
            // exactly 48 falls into the middle band.
            threshold = 0.72;
        } else if (distance > 20.0) {
            threshold = 0.82;
        } else {
            threshold = 0.92;
        }

        return dot > threshold;
    }

    public static boolean trySpawn(
            ServerLevel level,
            ServerPlayer player,
            EntityType<?> type
    ) {

        // Only about 8 percent of calls get past this gate.
        if (level.f_46441_.m_188501_() > 0.08f) {
            return false;
        }

        double angle =
                level.f_46441_
                        .m_188500_() * (float) (Math.PI * 2);

        // Gives a ring 30 to 100 blocks out, at a random angle around the player.
        double distance =
                30 +
                        level.f_46441_.m_188500_() * 70;

        double x =
                player.m_20185_() +
                        Math.cos(angle) * distance;

        double z =
                player.m_20189_() +
                        Math.sin(angle) * distance;

        BlockPos surface =
                level.m_5452_(
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        BlockPos.m_274561_(x, player.m_20186_(), z)
                );

        // The m_45527_ check is made on the block above the heightmap result, not on the result
        // itself.
        if (!level.m_45527_(surface.m_7494_()))
            return false;

        // The cast throws if the given type creates anything other than a SaintEntity.
        SaintEntity saint =
                (SaintEntity)
                        type.m_20615_(level);

        if (saint == null) return false;

        // Centred on the block and one block above the surface position, facing a random yaw.
        saint.m_7678_(
                surface.m_123341_() + 0.5,
                surface.m_123342_() + 1,
                surface.m_123343_() + 0.5,
                level.f_46441_.m_188501_() * 360f,
                0
        );

        level.m_7967_(saint);

        return true;
    }

    @Override
    public boolean m_6052_() {
        return false;
    }

    @Override
    public boolean m_20067_() {
        return true;
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    public boolean m_142066_() {
        return false;
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    @Override
    public boolean m_6469_(
            DamageSource source,
            float amount
    ) {
        // Returns false for every source and amount without calling the superclass.
        return false;
    }

    @Override
    protected void m_7355_(
            BlockPos pos,
            BlockState state
    ) { }
}
