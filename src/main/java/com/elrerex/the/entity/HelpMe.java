/*
 * A mob that ignores all damage and haunts the player found within a 64-block range, jumping to a
 * random spot near them whenever they aren't facing it. It broadcasts distorted chat lines to
 * every player on the server. Its behaviour depends on a phase set from outside: phase 0 lasts 100
 * ticks; phase 1 adds a status effect and lasts 400 ticks; phase 2 escalates speech, hurts the
 * player every second and sends them to the garden level once their health falls to 1. One static
 * cooldown limits messages across all instances.
 */
package com.elrerex.the.entity;

import com.elrerex.the.world.GardenDimension;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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

    // Global message cooldown
    private static int globalMessageCooldown = 0;

    private static final List<String> CALM_MESSAGES = List.of(
            "help me",
            "please",
            "it hurts",
            "dont leave me",
            "look at me",
            "im still here"
    );

    private static final List<String> AGGRO_MESSAGES = List.of(
            "HELP ME",
            "PLEASE HELP",
            "DONT LOOK AWAY",
            "STAY",
            "LOOK AT ME",
            "WHY ARE YOU LEAVING"
    );

    /**
     * Server ticks since this instance started ticking; drives every phase timer and message
     * interval.
     */
    private int lifeTicks = 0;
    /**
     * Defaults to 0; only setPhase changes it, and any value other than 0 to 2 leaves just the
     * bookkeeping and player check running.
     */
    private int phase = 0;
    private int teleportCooldown = 0;
    /**
     * Rises only in phase 2, once every 60 ticks. It raises the text corruption chance, shortens
     * the follow cooldown and teleport distance, and raises the effect amplifier.
     */
    private int talkLevel = 0;

    public HelpMe(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 64D);
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    // =============================
    // MESSAGE SYSTEM
    // =============================

    private void broadcastMessage(String text) {

        MinecraftServer server = m_9236_().m_7654_();
        if (server == null) return;

        server.m_6846_().m_240416_(
                Component.m_237113_("<.> " + text),
                false
        );
    }

    private void trySendMessage(boolean aggro) {

        // A call made while the shared cooldown is running is dropped, not queued.
        if (globalMessageCooldown > 0) return;

        List<String> pool = aggro ? AGGRO_MESSAGES : CALM_MESSAGES;

        String message = pool.get(f_19796_.m_188503_(pool.size()));

        broadcastMessage(corruptText(message, talkLevel));

        // The next message waits 80 plus a random value below 80 ticks.
        globalMessageCooldown = 80 + f_19796_.m_188503_(80);
    }

    private String corruptText(String input, int level) {
        // The corruption chance is 0.1 + 0.15 × level, kept within 0.1 to 0.8: level 0 gives 0.1,
        // level 2 gives 0.4, and level 5 would give 0.85 but is held at 0.8.
        float chance = Mth.m_14036_(
                0.1F + (level * 0.15F),
                0.1F,
                0.8F
        );

        StringBuilder out = new StringBuilder();

        for (char c : input.toCharArray()) {
            out.append(c);

            if (f_19796_.m_188501_() < chance) {
                // random combining diacritical mark
                char dirty = (char) (0x0300 + f_19796_.m_188503_(0x50));
                out.append(dirty);
            }
        }

        return out.toString();
    }

    // =============================
    // MAIN LOGIC
    // =============================

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The client copy returns here, so counters, messages and teleports run only on the
        // server.
        if (m_9236_().f_46443_) return;

        lifeTicks++;

        // Every live instance decrements the shared cooldown, so with two instances it drains
        // twice as fast.
        if (globalMessageCooldown > 0) {
            globalMessageCooldown--;
        }

        Player player = m_9236_().m_45930_(this, 64D);
        if (player == null) {
            this.m_146870_();
            return;
        }

        if (phase == 0) {

            followPlayer(player);

            // Phase 0 tries to speak only on its first tick, so the line is lost if the shared
            // cooldown is running then.
            if (lifeTicks == 1) {
                trySendMessage(false);
            }

            if (lifeTicks >= 100) {
                this.m_146870_();
            }

        } else if (phase == 1) {

            followPlayer(player);
            applyDarkness(player);

            if (lifeTicks % 80 == 0) {
                trySendMessage(false);
            }

            if (lifeTicks >= 400) {
                this.m_146870_();
            }

        } else if (phase == 2) {

            followPlayer(player);
            applyDarkness(player);

            // talkLevel is raised before sending, so the first aggro line at tick 60 is already
            // corrupted at level 1, a chance of 0.25.
            if (lifeTicks % 60 == 0) {
                talkLevel++;
                trySendMessage(true);
            }

            if (lifeTicks % 20 == 0) {
                player.m_6469_(
                        player.m_269291_().m_269425_(),
                        1F
                );
            }

            // The mob is removed even when the teleport below returns early.
            if (player.m_21223_() <= 1F) {
                teleportPlayerToGarden(player);
                this.m_146870_();
            }
        }
    }

    // =============================
    // FOLLOW
    // =============================

    private void followPlayer(Player player) {

        // After each jump, the cooldown must run out before the look check is made again.
        if (teleportCooldown > 0) {
            teleportCooldown--;
            return;
        }

        if (isPlayerLookingAtMe(player)) {
            return;
        }

        teleportCloser(player);
        // The wait is 12 ticks at talkLevel 0 and shrinks to a floor of 4 from talkLevel 8 upward.
        teleportCooldown = Math.max(4, 12 - talkLevel);
    }

    private boolean isPlayerLookingAtMe(Player player) {

        Vec3 look = player.m_20154_().m_82541_();
        Vec3 toEntity = this.m_20182_()
                .m_82546_(player.m_20182_())
                .m_82541_();

        // Both vectors are unit length, so a dot product above 0.8 means the mob lies within about
        // 36.9 degrees of the player's view direction.
        return look.m_82526_(toEntity) > 0.8D;
    }

    private void teleportCloser(Player player) {

        ServerLevel level = (ServerLevel) m_9236_();

        // The distance is 6 blocks at talkLevel 0 and falls to 2 from talkLevel 4 onward.
        double distance = Math.max(2, 6 - talkLevel);

        double angle = f_19796_.m_188500_() * Math.PI * 2;

        // The cast truncates toward zero, so on negative coordinates the column shifts toward the
        // origin; +0.5 later centres the mob in the column.
        int x = (int) (player.m_20185_() + Math.cos(angle) * distance);
        int z = (int) (player.m_20189_() + Math.sin(angle) * distance);

        int y = level.m_6924_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                x,
                z
        );

        this.m_6021_(x + 0.5, y + 1, z + 0.5);
        this.m_20334_(0, 0, 0);
        this.m_183634_();
    }

    private void applyDarkness(Player player) {
        player.m_7292_(new MobEffectInstance(
                MobEffects.f_216964_,
                40,
                Math.min(3, talkLevel / 2),
                true,
                false,
                false
        ));
    }

    // =============================
    // FINAL
    // =============================

    private void teleportPlayerToGarden(Player player) {

        // Only server-side players can be moved; others are skipped, but the caller still removes
        // the mob.
        if (!(player instanceof ServerPlayer sp)) return;

        ServerLevel garden =
                sp.f_8924_.m_129880_(GardenDimension.THE_GARDEN);

        if (garden == null) return;

        // The destination is always the column at x 0, z 0 of the garden, one block above its
        // heightmap surface.
        int x = 0;
        int z = 0;

        int y = garden.m_6924_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                x,
                z
        );

        sp.m_8999_(
                garden,
                x + 0.5,
                y + 1,
                z + 0.5,
                sp.m_146908_(),
                sp.m_146909_()
        );

        sp.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 100, 1, false, false));
        sp.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 100, 5, false, false));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Every damage attempt is refused, whatever its source or amount.
        return false;
    }
}
