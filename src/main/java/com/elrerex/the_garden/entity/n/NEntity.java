/*
 * A server-side mob that each call picks a player by distance and accumulated count, turns to face
 * them, and moves through a state machine: it waits while watched, keeps a 7–9.5 block band while
 * unwatched, freezes when looked at, and calls m_146870_ when the player is within 2.2 blocks or
 * the state reaches LEAVE. forceDialog switches to a scripted mode that stops movement, fixes on
 * one player and broadcasts a fixed sequence of lines with jittered spacing, moving into view when
 * line of sight is blocked. After the last line and a pause of roughly 200 calls, it sets LEAVE.
 * All of this is driven from m_8119_, which sends each call either to handleDialog or to the state
 * switch.
 */
package com.elrerex.the_garden.entity.n;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class NEntity extends PathfinderMob {

    /**
     * Per-UUID count incremented on every call a player is the target; each count adds 2 to the
     * score, so e.g. a player 30 blocks away with 20 counts (score 10) beats one 5 blocks away
     * with none (score -5).
     */
    private final Map<UUID, Integer> interactionMemory = new HashMap<>();
    private UUID preferredTarget;

    /**
     * Recomputed every call outside dialog, and pinned to dialogTarget during it.
     */
    private ServerPlayer currentTarget;

    /**
     * Consecutive calls the target has not been looking; reset to 0 on any looking call.
     */
    private int notLookingTicks = 0;
    private int stareTime = 0;
    /**
     * While positive, APPROACH keeps navigation stopped.
     */
    private int moveCooldown = 0;

    private boolean wasLookedAt = false;

    private State state = State.OBSERVE;
    private int stateTimer = 0;
    
    /**
     * True from startDialog until the player comes within 3.5 blocks or the sequence and its
     * closing pause end.
     */
    private boolean dialogMode = false;
    private int dialogTimer = 0;
    private int dialogIndex = 0;
    private int dialogLineTimer = 0;
    /**
     * Holds two different counts: the short gap after each line and the closing pause once every
     * line is sent.
     */
    private int dialogPause = 0;
    private boolean waitingForNextLine = false;
    /**
     * Initialised once and never reset, so only the first dialog waits 40 calls before any line.
     */
    private int wait = 40;   
    private int afterDialogTimer = 0;

    private ServerPlayer dialogTarget;

    /**
     * Rebuilt from scratch by startDialog.
     */
    private final List<DialogLine> dialogSequence = new ArrayList<>();

    public NEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40)
                .m_22268_(Attributes.f_22279_, 0.32)
                .m_22268_(Attributes.f_22277_, 64);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new OpenDoorGoal(this, true));
    }

    protected GroundPathNavigation createNavigation(Level level) {
        GroundPathNavigation nav = new GroundPathNavigation(this, level);
        nav.m_26477_(true);
        nav.m_148214_(true);
        return nav;
    }

    /**
     * Skips a player when m_5833_() is true, m_6084_() is false, or they are over 128 blocks away;
     * ties keep the earlier player, and null comes back when nobody qualifies.
     */
    private ServerPlayer getBestTarget(ServerLevel level) {

        List<ServerPlayer> players = level.m_6907_();

        ServerPlayer best = null;
        double bestScore = Double.NEGATIVE_INFINITY;

        for (ServerPlayer p : players) {

            if (p.m_5833_() || !p.m_6084_()) continue;

            double dist = p.m_20270_(this);

            if (dist > 128) continue;

            int memory = interactionMemory.getOrDefault(p.m_20148_(), 0);

            double score = -dist + (memory * 2.0);

            if (score > bestScore) {
                bestScore = score;
                best = p;
            }
        }

        return best;
    }

    /**
     * Runs on every call with a target, including during dialog, so the count tracks time spent
     * targeted.
     */
    private void updateMemory(ServerPlayer player) {
        UUID id = player.m_20148_();
        interactionMemory.put(id, interactionMemory.getOrDefault(id, 0) + 1);
        preferredTarget = id;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().f_46443_) return;

        ServerLevel level = (ServerLevel) this.m_9236_();

        if (dialogMode) {
            currentTarget = dialogTarget;
        } else {
            currentTarget = getBestTarget(level);
        }

        if (currentTarget == null) return;

        updateMemory(currentTarget);

        if (dialogMode) {
            // Navigation is stopped on each dialog call, before and after the initial wait.
            this.m_21573_().m_26573_();

            if (wait > 0) {
                wait--;
                return;
            }

            handleDialog(level, currentTarget);
            return;
        }

        stateTimer++;

        faceTarget(currentTarget);

        double dist = currentTarget.m_20270_(this);
        boolean looking = isPlayerLookingAtMe(currentTarget);

        if (!looking) {
            notLookingTicks++;
        } else {
            notLookingTicks = 0;
        }

        if (moveCooldown > 0) moveCooldown--;

        if (dialogMode) {
            return;
        }

        // Checked before the switch, so any state ends here once the player is within 2.2 blocks.
        if (dist < 2.2) {
            this.m_146870_();
            return;
        }

        switch (state) {

            case OBSERVE -> {
                faceTarget(currentTarget);

                // OBSERVE is the starting state and ends the first call the player looks away.
                if (!looking) {
                    state = State.APPROACH;
                }
            }

            case APPROACH -> {
                faceTarget(currentTarget);

                double idealMin = 7.0;
                double idealMax = 9.5;

                // notLookingTicks is 0 whenever looking is true, so this freezes on any call where
                // the player looks.
                if (looking && notLookingTicks < 2) {
                    state = State.FREEZE;
                    this.m_21573_().m_26573_();
                    return;
                }

                // With no cooldown, an 8% chance per call starts a 20–59 call pause.
                if (moveCooldown <= 0 && this.f_19796_.m_188501_() < 0.08f) {
                    moveCooldown = 20 + this.f_19796_.m_188503_(40);
                    this.m_21573_().m_26573_();
                    return;
                }

                if (moveCooldown > 0) {
                    this.m_21573_().m_26573_();
                    return;
                }

                Vec3 dir = currentTarget.m_20182_().m_82546_(this.m_20182_()).m_82541_();

                if (dist > idealMax) {
                    // Paths to the point 7 blocks short of the player along the line between them
                    // at speed 1.1; e.g. at distance 12 the mob heads about 5 blocks closer.
                    Vec3 targetPos = currentTarget.m_20182_().m_82546_(dir.m_82490_(idealMin));
                    this.m_21573_().m_26519_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 1.1);
                }

                else if (dist < idealMin) {
                    Vec3 away = this.m_20182_().m_82546_(currentTarget.m_20182_()).m_82541_();
                    Vec3 backPos = this.m_20182_().m_82549_(away.m_82490_(2.5));
                    // Steps 2.5 blocks directly away from the player at speed 1.0.
                    this.m_21573_().m_26519_(backPos.f_82479_, backPos.f_82480_, backPos.f_82481_, 1.0);
                }

                else if (this.f_19796_.m_188501_() < 0.02f) {
                    // Inside the band, a 2% chance per call moves up to 1 block on x and z at
                    // speed 0.6.
                    Vec3 strafe = new Vec3(
                    (this.f_19796_.m_188500_() - 0.5) * 2,
                    0,
                    (this.f_19796_.m_188500_() - 0.5) * 2
                    );

                    Vec3 move = this.m_20182_().m_82549_(strafe);
                    this.m_21573_().m_26519_(move.f_82479_, move.f_82480_, move.f_82481_, 0.6);
                }

                else {
                    this.m_21573_().m_26573_();
                }
            }

            case FREEZE -> {
                faceTarget(currentTarget);

                if (!looking) {
                    state = State.APPROACH;
                }
            }

            // LEAVE is set only by handleDialog; dialogMode is false by then, so the next call
            // reaches this case, while DIALOG needs no case because dialog calls return earlier.
            case LEAVE -> {
                this.m_146870_();
            }
        }

        if (dialogMode) {
            this.m_21573_().m_26573_();
            return;
        }
    }

    private void faceTarget(ServerPlayer target) {

        Vec3 dir = target.m_20182_().m_82546_(this.m_20182_());

        double dx = dir.f_82479_;
        double dz = dir.f_82481_;

        // atan2 gives the angle from +x in degrees, and subtracting 90 makes a target straight
        // along +z give yaw 0 and one along +x give -90.
        float yaw = (float)(Math.atan2(dz, dx) * (180 / Math.PI)) - 90f;

        this.m_146922_(yaw);
        this.f_20883_ = yaw;
        this.f_20885_ = yaw;
    }

    public void forceDialog(ServerPlayer player) {
        startDialog(player);
        System.out.println("dialog31");
    }

    /**
     * Only dialogTimer and dialogIndex are reset; dialogLineTimer, dialogPause, waitingForNextLine
     * and wait keep their previous values.
     */
    private void startDialog(ServerPlayer player) {
    System.out.println("dialog");
        dialogTarget = player;

        dialogMode = true;
        dialogTimer = 0;
        dialogIndex = 0;
        state = State.DIALOG;

        dialogSequence.clear();

        // Each number is the base count of calls before that line goes out; the 22 lines total
        // 2350 before jitter.
        dialogSequence.add(new DialogLine("youre looking at me like i did something wrong", 80));
        dialogSequence.add(new DialogLine("i didnt push him you know that right", 90));
        dialogSequence.add(new DialogLine("it was already falling apart before i touched anything", 100));

        dialogSequence.add(new DialogLine("they always forget that part", 90));
        dialogSequence.add(new DialogLine("the group was unstable i just corrected it", 100));
        dialogSequence.add(new DialogLine("someone had to decide what was real", 110));

        dialogSequence.add(new DialogLine("E always wanted to fix things that were already broken", 90));
        dialogSequence.add(new DialogLine("he left because he couldnt handle the truth of it", 100));

        dialogSequence.add(new DialogLine("R wasnt supposed to fall like that", 90));
        dialogSequence.add(new DialogLine("but he chose who to trust", 100));

        dialogSequence.add(new DialogLine("L just made it obvious earlier than i did", 90));
        dialogSequence.add(new DialogLine("i didnt separate them i just stopped the noise", 100));

        dialogSequence.add(new DialogLine("people call it control when they dont understand structure", 110));
        dialogSequence.add(new DialogLine("i understand structure", 120));

        dialogSequence.add(new DialogLine("youre still listening thats good", 100));
        dialogSequence.add(new DialogLine("most dont last this long", 110));

        dialogSequence.add(new DialogLine("if they were still here theyd agree with me", 120));
        dialogSequence.add(new DialogLine("they always did eventually", 120));

        dialogSequence.add(new DialogLine("dont think too hard about it", 110));
        dialogSequence.add(new DialogLine("thinking makes things collapse faster", 120));

        dialogSequence.add(new DialogLine("im not wrong", 140));
        dialogSequence.add(new DialogLine("i was never wrong", 160));
    }

    private void handleDialog(ServerLevel level, ServerPlayer player) {
        
        dialogTimer++;
        this.m_21573_().m_26573_();
        faceTarget(player);
        this.m_20334_(0, -0.08, 0);

        // Coming within 3.5 blocks ends the dialog at once with a broadcast and m_146870_.
        if (player.m_20270_(this) < 3.5) {
            dialogMode = false;
            sendAll(level, "<xKingOfEverything32> fuck you.");
            this.m_146870_();
            return;
        }

        // Navigation was stopped above, so while sight is blocked the path is requested again on
        // every call.
        if (!isVisible(level, player)) {
            Vec3 move = findVisiblePosition(player);
            this.m_21573_().m_26519_(move.f_82479_, move.f_82480_, move.f_82481_, 1.2);
        }

        // After the last line dialogPause starts at 0–19 and counts up past 200, so LEAVE comes
        // about 181–201 calls later.
        if (dialogIndex >= dialogSequence.size()) {
            dialogPause++;

            if (dialogPause > 200) {
                dialogMode = false;
                state = State.LEAVE;
            }
                return;
        }

        DialogLine line = dialogSequence.get(dialogIndex);

        if (!waitingForNextLine) {

            dialogLineTimer++;

            // Jitter is re-rolled on every call, so the threshold moves; e.g. base 80 with a roll
            // of 5 gives 75, and the floor is 20.
            int adjustedDelay = line.delay + this.f_19796_.m_188503_(20) - 10;

            if (dialogLineTimer >= Math.max(20, adjustedDelay)) {
                sendAll(level, "<xKingOfEverything32> " + line.text);

                dialogIndex++;
                dialogLineTimer = 0;
                // The gap then counts up until it passes 10, taking 1 to 11 calls depending on
                // this start value.
                dialogPause = this.f_19796_.m_188503_(20);

                waitingForNextLine = true;
            }

        } else {
            dialogPause++;

            if (dialogPause > 10) {
                waitingForNextLine = false;
                dialogPause = 0;
            }
        }
    }

    private void sendAll(ServerLevel level, String msg) {
        MinecraftServer server = level.m_7654_();
        server.m_6846_().m_240416_(
                Component.m_237113_(msg),
                false
        );
    }

    /**
     * Casts a ray between the two m_146892_ points against block colliders and any fluid, so the
     * view counts as clear only when nothing is hit.
     */
    private boolean isVisible(ServerLevel level, ServerPlayer player) {
        Vec3 start = player.m_146892_();
        Vec3 end = this.m_146892_();

        HitResult hit = level.m_45547_(new ClipContext(
            start, end,
            ClipContext.Block.COLLIDER,
            ClipContext.Fluid.ANY,
            player
        ));

        return hit.m_6662_() == HitResult.Type.MISS;
    }

    /**
     * A dot above 0.75 is roughly within 41 degrees, and there is no line-of-sight test, so walls
     * do not stop a freeze.
     */
    private boolean isPlayerLookingAtMe(ServerPlayer player) {
        Vec3 look = player.m_20252_(1.0F).m_82541_();
        Vec3 toEntity = this.m_20182_().m_82546_(player.m_20182_()).m_82541_();

        return look.m_82526_(toEntity) > 0.75;
    }

    private Vec3 findVisiblePosition(ServerPlayer player) {
        Vec3 look = player.m_20154_();
        // The cross product of look with straight up gives the sideways axis; e.g. facing +z it is
        // -x, so the target lies 4 blocks behind, 2 toward -x and 1 up.
        Vec3 side = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();

        return player.m_20182_()
            .m_82549_(look.m_82490_(-4))
            .m_82549_(side.m_82490_(2))
            .m_82520_(0, 1, 0);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        return createNavigation(level);
    }

    /**
     * DIALOG is assigned by startDialog but never read by the switch.
     */
    private enum State {
        OBSERVE,
        APPROACH,
        FREEZE,
        LEAVE,
        DIALOG
    }

    /**
     * delay is counted in m_8119_ calls and jittered in handleDialog.
     */
    private static class DialogLine {
        String text;
        int delay;

        DialogLine(String text, int delay) {
            this.text = text;
            this.delay = delay;
        }
    }
}
