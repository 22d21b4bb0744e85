/*
 * Runs a server-side state machine for a mob that reacts to whether the nearest player within 64
 * blocks is looking at it. Two synched integers carry the state: STATE holds the current state, 0
 * to 5, and LIFE counts updates since that state was entered. Each update advances LIFE, adjusts
 * tension and may switch state when the mob is seen or by chance. It then dispatches on the state
 * to standing still, chasing, breaking blocks, teleporting near the player or removing itself.
 * onStateEnter fires once per change, tracked through lastState, and the public getters let the
 * client model animate from the same synched values.
 */
package com.elrerex.the_garden.entity.stalker;

import com.elrerex.the_garden.ModSounds;
import com.elrerex.the_garden.network.NetworkHandler;
import com.elrerex.the_garden.network.packets.ForceKickPacket;
import com.elrerex.the_garden.network.packets.RunPacket;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class StalkerEntity extends PathfinderMob{

    /**
     * Both start at 0; every place that sets STATE also resets LIFE to 0, so LIFE always measures
     * time spent in the current state.
     */
    private static final EntityDataAccessor<Integer> STATE  = SynchedEntityData.m_135353_(StalkerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> LIFE = SynchedEntityData.m_135353_(StalkerEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Stays false until the first update in which the player is looking; that update jumps to a
     * pickState result and skips the rest.
     */
    private boolean initialized = false;
    /**
     * Rises by 2 each update while watched and falls by 1 otherwise, never below 0.
     */
    private int tension = 0;
    /**
     * Counts chase message rounds spent within 5 blocks of the player; round 1 sends a kick packet
     * and a count above 20 removes the mob.
     */
    private int kicktime = 0;
    /**
     * Set to 20 by each teleport that goes through and decremented once per update; while nonzero,
     * teleportNear returns without moving.
     */
    private int teleportCooldown = 0;

    /**
     * Starts at -1, which no state uses, so the first update always treats the current state as
     * newly entered.
     */
    private int lastState = -1;


    /**
     * Only blocks in this set are destroyed by tryBreakFrontArea, and it also decides whether a
     * group of targets is broken at all.
     */
    private static final Set<Block> BREAKABLE_BLOCKS = Set.of(
            Blocks.f_50440_,
            Blocks.f_50493_,
            Blocks.f_50069_,
            Blocks.f_50652_,
            Blocks.f_49992_,
            Blocks.f_49994_,

            Blocks.f_50154_,
            Blocks.f_50484_,
            Blocks.f_50485_,
            Blocks.f_50486_,
            Blocks.f_50487_,
            Blocks.f_50488_,

            Blocks.f_50058_,
            Blocks.f_50185_,

            Blocks.f_50050_,
            Blocks.f_50052_,
            Blocks.f_50051_,
            Blocks.f_50053_,
            Blocks.f_50054_,
            Blocks.f_50055_
    );

    public StalkerEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22279_, 0.35)
                .m_22268_(Attributes.f_22277_, 100.0);
    }

    //open door goal
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));
    }

    //register states
    @Override
    protected void m_8097_() {
        // The super call comes first so the inherited data entries are defined before STATE and
        // LIFE are added.
        super.m_8097_();
        this.f_19804_.m_135372_(STATE, 0);
        this.f_19804_.m_135372_(LIFE, 0);
    }

    /**
     * True when the mob's eyes sit inside a narrow cone around the player's view and no blocking
     * block lies between their eyes. The dot product of the two unit vectors must reach 0.85,
     * which is about 32 degrees off the line of sight.
     */
    private boolean playerIsLooking(Player player) {
        Vec3 look = player.m_20154_().m_82541_();
        Vec3 toMob = this.m_146892_().m_82546_(player.m_146892_()).m_82541_();

        if (look.m_82526_(toMob) < 0.85) return false;

        // Ray from the player's eyes to the mob's eyes, tested against block collision shapes and
        // ignoring fluids; a miss means a clear view.
        HitResult hit = this.m_9236_().m_45547_(new ClipContext(
                player.m_146892_(),
                this.m_146892_(),
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player
        ));

        // Only the first block hit is examined, so a see-through block in front of an opaque one
        // still counts as a clear view.
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos pos = ((BlockHitResult) hit).m_82425_();
            BlockState state = this.m_9236_().m_8055_(pos);

            if (state.m_60713_(Blocks.f_50058_) || state.m_60713_(Blocks.f_50185_)) {
                return true; // see-through blocks don't block vision
            }

            return false; // block vision normally
        }

        return true;
    }

    /**
     * After each character, with a 30% chance, appends a code point from U+0300 to U+034F, which
     * lie in the combining diacritical marks block and stack on the preceding letter.
     */
    private String corrupt(String input) {
        StringBuilder out = new StringBuilder();
        for (char c : input.toCharArray()) {
            out.append(c);
            if (this.f_19796_.m_188501_() < 0.3f) {
                out.append((char)(768 + this.f_19796_.m_188503_(80))); // glitch accent
            }
        }
        return out.toString();
    }

    private void creepySound() {
        // Pitch falls in [0.5, 3.0) and volume in [0.3, 1.8), so each call sounds different.
        float pitch = 0.5f + this.f_19796_.m_188501_() * 2.5f;
        float volume = 0.3f + this.f_19796_.m_188501_() * 1.5f;
        this.m_9236_().m_5594_(null, this.m_20183_(), ModSounds.STRESS.get(), SoundSource.AMBIENT, volume,pitch);
    }


    //state machine
    @Override
    public void m_8119_() {
        // Everything after this is server-only and needs a player within 64 blocks; without one,
        // LIFE and all timeouts below pause.
        super.m_8119_();

        if (this.m_9236_().f_46443_) return;

        Player player = this.m_9236_().m_45930_(this, 64.0);
        if (player == null) return;

        // LIFE is incremented before any state logic, so each per-state limit counts this update;
        // the branches below may still overwrite it with 0.
        int life = this.f_19804_.m_135370_(LIFE) + 1;
        this.f_19804_.m_135381_(LIFE, life);

        if (playerIsLooking(player)){
            tension += 2;
        }else {
            tension = Math.max(0, tension-1);
        }

        // The state picked here gets its onStateEnter on the next update, because this return
        // skips the dispatch.
        if (!initialized && playerIsLooking(player)) {
            initialized = true;
            this.f_19804_.m_135381_(STATE, pickState()); // big jump scare
            this.f_19804_.m_135381_(LIFE, 0);
            return;
        }

        boolean isLooking = playerIsLooking(player);

        // A 0.3% chance per watched update to switch to state 5, which takes effect below in this
        // same update because STATE is read afterwards.
        if (isLooking && f_19796_.m_188501_() < 0.003f) {
            this.f_19804_.m_135381_(STATE, 5);
            this.f_19804_.m_135381_(LIFE, 0);
        }

        if (teleportCooldown > 0){
            teleportCooldown--;
        }

        int state = this.f_19804_.m_135370_(STATE);

        if(state != lastState){
            onStateEnter(state);
            lastState = state;
        }

        // Stare: holds still, has a 0.2% chance per update to teleport, and while watched has a
        // 10% chance per update to start a chase.
        if (state == 0) {
            this.m_20256_(Vec3.f_82478_);

            if (f_19796_.m_188501_() < 0.002f) {
                teleportNear(player);
            }

            if (isLooking && f_19796_.m_188501_() < 0.1f) {
                this.f_19804_.m_135381_(STATE, 2);
                this.f_19804_.m_135381_(LIFE, 0);
            }
        }

        // Morph: holds still and reapplies two short effects each update, then removes itself once
        // LIFE passes 40, the point where getProgress reaches 1.
        if (state == 1) {
            this.m_20256_(Vec3.f_82478_);

            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 20, 2, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 10, 2, false, false));

            if (life > 40) this.m_146870_();
        }

        if (state == 2) {
            // Chase velocity is set first, so the 3% branch below cancels this update's movement;
            // inside it a watched mob has a further 0.5% chance to teleport.
            chase(player, false);

            if (f_19796_.m_188501_() < 0.03f) {
                this.m_20256_(Vec3.f_82478_);

                if (playerIsLooking(player) && f_19796_.m_188501_() < 0.005f) {
                    teleportNear(player);
                }
            }

            if (life > 120) this.m_146870_();
        }

        // Rage chase: faster chase plus breaking blocks between the mob and the player, removed
        // after LIFE 100.
        if (state == 3) {
            chase(player, true);
            tryBreakFrontArea(player);
            if (life > 100) this.m_146870_();
        }

        // False peace: calls m_6842_(true) for the first 20 updates, then teleports, clears the
        // flag and re-rolls the state, which can land on 4 again. The teleport does nothing if the
        // cooldown is still running.
        if (state == 4) {
            if (life < 20) {
                this.m_6842_(true);
            } else {
                teleportNear(player);
                this.m_6842_(false);
                System.out.println("hi");
                this.f_19804_.m_135381_(STATE, pickState()); // big jump scare
                this.f_19804_.m_135381_(LIFE, 0);
            }
        }
        // Replaces the block at the mob's own position with a fixed block's default state, then
        // removes the mob.
        if (state == 5) {
                BlockPos pos = this.m_20183_();
                this.m_9236_().m_46597_(pos, Blocks.f_50095_.m_49966_());
                this.m_146870_();
        }

        // Runs after the dispatch: a watched chaser has a 0.1% chance per update to teleport, send
        // a kick packet reading YOU LOOKED and remove itself.
        if (state == 2 && isLooking && f_19796_.m_188501_() < 0.001f) {

            teleportNear(player);

            if (player instanceof ServerPlayer sp) {
                NetworkHandler.sendToPlayer(
                        new ForceKickPacket("YOU LOOKED", 40),
                        sp
                );
            }
            this.m_146870_();
        }

        // Only state 0 can reach this, since the other states are removed or re-rolled at lower
        // LIFE values.
        if (life > 400) {
            this.m_146870_();
        }

    }

    private void onStateEnter(int state) {
        // States 0, 4 and 5 have no entry effect.
        switch (state) {
            case 1 -> {
                this.m_5496_(ModSounds.STALKER_MORPH.get(), 1.2f, 0.2f);
            }
            case 2, 3 -> {
                creepySound();
            }
        }
    }


    /**
     * Weights are 65% morph, 15% false peace, 10% chase, 7% rage and 3% stare; for example r = 0.7
     * passes 0.65 but not 0.8 and gives state 4.
     */
    private int pickState() {
        float r = f_19796_.m_188501_();

        if (r < 0.65f) return 1; // morph (jump scare)
        if (r < 0.8f) return 4; // false peace
        if (r < 0.9f) return 2; // chase
        if (r < 0.97f) return 3; // rage chase

        return 0; // stare
    }



    /**
     * Sets velocity straight at the player's position rather than pathing. Speed is the player's
     * own speed plus 0.2, or 0.35 in rage, so a player moving at 0.3 is followed at 0.65 in rage.
     * Under 0.1 blocks the offset is left unnormalized, so movement shrinks toward zero.
     */
    private void chase(Player player, boolean rage) {
        Vec3 dir = player.m_20182_().m_82546_(this.m_20182_());
        double dist = dir.m_82553_();

        if (dist > 0.1) {
            dir = dir.m_82541_();
        }

        double speed = player.m_20184_().m_82553_() + (rage ? 0.35 : 0.2);
        this.m_20256_(dir.m_82490_(speed));

        this.m_21391_(player, 180f, 180f);

        // Effects are reapplied on every call, while the messages and the RUN packet below go out
        // only when f_19797_ is a multiple of 20.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 10, 10, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 10, 5, false, false));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 2, false, false));

        if (player instanceof ServerPlayer sp) {
            if (this.f_19797_ % 20 == 0) {
                String[] msgs = {"RUN", "DON'T LOOK", "WHY DID YOU LOOK", "IT HURTS", "LOOK AT ME"};
                String msg = msgs[f_19796_.m_188503_(msgs.length)];

                if (f_19796_.m_188501_() < 0.5f) {
                    msg = corrupt(msg);
                }

                sp.m_5661_(
                        Component.m_237113_("<.> " + msg),
                        false
                );

                NetworkHandler.sendToPlayer(new RunPacket(RunPacket.Mode.RUN, 40, 1.0f), sp);

                // dist is measured at the start of the call; kicktime can rise only on message
                // rounds, at most once per 20 counts of f_19797_.
                if(dist < 5.0){
                    kicktime += 1;
                    if(kicktime == 1) {
                        NetworkHandler.sendToPlayer(
                                new ForceKickPacket("RUN FASTER", 40),
                                sp
                        );
                    }

                    if(kicktime > 20) this.m_146870_();
                }

            }

        }
    }

    /**
     * Picks x and z offsets from -6 to 5, re-rolling while both lie in -1..1 so it never lands in
     * the player's 3x3 column. It then walks down from the player's height through empty blocks,
     * stopping at the world's minimum height, and stands the mob centred one block above where it
     * stops. If the start block is not empty, the mob lands one above it with no upward search.
     */
    private void teleportNear(Player player) {
        if (teleportCooldown > 0) return;

        double dx, dz;
        do {
            dx = f_19796_.m_188503_(12) - 6;
            dz = f_19796_.m_188503_(12) - 6;
        } while (Math.abs(dx) < 2 && Math.abs(dz) < 2);

        double x = player.m_20185_() + dx;
        double z = player.m_20189_() + dz;

        BlockPos pos = BlockPos.m_274561_(x, player.m_20186_(), z);

        while (this.m_9236_().m_46859_(pos) && pos.m_123342_() > this.m_9236_().m_141937_()) {
            pos = pos.m_7495_();
        }

        this.m_6021_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);

        teleportCooldown = 20;
    }

    public int getState() {
        return this.f_19804_.m_135370_(STATE);
    }

    public int getLifeTicks() {
        return this.f_19804_.m_135370_(LIFE);
    }

    /**
     * LIFE plus the partial tick over 40, clamped to 0..1; for example LIFE 20 with partial 0.5
     * gives 0.5125.
     */
    public float getProgress(float partialTick) {
        float t = this.f_19804_.m_135370_(LIFE) + partialTick;
        return Mth.m_14036_(t / 40.0f, 0.0f, 1.0f);
    }

    /**
     * Targets the block one step from the mob along the axis direction closest to the player, at
     * three starting heights. Each height checks a 2x2 group: the start block, its sideways
     * neighbour and the two above them. The side vector is the perpendicular (-z, 0, x) rounded
     * per axis, so facing +x gives a +z neighbour.
     */
    private void tryBreakFrontArea(Player player) {
        if (this.m_9236_().f_46443_) return;

        Vec3 toPlayer = player.m_20182_().m_82546_(this.m_20182_()).m_82541_(); // towards the player
        Vec3 side = new Vec3(-toPlayer.f_82481_, 0, toPlayer.f_82479_).m_82541_();

        BlockPos base = this.m_20183_().m_121945_(
                Direction.m_122366_(toPlayer.f_82479_, 0, toPlayer.f_82481_)
        );

        // 3 heights (feet, waist, head)
        for (int dy = 0; dy <= 2; dy++) {
            BlockPos start = base.m_6630_(dy);

            // 2-wide (left + right)
            BlockPos[] targets = new BlockPos[]{
                    start,
                    start.m_7918_((int) Math.round(side.f_82479_), 0, (int) Math.round(side.f_82481_)),
                    start.m_7494_(),
                    start.m_7494_().m_7918_((int) Math.round(side.f_82479_), 0, (int) Math.round(side.f_82481_))
            };

            boolean foundValid = false;

            // first pass: check if any is breakable
            for (BlockPos pos : targets) {
                Block block = this.m_9236_().m_8055_(pos).m_60734_();
                if (BREAKABLE_BLOCKS.contains(block)) {
                    foundValid = true;
                    break;
                }
            }

            // The first height whose group holds a breakable block is cleared, dropping items, and
            // the scan stops, so one call breaks at most four blocks.
            if (foundValid) {
                // second pass: break everything (only breakable ones)
                for (BlockPos pos : targets) {
                    BlockState state = this.m_9236_().m_8055_(pos);
                    Block block = state.m_60734_();

                    if (BREAKABLE_BLOCKS.contains(block)) {
                        this.m_9236_().m_46953_(pos, true, this);
                    }
                }

                return; // done (no more scanning)
            }
        }
    }

    /**
     * Ground navigation, handed out through the overridden navigation factory below.
     */
    protected GroundPathNavigation createNavigation(Level level) {
        return new GroundPathNavigation(this, level);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return createNavigation(level);
    }


}
