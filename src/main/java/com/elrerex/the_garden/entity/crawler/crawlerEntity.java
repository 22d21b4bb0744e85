package com.elrerex.the_garden.entity.crawler;

import com.elrerex.the_garden.config.ModConfig;
import com.elrerex.the_garden.network.NetworkHandler;
import com.elrerex.the_garden.network.packets.ForceKickPacket;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class crawlerEntity extends Monster {

    private static final Set<String> VALID_NAMES = new HashSet<>(Arrays.asList(
            "me", "us", "you", "roman"
    ));

    private static final Set<String> KILL_NAMES = new HashSet<>(Arrays.asList(
            "oskar", "tilda", "bram"
    ));

    private static final EntityDataAccessor<Integer> STATE =
            SynchedEntityData.m_135353_(crawlerEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> PHASE =
            SynchedEntityData.m_135353_(crawlerEntity.class, EntityDataSerializers.f_135028_);

    private ServerPlayer targetPlayer;
    private int attachTimer = 0;
    private int vanishTicks = -1;
    private int repositionCooldown = 0;
    private boolean answeredCorrectly = false;

    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState runAnimationState = new AnimationState();
    public final AnimationState covereyesAnimationState = new AnimationState();

    public crawlerEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (vanishTicks > 0) {
            vanishTicks--;

            m_20256_(Vec3.f_82478_);

            if (vanishTicks == 0) {
                this.m_6842_(false);
            }
            return;
        }

        if (m_9236_().f_46443_) {
            setupAnimationStates();
            return;
        }

        if (repositionCooldown > 0) {
            repositionCooldown--;
        }

        if (targetPlayer == null || !targetPlayer.m_6084_() || targetPlayer.m_9236_() != m_9236_()) targetPlayer = findBestTarget();
        if (targetPlayer == null) return;

        if (getState() == State.WATCH) {
            handleWatch();
        }

        if (getState() == State.ATTACHED) {
            handleAttach();
        }
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        if (targetPlayer != null) {
            NetworkHandler.sendOverlay(targetPlayer, false);
        }
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        super.m_142687_(reason);
        if (!m_9236_().f_46443_ && targetPlayer != null) {
            NetworkHandler.sendOverlay(targetPlayer, false);
        }
    }

    private void handleWatch() {
        if (targetPlayer == null) return;

        boolean isSeen = isPlayerLookingAt(targetPlayer);

        // If player sees it, attach, chase or vanish
        if (isSeen) {
            // 1% chance to attach on sight
            if (f_19796_.m_188501_() < 0.01f) {
                startAttach();
                return;
            }

            // Otherwise, half the time chase
            if (f_19796_.m_188501_() < 0.5f) {
                chasePlayer();
            } else {
                // Or vanish back into darkness
                this.m_146870_();
            }
            return;
        }

        // Player doesn't see it -> Chase logic
        chasePlayer();

        // Attach when close behind player
        if (isBehindPlayer(targetPlayer) && this.m_20270_(targetPlayer) < 2.5) {
            startAttach();
        }
    }

    private void chasePlayer() {
        if (targetPlayer == null) return;

        // Move to a point behind the player with a small random offset:
        // player position - player direction * 2
        Vec3 look = targetPlayer.m_20252_(1.0f);
        Vec3 targetPos = targetPlayer.m_20182_().m_82546_(look.m_82490_(2.0)).m_82520_(
                f_19796_.m_188583_() * 0.5, 0, f_19796_.m_188583_() * 0.5
        );

        // Path there with the navigation
        this.m_21573_().m_26519_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 1.35); // Fast speed
    }

    private void startAttach() {
        this.setState(State.ATTACHED);
        this.attachTimer = 200;
        this.answeredCorrectly = false;

        this.m_20242_(true);
        // Freeze movement logic
        this.m_20256_(Vec3.f_82478_);

        // Start covering eyes
        this.covereyesAnimationState.m_216977_(f_19797_);

        targetPlayer.m_213846_(Component.m_237113_("<UM3203> Who am I?"));
        NetworkHandler.sendOverlay(targetPlayer, true);
        m_5496_(SoundEvents.f_12320_, 4.0F, 0.7F);
    }

    private void handleAttach() {
        if (targetPlayer == null) {
            this.m_146870_();
            return;
        }

        // Stick to player eye/face position
        Vec3 look = targetPlayer.m_20154_();
        Vec3 pos = targetPlayer.m_20182_().m_82520_(0, targetPlayer.m_20192_() - 0.3, 0)
                .m_82549_(look.m_82490_(0.3)); // Slightly in face

        this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);

        // Timer countdown
        attachTimer--;

        // If timer runs out without correct answer, force-kill after 10 seconds
        if (attachTimer <= 0 && !answeredCorrectly) {
            killPlayer();
        }
    }


    private ServerPlayer findBestTarget() {
        List<ServerPlayer> players = m_9236_().m_7654_().m_6846_().m_11314_();
        ServerPlayer best = null;
        double bestScore = Double.NEGATIVE_INFINITY;

        for (ServerPlayer p : players) {
            if (p.m_21224_() || p.m_9236_() != m_9236_()) continue;

            double dist = p.m_20270_(this);
            if (dist > 60) continue;

            boolean seen = isPlayerLookingAt(p);

            // Score: Prefer close and unseen players
            double score = 0;
            score += 60 - dist; // Closer is better
            if (!seen) score += 30; // Unseen is preferred for stalking
            score += f_19796_.m_188500_() * 10; // Randomness

            if (score > bestScore) {
                bestScore = score;
                best = p;
            }
        }
        return best;
    }

    private boolean isBehindPlayer(ServerPlayer player) {
        Vec3 playerLook = player.m_20252_(1.0f).m_82541_();
        Vec3 toEntity = m_20182_().m_82546_(player.m_20182_()).m_82541_();
        double dot = playerLook.m_82526_(toEntity);
        // Dot product of -1 means directly behind
        // < -0.5 is roughly a 120 degree cone behind
        return dot < -0.5;
    }

    private boolean isPlayerLookingAt(ServerPlayer player) {
        Vec3 eyePos = player.m_146892_();
        Vec3 look = player.m_20252_(1.0F).m_82541_();

        // Vector from player eye to entity
        Vec3 toEntity = this.m_20182_().m_82546_(eyePos);
        double distance = toEntity.m_82553_();
        toEntity = toEntity.m_82541_();

        // Dot product check for "is in field of view" (>= 0.85 is within about 32 degrees of the view direction)
        double dot = look.m_82526_(toEntity);
        if (dot < 0.85) return false;

        // Raycast to check for obstructions (is the entity behind a wall?)
        Vec3 reach = eyePos.m_82549_(look.m_82490_(distance));

        // Block.COLLIDER checks against walls, trees, etc.
        // If the ray hits a block before reaching the entity, the player can't "see" it clearly
        BlockHitResult hitBlock = this.m_9236_().m_45547_(
                new ClipContext(
                        eyePos,
                        reach,
                        ClipContext.Block.COLLIDER,
                        ClipContext.Fluid.NONE,
                        player
                )
        );

        // If the ray hits nothing (MISS), the entity is visible. If it hits a Block (HIT), it's obscured.
        return hitBlock.m_6662_() == HitResult.Type.MISS;
    }

    private void setupAnimationStates() {
        if (this.getState() == State.ATTACHED) {
            this.covereyesAnimationState.m_216982_(this.f_19797_);
            this.idleAnimationState.m_216973_();
            this.walkAnimationState.m_216973_();
            this.runAnimationState.m_216973_();
        } else {
            this.idleAnimationState.m_216982_(this.f_19797_);
            this.walkAnimationState.m_216973_();
            this.runAnimationState.m_216973_();
            this.covereyesAnimationState.m_216973_();
        }
    }

    public enum State {WATCH, ATTACHED, TELEPORT_SCARE}

    public enum Phase {STALK, PLAY, HUNT}

    public State getState() {
        return State.values()[this.f_19804_.m_135370_(STATE)];
    }

    public void setState(State state) {
        this.f_19804_.m_135381_(STATE, state.ordinal());
    }

    public Phase getPhase() {
        return Phase.values()[this.f_19804_.m_135370_(PHASE)];
    }

    public void setPhase(Phase phase) {
        this.f_19804_.m_135381_(PHASE, phase.ordinal());
    }

    public void answer(ServerPlayer player, String text) {
        if (getState() != State.ATTACHED) return;
        if (targetPlayer == null) return;

        text = text.toLowerCase().trim();
        String correctName = player.m_36316_().getName().toLowerCase();

        if (text.equals(correctName)) {
            // Correct name - release
            releasePlayer();
            return;
        }

        // Check if text is a valid generic form
        if (VALID_NAMES.contains(text)) {
            releasePlayer();
        }

        if (KILL_NAMES.contains(text)) {
            hatePlayer();
        }

        // Wrong/Invalid answer - do nothing (wait for timeout to kill)
    }

    private void releasePlayer() {
        answeredCorrectly = true;
        targetPlayer.m_213846_(Component.m_237113_("<UM3203> You remember."));
        NetworkHandler.sendOverlay(targetPlayer, false);

        this.m_20242_(false); // Gravity back on
        this.covereyesAnimationState.m_216973_();

        // Find another victim immediately
        ServerPlayer old = targetPlayer;
        targetPlayer = null;

        // Find new target (anyone else in range)
        for (ServerPlayer p : m_9236_().m_7654_().m_6846_().m_11314_()) {
            if (p != old && p.m_9236_() == m_9236_() && !p.m_21224_() && p.m_20270_(this) < 40) {
                targetPlayer = p;
                setState(State.WATCH);
                return;
            }
        }

        // No one found, despawn
        this.m_146870_();
    }

    private void killPlayer() {
        if (targetPlayer != null) {
            NetworkHandler.sendOverlay(targetPlayer, false);
            this.covereyesAnimationState.m_216973_();
            targetPlayer.m_6469_(targetPlayer.m_269291_().m_269333_(this), Float.MAX_VALUE);
            targetPlayer.f_8906_.m_9942_(Component.m_237113_("You don't remember me."));
        }
        this.m_146870_();
    }

    private void hatePlayer() {
        if (targetPlayer != null) {
            NetworkHandler.sendOverlay(targetPlayer, false);
            this.covereyesAnimationState.m_216973_();
            targetPlayer.m_6469_(targetPlayer.m_269291_().m_269333_(this), Float.MAX_VALUE);
            // the target's own game closes (sent before the disconnect, which ends the connection)
            if (ModConfig.SERVER.cancrashgame.get()) {
                NetworkHandler.sendToPlayer(new ForceKickPacket("FUCK YOU", 0), targetPlayer);
            }
            targetPlayer.f_8906_.m_9942_(Component.m_237113_("FUCK YOU"));
        }
        this.m_146870_();
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12323_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12322_;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12320_;
    }

    public boolean m_6094_() {
        // Cannot be pushed
        return false;
    }

    @Override
    protected void m_6138_() {
        // Does not push other entities
    }

    @Override
    public boolean m_5829_() {
        return false; // Not collidable
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(STATE, State.WATCH.ordinal());
        this.f_19804_.m_135372_(PHASE, Phase.STALK.ordinal());
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22279_, 0.4)
                .m_22268_(Attributes.f_22277_, 60.0);
    }

    protected GroundPathNavigation createNavigation(Level level) {
        GroundPathNavigation nav = new GroundPathNavigation(this, level);
        nav.m_26477_(true);
        nav.m_148214_(true);
        return nav;
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return createNavigation(level);
    }
}
