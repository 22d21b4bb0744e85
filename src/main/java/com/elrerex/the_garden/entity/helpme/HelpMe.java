/*
 * Runs a server-side mob that locks onto the nearest player within 64 blocks and moves through
 * four timed phases. In those phases it teleports near the player, broadcasts chat lines that grow
 * more garbled, applies effects and damage, and finally sends the player to the garden dimension
 * and removes itself. Per-player escalation is kept in a static map keyed by UUID and shared by
 * every instance. Each finished encounter adds one to it, which shortens phase times and raises
 * message, teleport and damage intensity. A static message cooldown is also shared across
 * instances.
 */
package com.elrerex.the_garden.entity.helpme;

import com.elrerex.the_garden.ModSounds;
import com.elrerex.the_garden.world.ModDimensions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class HelpMe extends Mob {
    /**
     * Counts ticks since the current phase began; every phase change resets it to 0, so the
     * lifeTicks == 1 check and the modulo schedules start over in each phase.
     */
    private int lifeTicks = 0;
    private int phase = 0; // 0 = normal, 1 = dark, 2 = talk, 3 = aggro
    /**
     * Counts down only when teleportCloser is called, not on every tick.
     */
    private int teleportCooldown = 0;
    /**
     * Never decreases: each tick raises it to at least twice the player's tries, and the phase 2
     * and 3 message schedules add one. It steers message choice, text corruption and teleport
     * distance.
     */
    private int talkLevel = 0;

    /**
     * These two counters reset each other, so at most one of them is nonzero after any tick.
     */
    private int unseenTicks = 0;
    private int staringTicks = 0;

    /**
     * Flipped with a 0.2% chance per tick once phase is 1 or more, but read only in phase 2.
     */
    private boolean invertedBehavior = false;
    private boolean playedChaseSound = false;

    private float accumulatedDamage = 0f;
    /**
     * Drawn once per entity from 5 up to just under 18; phase 3 ends once accumulatedDamage
     * reaches it.
     */
    private float damageThreshold = 5f + (f_19796_.m_188501_() * 13f);

    /**
     * Static, so every live instance decrements it on its own tick; with several instances it runs
     * down several steps per tick.
     */
    private static int globalMessageCooldown = 0;

    /**
     * Exists only in memory inside this class; entries are added or incremented but never removed
     * here.
     */
    private static final Map<UUID, Integer> PLAYER_TRIES = new HashMap<>();

    private static final List<String> CALM_MESSAGES = List.of(
            "help me",
            "please",
            "i cant live",
            "dont leave me",
            "look what he did to me",
            "help please please please",
            "help help help help me help help me help me"
    );

    private static final List<String> AGGRO_MESSAGES = List.of(
            "HELP ME",
            "PLEASE HELP",
            "LOOK AT WHAT THEY DID TO ME",
            "THEY HURT ME",
            "THEY WILL HURT YOU",
            "DONT GO THERE",
            "DONT SEARCH FOR THEM",
            "FORGIVE ME",
            "IM TRYING"
    );

    public HelpMe(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 64.0D);
    }

    /**
     * Sends the line to every player with a "<M> " prefix; when there is no server it does
     * nothing.
     */
    private void broadcastMessage(String text) {
        MinecraftServer server = this.m_9236_().m_7654_();
        if (server == null) return;

        server.m_6846_().m_240416_(Component.m_237113_("<M> " + text), false); // false -> chat, not action bar
    }

    private int getAggression(Player player) {
        Integer value = PLAYER_TRIES.get(player.m_20148_());
        return value == null ? 0 : value;
    }

    /**
     * A missing entry becomes 1, otherwise the count goes up by one.
     */
    private void increaseAggression(Player player) {
        UUID id = player.m_20148_();
        Integer value = PLAYER_TRIES.get(id);

        if (value == null) {
            PLAYER_TRIES.put(id, 1);
        } else {
            PLAYER_TRIES.put(id, value + 1);
        }
    }

    /**
     * Checks run in order and each random draw happens only if the earlier branch failed. For
     * example, with aggression 3 and talkLevel 1, there is a 25% chance of "you left me before",
     * otherwise a random calm line. The cooldown is set even if the broadcast was skipped.
     */
    private void trySendMessage(Player player, boolean aggro) {
        if (globalMessageCooldown > 0) return;

        int aggression = getAggression(player);
        String msg;

        if (aggression >= 5 && f_19796_.m_188501_() < 0.3f) {
            msg = player.m_7755_().getString() + " dont leave me";
        }
        else if (aggression >= 3 && f_19796_.m_188501_() < 0.25f) {
            msg = "you left me before";
        }
        else if (talkLevel < 2) {
            msg = CALM_MESSAGES.get(f_19796_.m_188503_(CALM_MESSAGES.size()));
        }
        else if (talkLevel < 5) {
            msg = "why wont you look at me";
        }
        else {
            msg = AGGRO_MESSAGES.get(f_19796_.m_188503_(AGGRO_MESSAGES.size()));
        }

        broadcastMessage(corruptText(player, msg, talkLevel));

        // Example: talkLevel 2 and aggression 1 give 80 - 20 - 5 = 55 ticks; the floor is 10.
        globalMessageCooldown =
                Math.max(10, 80 - (talkLevel * 10) - (aggression * 5));
    }
    private String corruptText(Player player, String input, int level) {

        int aggression = getAggression(player);

        // Example: level 2 and aggression 1 give 0.1 + 0.3 + 0.08 = 0.48, clamped to the range 0.1
        // to 0.98.
        float chance = 0.1f
                + (level * 0.15f)
                + (aggression * 0.08f);

        chance = Mth.m_14036_(chance, 0.1f, 0.98f);

        StringBuilder out = new StringBuilder();

        // Each original character is kept. With the given chance it is followed by one extra
        // character taken from the 80 code points starting at 768.
        for (char c : input.toCharArray()) {

            out.append(c);

            if (f_19796_.m_188501_() < chance) {
                out.append((char)(768 + f_19796_.m_188503_(80)));
            }
        }

        return out.toString();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Everything below runs only on the server side.
        if (this.m_9236_().f_46443_) return;

        lifeTicks++;

        if (globalMessageCooldown > 0) globalMessageCooldown--;

        // With no player in range the entity discards itself, so it never idles alone.
        Player player = this.m_9236_().m_45930_(this, 64);
        if (player == null) {
            this.m_146870_();
            return;
        }

        int tries = getAggression(player);
        talkLevel = Math.max(talkLevel, tries * 2);

        boolean looking = isPlayerLookingAtMe(player);

        if (looking) {
            staringTicks++;
            unseenTicks = 0;
        } else {
            unseenTicks++;
            staringTicks = 0;
        }

        if (phase >= 1 && f_19796_.m_188501_() < 0.002f) {
            invertedBehavior = !invertedBehavior;
        }

        // Example with tries = 2: the phases last 50, 200 and 260 ticks; the floors apply from
        // about four tries on.
        int phase0Time = Math.max(20, 100 - tries * 25);
        int phase1Time = Math.max(60, 300 - tries * 50);
        int phase2Time = Math.max(80, 400 - tries * 70);

        // A transition returns at once. The new phase's behaviour starts on the next tick, with
        // lifeTicks counting from 1.
        if (phase == 0 && lifeTicks > phase0Time) {
            phase = 1;
            lifeTicks = 0;
            return;
        }

        if (phase == 1 && lifeTicks > phase1Time) {
            phase = 2;
            lifeTicks = 0;
            return;
        }

        if (phase == 2 && lifeTicks > phase2Time) {
            phase = 3;
            lifeTicks = 0;
            return;
        }

        // ========== PHASE 0 ==========
        if (phase == 0) {
            // Fires only on the first tick of phase 0.
            if (lifeTicks == 1) {
                trySendMessage(player, false);
            }

            if (!looking) {
                teleportCloser(player);
            }

            return;
        }

        // ========== PHASE 1 ==========
        if (phase == 1) {
            applyDarkness(player);

            if (!looking) {
                teleportCloser(player);
            }

            // Example with tries = 1: a message attempt every 70 ticks, still subject to the
            // global cooldown.
            if (lifeTicks % Math.max(20, 80 - tries * 10) == 0) {
                trySendMessage(player, false);
            }

            if (f_19796_.m_188501_() < 0.01f + tries * 0.01f) {
                // Flips the same flag that teleportCloser sets around its move.
                this.m_6842_(!this.m_20145_());
            }

            return;
        }

        // ========== PHASE 2 ==========
        if (phase == 2) {

            // Normally it moves only when unseen; inversion makes it move only while being looked
            // at.
            boolean shouldMove = invertedBehavior ? looking : !looking;
            if (shouldMove) {
                teleportCloser(player);
            }

            if (lifeTicks % Math.max(10, 60 - tries * 8) == 0) {
                talkLevel++;
                trySendMessage(player, true);
            }

            // Damage is possible only after the player has looked away for long enough, for
            // example over 35 ticks at tries = 1.
            if (unseenTicks > Math.max(10, 40 - tries * 5)
                    && f_19796_.m_188501_() < 0.2f + tries * 0.03f) {
                applySafeDamage(player, 2f + tries * 0.4f);
            }

            if (looking
                    && staringTicks > Math.max(10, 60 - tries * 8)
                    && f_19796_.m_188501_() < 0.1f + tries * 0.03f) {

                // Uses the same effect as applyDarkness, but with a duration and strength that
                // depend only on tries.
                player.m_7292_(new MobEffectInstance(
                        MobEffects.f_19610_,
                        40 + tries * 10,
                        Math.min(4, 1 + tries / 2),
                        false,
                        false
                ));
            }

            return;
        }

        // ========== PHASE 3 ==========
        if (phase == 3) {

            applyDarkness(player);

            // The teleport, damage and relocation chances grow with tries but are capped at 0.9,
            // 0.9 and 0.5.
            if (f_19796_.m_188501_() < Math.min(0.9f, 0.4f + tries * 0.08f)) {
                teleportCloser(player);
            }

            if (lifeTicks % Math.max(5, 30 - tries * 4) == 0) {
                talkLevel++;
                trySendMessage(player, true);
            }

            if (f_19796_.m_188501_() < Math.min(0.9f, 0.25f + tries * 0.05f)) {
                applySafeDamage(player, 3f + tries * 0.5f);
            }

            if (f_19796_.m_188501_() < Math.min(0.5f, 0.05f + tries * 0.03f)) {
                randomizePlayerPosition(player);
            }

            // Ending the encounter raises this player's tries first, so later spawns escalate
            // faster for them.
            if (accumulatedDamage >= damageThreshold) {
                increaseAggression(player);
                broadcastMessage("its okay now");
                teleportPlayerToGarden(player);
                this.m_146870_();
            }
        }
    }

    /**
     * If the hit would leave the player at 1 health or less, health is simply set to 1 and no
     * damage event occurs. For example, 3 health and a 2.4 hit give 0.6, so health becomes 1.
     * accumulatedDamage grows by the full requested amount either way.
     */
    private void applySafeDamage(Player player, float amount) {

        float newHealth = player.m_21223_() - amount;

        if (newHealth <= 1f) {
            player.m_21153_(1f);
        } else {
            player.m_6469_(player.m_269291_().m_269425_(), amount);
        }

        accumulatedDamage += amount;
    }

    /**
     * Picks a random point 6 to 12 blocks from the player. It places the player one block above
     * that column's motion-blocking height, centred on the block, without checking for space.
     */
    private void randomizePlayerPosition(Player player) {

        double angle = f_19796_.m_188500_() * Math.PI * 2;
        double dist = 6 + f_19796_.m_188500_() * 6;

        double x = player.m_20185_() + Math.cos(angle) * dist;
        double z = player.m_20189_() + Math.sin(angle) * dist;

        ServerLevel level = (ServerLevel) this.m_9236_();

        int y = level.m_6924_(
                Heightmap.Types.MOTION_BLOCKING,
                (int) Math.floor(x),
                (int) Math.floor(z)
        );

        player.m_6021_(Math.floor(x) + 0.5, y + 1, Math.floor(z) + 0.5);
    }

    private boolean isPlayerLookingAtMe(Player player) {
        Vec3 look = player.m_20154_().m_82541_();
        Vec3 toEntity = this.m_20182_()
                .m_82546_(player.m_20182_())
                .m_82541_();
        // The test passes when the unit view vector and the unit direction to this entity have a
        // dot product above 0.8, roughly within 37 degrees of the view centre.
        return look.m_82526_(toEntity) > 0.8D;
    }

    /**
     * Example: talkLevel 2 and aggression 1 give a radius of 6 - 2 - 1 = 3, floored at 1.2.
     * Success then sets a cooldown of 12 - 2 - 2 = 8, minimum 1. Failure sets 10 and leaves the
     * flag set to true.
     */
    private void teleportCloser(Player player) {
        if (teleportCooldown > 0) {
            teleportCooldown--;
            return;
        }

        int aggression = getAggression(player);

        ServerLevel level = (ServerLevel) this.m_9236_();

        double distance = Math.max(1.2, 6 - talkLevel - aggression);
        double angle = f_19796_.m_188500_() * Math.PI * 2;

        double x = player.m_20185_() + Math.cos(angle) * distance;
        double z = player.m_20189_() + Math.sin(angle) * distance;

        this.m_6842_(true);

        boolean success = safeTeleport(level, x, z);

        if (success) {
            this.m_6842_(false);
            teleportCooldown = Math.max(1, 12 - talkLevel - (aggression * 2));
        } else {
            teleportCooldown = 10;
        }
    }

    private void applyDarkness(Player player) {
        int aggression = getAggression(player);

        // Example: talkLevel 5 and aggression 2 give 2 + 1 = 3, capped at 4; phases 1 and 3
        // reapply this on every tick.
        int amp = Math.min(4, talkLevel / 2 + aggression / 2);

        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19610_,
                60 + (aggression * 10),
                amp,
                true,
                false,
                false
        ));

        // The sound plays once per entity lifetime, the first time this runs.
        if (!playedChaseSound) {
            playedChaseSound = true;

            this.m_9236_().m_5594_(
                    null,
                    this.m_20183_(),
                    ModSounds.HELPMECHASE.get(),
                    SoundSource.HOSTILE,
                    1.5F,
                    Math.max(0.5F, 1.0F - (aggression * 0.05f))
            );
        }
    }

    /**
     * Divides the current x and z by 4 and truncates, then lands at y 100. It restores full
     * health, zeroes the fall distance field and adds two timed effects. When the dimension is
     * missing it returns early, but the caller still discards the entity.
     */
    private void teleportPlayerToGarden(Player player) {

        if (player instanceof ServerPlayer serverPlayer) {

            ServerLevel garden =
                    serverPlayer.f_8924_.m_129880_(ModDimensions.THE_GARDEN);

            if (garden == null) return;

            int x = (int) (serverPlayer.m_20182_().f_82479_ / 4);
            int z = (int) (serverPlayer.m_20182_().f_82481_ / 4);
            int y = 100;

            serverPlayer.m_8999_(
                    garden,
                    x + 0.5,
                    y,
                    z + 0.5,
                    serverPlayer.m_146908_(),
                    serverPlayer.m_146909_()
            );

            serverPlayer.m_21153_(serverPlayer.m_21233_());

            serverPlayer.m_7292_(new MobEffectInstance(
                    MobEffects.f_19591_,
                    200,
                    0,
                    false,
                    false
            ));

            serverPlayer.f_19789_ = 0f;

            serverPlayer.m_7292_(new MobEffectInstance(
                    MobEffects.f_19606_,
                    100,
                    4,
                    false,
                    false
            ));
        }
    }

    /**
     * Scans down from the heightmap top at the truncated x and z. It stops at the first block that
     * passes the first state check and has two blocks above passing the second check, and stands
     * this entity on it.
     */
    private boolean safeTeleport(ServerLevel level, double x, double z) {

        int topY = level.m_6924_(
                Heightmap.Types.MOTION_BLOCKING,
                (int) x,
                (int) z
        );

        BlockPos.MutableBlockPos pos =
                new BlockPos.MutableBlockPos((int) x, topY, (int) z);

        // Stops above the level's minimum height and returns false if no position qualifies.
        while (pos.m_123342_() > level.m_141937_()) {

            if (level.m_8055_(pos).m_60804_(level, pos)
                    && level.m_8055_(pos.m_7494_()).m_60795_()
                    && level.m_8055_(pos.m_6630_(2)).m_60795_()) {

                this.m_6021_(
                        pos.m_123341_() + 0.5,
                        pos.m_123342_() + 1,
                        pos.m_123343_() + 0.5
                );

                return true;
            }

            pos.m_122184_(0, -1, 0);
        }

        return false;
    }

    /**
     * Returning false for every source means this entity never takes damage.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }
}
