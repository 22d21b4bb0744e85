/*
 * A server-side mob that lives for a fixed span and works through the nearest player within 64
 * blocks, using random rolls gated by countdown fields that m_8119_ decrements on each call.
 * Depending on distance and whether it is being watched, it repositions behind the player, plays a
 * sound, occasionally deals 2 damage, toggles a nearby door repeatedly, removes one of two block
 * types nearby, or places a block and writes distorted text on its SignBlockEntity. A running door
 * sequence takes over m_8119_ until it ends, holding back the other main behaviours. Damage from a
 * player sends a chat line, may spawn a StalkerEntity far behind them, and calls m_146870_.
 */
package com.elrerex.the_garden.entity.invisStalker;

import com.elrerex.the_garden.ModEntities;
import com.elrerex.the_garden.entity.stalker.StalkerEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class InvisStalkerEntity extends PathfinderMob {

    /**
     * Counts m_8119_ calls on the server side; once it passes 1200, m_146870_ is called and
     * nothing else runs that call.
     */
    private int lifetime = 0;
    /**
     * Gates the main behaviour rolls; reset to 40–99 each time they run, whatever the outcome.
     */
    private int behaviorCooldown = 0;

    // doors
    private int doorSpamTime = 0;
    /**
     * Position of the door being toggled, set together with doorSpamTime and cleared when
     * doorSpamTime reaches 0.
     */
    private BlockPos activeDoor = null;

    // environment
    private int torchCooldown = 0;
    /**
     * These two cooldowns are checked inside modifyTorch and writeSignMessage, not in m_8119_, so
     * a roll that reaches either method can still do nothing.
     */
    private int signCooldown = 0;

    // movement
    private int repositionCooldown = 0;

    /**
     * -1 means nothing pending; a positive value counts down once per call, and at 0 one
     * tryStartDoorSpam runs before it returns to -1.
     */
    private int delayedDoor = -1;

    // behavior trigger
    private int annoyance = 0;

    /**
     * One entry is chosen uniformly and passed through corrupt before it is written to a sign.
     */
    private static final String[] SIGN_MESSAGES = {
            "you missed it",
            "that wasnt me",
            "look again",
            "behind you",
            "stop checking",
            "too slow",
            "almost",
            "you heard that",
            "dont turn",
            "again"
    };

    public InvisStalkerEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_6842_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20)
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22277_, 64);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new OpenDoorGoal(this, false));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Returns early when the level's f_46443_ flag is set, so the counters and block edits
        // advance on one side only.
        if (this.m_9236_().f_46443_) return;

        lifetime++;
        annoyance++;

        // death timer
        if (lifetime > 1200) {
            this.m_146870_();
            return;
        }

        // cooldowns
        if (torchCooldown > 0) torchCooldown--;
        if (signCooldown > 0) signCooldown--;
        if (repositionCooldown > 0) repositionCooldown--;
        if (behaviorCooldown > 0) behaviorCooldown--;

        // Without a player from m_45930_ in range 64, only lifetime, annoyance and the cooldowns
        // move this call.
        Player player = this.m_9236_().m_45930_(this, 64);
        if (player == null) return;

        double distance = this.m_20270_(player);


        // Needs the player not watching and no reposition cooldown; e.g. at distance 10 the chance
        // per call is 10%, at distance 4 it is 0.3 × 0.1 = 3%.
        if (!isPlayerLookingAt(player) && repositionCooldown <= 0) {

            if (distance > 6 || f_19796_.m_188501_() < 0.3f) {
                if (f_19796_.m_188501_() < 0.1f) {
                    repositionBehind(player);
                    // Blocks further repositioning for 40–99 calls.
                    repositionCooldown = 40 + f_19796_.m_188503_(60);
                }
            }
        }

        // if player is close but not looking, random scare sound
        if (distance < 3 && !isPlayerLookingAt(player)) {
            // 10% per call while within 3 blocks and unwatched.
            if (f_19796_.m_188501_() < 0.1f) {
                this.m_5496_(SoundEvents.f_12320_, 1f, 0.5f);
            }
        }

        // rare hit when close
        if (distance < 2.5) {
            // 5% per call within 2.5 blocks, for 2 damage from a source built from this entity.
            if (f_19796_.m_188501_() < 0.05f) {
                player.m_6469_(this.m_9236_().m_269111_().m_269333_(this), 2f);
            }
        }
        
        // Decrementing before the zero test lets a value of 1 fire on this same call.
        if (delayedDoor > 0) delayedDoor--;

        if (delayedDoor == 0) {
            // Runs even while a door sequence is active, in which case the first door found
            // replaces activeDoor and its timer restarts.
            tryStartDoorSpam(player);
            delayedDoor = -1;
        }

        // continue door spam
        if (doorSpamTime > 0) {
            // flickerDoor toggles once per call, and the return below skips the main behaviours;
            // behaviorCooldown keeps counting down above, so those can resume on the first call
            // after the sequence.
            doorSpamTime--;
            flickerDoor();

            if (doorSpamTime == 0) {
                activeDoor = null;
            }
            return;
        }

        // main behaviors
        if (behaviorCooldown > 0) return;

        // Reset before any roll, so this block runs at most once every 40–99 calls.
        behaviorCooldown = 40 + f_19796_.m_188503_(60);

        // door spam attempt
        if (!isPlayerLookingAt(player) && f_19796_.m_188501_() < 0.3f) {
            // 30% chance per roll, only while unwatched.
            tryStartDoorSpam(player);
        }

        // 15% chance to schedule a door start 40–119 calls later, overwriting any pending
        // countdown.
        if (f_19796_.m_188501_() < 0.15f) {
            delayedDoor = 40 + f_19796_.m_188503_(80);
        }

        //environment modification
        if (annoyance > 200 && f_19796_.m_188501_() < 0.2f) {
            // annoyance grows every call and is never reset, so removal becomes possible after 200
            // calls and sign writing after 300.
            modifyTorch();
        }

        // sign messages to player
        if (annoyance > 300 && f_19796_.m_188501_() < 0.2f) {
            writeSignMessage(player);
        }
    }

    private void repositionBehind(Player player) {

        Vec3 look = player.m_20154_();

        // Subtracts the look vector scaled by 3–8 from the player's position, then adds horizontal
        // jitter in [-2, 2); e.g. facing +z with a scale of 5 lands 5 blocks behind. A pitched
        // look also shifts the target vertically, which safeTeleport partly absorbs.
        Vec3 pos = player.m_20182_()
                .m_82546_(look.m_82490_(3 + f_19796_.m_188503_(6)))
                .m_82520_(
                        (f_19796_.m_188500_() - 0.5) * 4,
                        0,
                        (f_19796_.m_188500_() - 0.5) * 4
                );

        safeTeleport(pos);
    }

    /**
     * Both the angle test and player.m_142582_(this) must pass; a dot above 0.95 means the entity
     * lies within about 18 degrees of the look direction.
     */
    private boolean isPlayerLookingAt(Player player) {
        Vec3 look = player.m_20154_().m_82541_();
        Vec3 toEntity = this.m_20182_().m_82546_(player.m_20182_()).m_82541_();

        double dot = look.m_82526_(toEntity);
        return dot > 0.95 && player.m_142582_(this);
    }

    /**
     * Scans from two blocks below to two above the rounded target and moves to the centre of the
     * lowest block where that block and the one above both pass m_60795_; if none qualifies, the
     * entity stays where it is.
     */
    private void safeTeleport(Vec3 target) {

        BlockPos pos = BlockPos.m_274446_(target);

        for (int y = -2; y <= 2; y++) {
            BlockPos check = pos.m_7918_(0, y, 0);

            if (m_9236_().m_8055_(check).m_60795_() &&
                    m_9236_().m_8055_(check.m_7494_()).m_60795_()) {

                this.m_6021_(
                        check.m_123341_() + 0.5,
                        check.m_123342_(),
                        check.m_123343_() + 0.5
                );
                return;
            }
        }
    }

    // door spam start
    private void tryStartDoorSpam(Player player) {

        BlockPos center = this.m_20183_();

        // Scans a 9×5×9 box around the entity, and the first DoorBlock in iteration order wins;
        // the player argument is not used.
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-4, -2, -4), center.m_7918_(4, 2, 4))) {

            BlockState state = this.m_9236_().m_8055_(pos);

            if (state.m_60734_() instanceof DoorBlock) {

                activeDoor = pos.m_7949_();
                // The sequence lasts 40–99 calls, with one toggle per call.
                doorSpamTime = 40 + f_19796_.m_188503_(60);

                m_9236_().m_5594_(
                        null,
                        pos,
                        SoundEvents.f_12627_,
                        this.m_5720_(),
                        1f,
                        0.8f
                );

                return;
            }
        }
    }

    // door spamming
    private void flickerDoor() {

        // If the stored block stopped being a door, nothing toggles but doorSpamTime still runs
        // out.
        if (activeDoor == null) return;

        BlockState state = this.m_9236_().m_8055_(activeDoor);

        if (!(state.m_60734_() instanceof DoorBlock)) return;

        // Reads the f_52727_ boolean and writes it back negated with flag 3, changing only the
        // block at activeDoor.
        boolean open = state.m_61143_(DoorBlock.f_52727_);

        this.m_9236_().m_7731_(
                activeDoor,
                state.m_61124_(DoorBlock.f_52727_, !open),
                3
        );
    }

    // disable torches nearby
    private void modifyTorch() {

        if (torchCooldown > 0) return;
        // Set before the search, so a miss still blocks another attempt for 120–239 calls.
        torchCooldown = 120 + f_19796_.m_188503_(120);

        BlockPos center = this.m_20183_();

        for (int i = 0; i < 6; i++) {

            // Samples up to 6 random offsets in a 5×3×5 box (-2..2, -1..1, -2..2); the first
            // matching block is passed to m_46961_ with false and the method stops, so at most one
            // block changes per call.
            BlockPos pos = center.m_7918_(
                    f_19796_.m_188503_(5) - 2,
                    f_19796_.m_188503_(3) - 1,
                    f_19796_.m_188503_(5) - 2
            );

            BlockState state = this.m_9236_().m_8055_(pos);

            if (state.m_60713_(Blocks.f_50081_) || state.m_60713_(Blocks.f_50082_)) {
                this.m_9236_().m_46961_(pos, false);
                return;
            }
        }
    }

    // send message using signs
    private void writeSignMessage(Player player) {

        if (signCooldown > 0) return;
        // Set before the search, giving 200–399 calls between attempts even when no spot is found.
        signCooldown = 200 + f_19796_.m_188503_(200);

        BlockPos center = this.m_20183_();

        for (int i = 0; i < 6; i++) {

            // Offsets run -3..2 on x and z, since nextInt(6) - 3 never reaches 3.
            BlockPos pos = center.m_7918_(
                    f_19796_.m_188503_(6) - 3,
                    0,
                    f_19796_.m_188503_(6) - 3
            );

            // find ground
            BlockPos ground = pos;
            // Walks down from the entity's height while the block passes m_60795_, stopping at the
            // level's m_141937_ floor; a solid start leaves ground at the start position.
            while (ground.m_123342_() > m_9236_().m_141937_()
                    && m_9236_().m_8055_(ground).m_60795_()) {
                ground = ground.m_7495_();
            }

            BlockPos placePos = ground.m_7494_();

            if (!m_9236_().m_8055_(placePos).m_60795_()) continue;
            // The spot above ground must pass m_60795_ and ground must pass m_280296_, or the next
            // sample is tried.
            if (!m_9236_().m_8055_(ground).m_280296_()) continue;

            m_9236_().m_7731_(placePos, Blocks.f_50095_.m_49966_(), 3);

            BlockEntity be = m_9236_().m_7702_(placePos);

            if (be instanceof SignBlockEntity sign) {

                String message = SIGN_MESSAGES[f_19796_.m_188503_(SIGN_MESSAGES.length)];

                SignText text = sign.m_277142_()
                        .m_276913_(0, Component.m_237113_(corrupt(message)));

                sign.m_276956_(text, true);
            }

            // Ends after the first placement even if no SignBlockEntity was found there.
            return;
        }
    }

    // text corruption effect
    private String corrupt(String text) {

        // Each character has a 30% chance to be preceded by one char with code 768–847, so "again"
        // can come out anywhere from 5 to 10 chars long.
        StringBuilder out = new StringBuilder();

        for (char c : text.toCharArray()) {

            if (f_19796_.m_188501_() < 0.3f) {
                out.append((char) (768 + f_19796_.m_188503_(80)));
            }

            out.append(c);
        }

        return out.toString();
    }

    /**
     * Used only through the m_6037_ override at the end of the class.
     */
    protected GroundPathNavigation createNavigation(Level level) {
        GroundPathNavigation nav = new GroundPathNavigation(this, level);
        nav.m_26477_(true);
        nav.m_148214_(true);
        return nav;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // Returns false for every fall regardless of the arguments.
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // super runs first, so damage applies normally and its result is what gets returned.
        boolean result = super.m_6469_(source, amount);
        if (!this.m_9236_().f_46443_ && source.m_7639_() instanceof Player player) {

            player.m_213846_(Component.m_237113_("I HATE YOU"));

            spawnStalkerBehind(player);
            this.m_146870_();
        }

        return result;
    }

    private void spawnStalkerBehind(Player player) {

        // Does nothing if any StalkerEntity is inside the player's bounding box grown by 64.
        List<StalkerEntity> stalkers = this.m_9236_().m_45976_(
                StalkerEntity.class,
                player.m_20191_().m_82400_(64)
        );

        if (!stalkers.isEmpty()) return;

        Vec3 look = player.m_20154_();

        // Aims 65–74 blocks opposite the player's look vector.
        Vec3 spawnPos = player.m_20182_().m_82546_(look.m_82490_(65 + f_19796_.m_188503_(10)));

        // ground check
        BlockPos pos = BlockPos.m_274446_(spawnPos);

        // Same two-below-to-two-above scan as safeTeleport; it stops at the first qualifying
        // height even if creation returned null, and spawns nothing when no height qualifies.
        for (int y = -2; y <= 2; y++) {
            BlockPos check = pos.m_7918_(0, y, 0);

            if (m_9236_().m_8055_(check).m_60795_() &&
                    m_9236_().m_8055_(check.m_7494_()).m_60795_()) {

                StalkerEntity stalker = ModEntities.STALKER_MOB.get().m_20615_(this.m_9236_());

                if (stalker != null) {
                    // Centred on the block, with rotation taken from player.m_146908_() and 0.
                    stalker.m_7678_(
                            check.m_123341_() + 0.5,
                            check.m_123342_(),
                            check.m_123343_() + 0.5,
                            player.m_146908_(),
                            0
                    );

                    this.m_9236_().m_7967_(stalker);
                }

                return;
            }
        }
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return createNavigation(level);
    }
}
