/*
 * A pathfinding mob chases the nearest player within 64 blocks and escalates against each player
 * through phases 0 to 2, kept in static maps keyed by player UUID and shared by every stalker.
 * When the chased player looks at it, phase 0 warns and removes the mob, while phase 1 and above
 * start a synced morph that freezes it in place. Each server update of a morph adds 2 to the
 * counter, reapplies effects and floods chat; in phase 2 it deals damage and then a lethal hit.
 * Phases fall by one every 12000 decay steps, and the renderer and model read the synced morph
 * flag and counter.
 */
package com.elrerex.the.entity.stalker;

import com.elrerex.the.ModSounds;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class StalkerEntity extends PathfinderMob {
    /**
     * Counts decay steps per player since the last phase change; it is static, so every stalker
     * near the same player advances the same counter.
     */
    private static final HashMap<UUID, Integer> PLAYER_PHASE_TIMER = new HashMap<>();
    /**
     * Number of floodChat calls still to skip before the next message is sent; it is per mob,
     * unlike the phase maps.
     */
    private int chatCooldown = 0;
    /**
     * Synced to clients so the model and renderer can distort the mob; nothing in this class sets
     * it back to false.
     */
    private static final EntityDataAccessor<Boolean> MORPHING = SynchedEntityData.m_135353_(StalkerEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Advanced by 2 on each server update while morphing; getMorphProgress divides by 80, so
     * progress is full after 40 updates.
     */
    private static final EntityDataAccessor<Integer> MORPH_TICKS = SynchedEntityData.m_135353_(StalkerEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Phase per player UUID, from 0 to 2; a missing entry counts as 0.
     */
    private static final HashMap<UUID, Integer> PLAYER_PHASE = new HashMap<>();

    private static final int PHASE_DECAY = 12000; // 10 minutes in ticks

    public StalkerEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    private int getPhase(Player player) {
        return PLAYER_PHASE.getOrDefault(player.m_20148_(), 0);
    }

    /**
     * Raises the phase by one up to a cap of 2, and always restarts the decay countdown.
     */
    private void increasePhase(Player player) {
        int phase = getPhase(player);
        if (phase < 2) {
            PLAYER_PHASE.put(player.m_20148_(), phase + 1);
        }
        PLAYER_PHASE_TIMER.put(player.m_20148_(), 0);
    }

    /**
     * Does nothing at phase 0. Otherwise, phase 2 drops to 1 after 12000 calls, then to 0 after
     * another 12000. Each stalker whose nearest player is this one calls it once per update, so
     * two stalkers halve the time.
     */
    private void tickPhaseDecay(Player player) {
        UUID id = player.m_20148_();

        int phase = getPhase(player);
        if (phase <= 0) {
            return;
        }

        int timer = PLAYER_PHASE_TIMER.getOrDefault(id, 0);
        timer++;

        if (timer >= PHASE_DECAY) {
            phase--;
            PLAYER_PHASE.put(id, phase);
            timer = 0;
        }

        PLAYER_PHASE_TIMER.put(id, timer);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0) // 20 hearts
                .m_22268_(Attributes.f_22279_, 0.5)
                .m_22268_(Attributes.f_22277_, 40.0);
    }

    @Override
    protected void m_8099_() {
        // Only floating and door opening are goals; chasing is driven directly from the update
        // method through navigation.
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(1, new OpenDoorGoal(this, false));
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Sets the defaults for both synced values: not morphing, counter 0.
        this.f_19804_.m_135372_(MORPHING, false);
        this.f_19804_.m_135372_(MORPH_TICKS, 0);
    }

    /**
     * The dot product of two unit vectors is the cosine of the angle between them, so 0.85 accepts
     * a view within about 32 degrees of the mob; the block-collider ray cast, which ignores
     * fluids, must then miss to confirm nothing solid is in between.
     */
    private boolean playerIsLooking(Player player) {
        // Check if the player is looking at the Stalker
        Vec3 look = player.m_20154_().m_82541_();
        Vec3 toMob = this.m_146892_().m_82546_(player.m_146892_()).m_82541_();

        if (look.m_82526_(toMob) < 0.85) {
            return false;
        }

        // Line of sight
        Vec3 start = player.m_146892_();
        Vec3 end = this.m_146892_();

        HitResult hit = this.m_9236_().m_45547_(new ClipContext(start, end,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player));

        return hit.m_6662_() == HitResult.Type.MISS;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Returns early on the client-side level so the phase maps, messages and damage are
        // handled once, on the server.
        if (this.m_9236_().f_46443_) return;

        // The target is picked again on every update, so it can change between updates.
        Player player = this.m_9236_().m_45930_(this, 64);
        if (player == null || !player.m_6084_()) return;

        tickPhaseDecay(player);

        // While morphing, the mob is held still and the effects are reapplied each update so they
        // never run out; the branch returns before the chase and look checks, so looking no longer
        // matters.
        if (isMorphing()) {
            int ticks = this.f_19804_.m_135370_(MORPH_TICKS) + 2;
            this.f_19804_.m_135381_(MORPH_TICKS, ticks);

            this.m_20256_(Vec3.f_82478_);

            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 4, false, false)); // 20 ticks Slowness 5
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 20, 1, false, false)); // 20 ticks Blindness II
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 40, 1, false, false)); // 40 ticks Nausea II

            if (isMorphing() && player instanceof ServerPlayer serverPlayer) {
                floodChat(serverPlayer);
            }

            // -------- KILL PHASE --------

            int phase = getPhase(player);

// Phase 2: start hurting the player
            if (phase >= 2 &&  ticks > 40 &&  ticks % 10 == 0) {

                // The counter starts at 0 and steps by 2, so in phase 2 damage of 8 lands at 50,
                // 60 and 70, three hits before the lethal step at 72.
                DamageSource source =
                        player.m_269291_().m_269425_();

                player.m_6469_(source, 8.0F);
            }

// Final kill
            if (phase >= 2 && ticks > 70 && player instanceof ServerPlayer serverPlayer ) {

                DamageSource killSource =
                        player.m_269291_().m_269333_(this);

                // Maximum float damage, then a garbled message is handed to the player's
                // connection and this mob is removed.
                player.m_6469_(killSource, Float.MAX_VALUE);

                String kicktext = "DONT LOOK AT ME";

                kicktext = corrupt(kicktext);
                serverPlayer.f_8906_.m_9942_(Component.m_237113_(kicktext));

                this.m_146870_();
            }
            return;
        }

        // Re-paths toward the player at speed factor 0.5 on every update that is not morphing.
        m_21573_().m_5624_(player, 0.5);

        if (playerIsLooking(player)) {

            // The phase is read before any change, so one sighting moves the player up at most one
            // phase.
            int phase = getPhase(player);

            //Phase 0: warn and vanish
            if (phase == 0) {
                // Send the message to the player
                if (player instanceof ServerPlayer serverPlayer) {
                    // The first sighting warns the player, plays a quiet low sound, raises the
                    // phase to 1 and removes this stalker.
                    serverPlayer.m_213846_(Component.m_237113_("DON'T LOOK AT ME"));
                }

                this.m_5496_(ModSounds.STALKER_MORPH.get(), 1.0F, 0.5F);

                increasePhase(player);
                this.m_146870_();
                return;
            }
            //Phase 1: morph
            if (phase == 1) {
                // Starts the morph with a reset counter and stopped navigation, and raises the
                // phase to 2, so this morph reaches the damage and kill steps.
                this.f_19804_.m_135381_(MORPHING, true);
                this.f_19804_.m_135381_(MORPH_TICKS, 0);
                this.m_21573_().m_26573_();

                this.m_5496_(ModSounds.STALKER_MORPH.get(), 2.0F, 0.4F);
                increasePhase(player);
                return;
            }

            // From phase 2 onward, a sighting restarts the morph without changing the phase or its
            // decay timer.
            this.f_19804_.m_135381_(MORPHING, true);
            this.f_19804_.m_135381_(MORPH_TICKS, 0);
            this.m_21573_().m_26573_();

            // Random pitch between 0.3 and 0.7.
            float pitch = 0.3f + this.f_19796_.m_188501_() * 0.4f;
            this.m_5496_(ModSounds.STALKER_MORPH.get(), 3.0F, pitch);
        }
    }

    /**
     * Sends at most one random line per call, then skips 1 to 3 calls; for example, a drawn
     * cooldown of 2 skips two calls and sends on the third.
     */
    private void floodChat(ServerPlayer player) {

        if (chatCooldown > 0) {
            chatCooldown--;
            return;
        }

        chatCooldown = 1 + this.f_19796_.m_188503_(3);

        String[] messages = {
                "DON'T LOOK",
                "TOO LATE",
                "IT HURTS",
                "STOP",
                "I AM HERE",
                "WHY DID YOU TURN",
                "YOU WERE NOT SUPPOSED TO SEE"
        };

        String msg = messages[this.f_19796_.m_188503_(messages.length)];

        // Once the counter passes 10, from the sixth morph update, the line is garbled.
        if (this.f_19804_.m_135370_(MORPH_TICKS) > 10) {
            msg = corrupt(msg);
        }

        player.m_213846_(Component.m_237113_(msg));
    }

    /**
     * Before each input char there is a 40% chance of inserting one extra char with a code from
     * 768 to 847, so the output keeps the input order and is between n and 2n chars long.
     */
    private String corrupt(String input) {

        StringBuilder out = new StringBuilder();

        for (char c : input.toCharArray()) {

            if (this.f_19796_.m_188501_() < 0.4f) {
                out.append((char)(768 + this.f_19796_.m_188503_(80)));
            }

            out.append(c);
        }

        return out.toString();
    }

    public boolean isMorphing() {
        return this.f_19804_.m_135370_(MORPHING);
    }

    /**
     * Raw counter used on the client as animation time.
     */
    public int getMorphTicks() {
        return this.f_19804_.m_135370_(MORPH_TICKS);
    }

    /**
     * Adds the partial value to the counter and divides by 80, clamped to 0..1; for example, 40
     * plus 0.5 gives about 0.506.
     */
    public float getMorphProgress(float partialTick) {
        return Mth.m_14036_((this.f_19804_.m_135370_(MORPH_TICKS) + partialTick) / 80.0F, 0.0F, 1.0F);
    }

    /**
     * Door opening and passing are both turned on for the ground navigation returned by m_6037_.
     */
    protected GroundPathNavigation createNavigation(Level level) {
        GroundPathNavigation nav = new GroundPathNavigation(this, level);
        nav.m_26477_(true);   // allow door opening
        nav.m_148214_(true);  // allow passing through doors
        return nav;
    }

    private void spawnMercyMessage(Player player) {
        if (this.m_9236_().f_46443_) return;

        String line1 = "I'll let you live";
        String line2 = "this time.";

        Vec3 look = player.m_20154_().m_82541_();

        double distance = 2.5;
        double x = player.m_20185_() + look.f_82479_ * distance;
        double y = player.m_20186_();
        double z = player.m_20189_() + look.f_82481_ * distance;

        BlockPos pos = BlockPos.m_274561_(x, y, z);

        if (!this.m_9236_().m_8055_(pos).m_247087_()) {
            pos = pos.m_7494_();
        }

        BlockState state = Blocks.f_50095_.m_49966_();

        int rotation = (int)((player.m_146908_() * 16.0F / 360.0F) + 0.5);
        rotation &= 0xF;
        state = state.m_61124_(StandingSignBlock.f_56987_, rotation);

        this.m_9236_().m_7731_(pos, state, 3);

        BlockEntity be = this.m_9236_().m_7702_(pos);

        if (be instanceof SignBlockEntity sign) {

            SignText text = sign.m_277142_()
                    .m_276913_(0, Component.m_237113_(line1))
                    .m_276913_(1, Component.m_237113_(line2))
                    .m_276913_(2, Component.m_237119_())
                    .m_276913_(3, Component.m_237119_());

            sign.m_276956_(text, true);
            sign.m_6596_();
        }
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return createNavigation(level);
    }
}
