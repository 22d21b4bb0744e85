/*
 * Plays server-side sounds around each player at the end of every player tick. A per-player list
 * of RepeatingSound timers drives the footstep sound. The list is emptied on any tick the player
 * is not walking, and it gets one new timer when it is empty and the player is walking.
 * Separately, every 600th tick the handler rolls for a random cave sound, but only when the
 * position is both underground and dark. When m_6117_() is true, checkStripmine may also play a
 * sound two blocks ahead. Every sound is placed at a random offset from the block position passed
 * to it.
 */
package com.elrerex.the_garden.events;

import com.elrerex.the_garden.ModSounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CaveAmbienceHandler {

    /**
     * The check passes only when the player's tick counter is an exact multiple of this value, and
     * 600 ticks at the standard 20 ticks per second is the 30 seconds noted.
     */
    private static final int CHECK_INTERVAL = 600; // every 30 seconds

    /**
     * Entries are stored or replaced on every tick and are not removed anywhere in this class, so
     * a player who has stopped walking keeps an entry with an empty list.
     */
    private static final Map<ServerPlayer, List<RepeatingSound>> repeatingSounds = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Handling only the END phase means each tick is processed once rather than once per
        // phase.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().f_46443_) return;

        if (!(event.player instanceof ServerPlayer player)) return;

        Level level = player.m_9236_();
        BlockPos pos = player.m_20183_();
        RandomSource random = level.m_213780_();

        // === REPEATING SOUNDS (footsteps) ===
        boolean walking = player.m_20096_() && player.m_20184_().m_82556_() > 0.01;
        // Using getOrDefault with a fresh list, plus the put below, guarantees that the map holds
        // a list for this player from its first tick onward.
        List<RepeatingSound> sounds = repeatingSounds.getOrDefault(player, new ArrayList<>());
        // The predicate ignores the element, so either every timer is dropped, because the player
        // is not walking, or none is.
        sounds.removeIf(rs -> !walking); // footsteps stop with the walk
        repeatingSounds.put(player, sounds);

        // Each shouldPlay call counts one tick and play resets the count. A timer with interval 14
        // added on one tick therefore sounds 14 walking ticks later and then every 14 ticks.
        for (RepeatingSound rs : sounds) {
            if (rs.shouldPlay(level, pos)) rs.play(level, pos);
        }

        // === CAVE AMBIENCE ===
        if (player.f_19797_ % CHECK_INTERVAL == 0 && isUnderground(level, pos) && isDark(level, pos)) {
            if (random.m_188503_(6) == 0) { // ~16% chance per check
                playRandomCaveSound(level, pos, random);
            }
        }

        // Repeatable footsteps (only when walking)
        if (sounds.isEmpty() && walking) {
            // The interval is drawn once per timer, so it stays fixed until walking stops and a
            // new timer is made. The timer is added after this tick's loop, so its first count
            // happens on the next tick.
            startRepeatingSound(player, SoundEvents.f_12450_, 0.4f, 0.7f, 10 + random.m_188503_(10));
        }

        // Stripmine hits
        if (player.m_6117_()) {
            checkStripmine(level, player, random);
        }
    }

    /**
     * computeIfAbsent lets this work even when no list has been stored for the player yet.
     */
    private static void startRepeatingSound(ServerPlayer player, SoundEvent sound, float volume, float pitch, int intervalTicks) {
        RepeatingSound rs = new RepeatingSound(sound, volume, pitch, intervalTicks);
        repeatingSounds.computeIfAbsent(player, k -> new ArrayList<>()).add(rs);
    }

    private static class RepeatingSound {
        private final SoundEvent sound;
        private final float volume;
        private final float pitch;
        private final int intervalTicks;
        private int ticks = 0;

        public RepeatingSound(SoundEvent sound, float volume, float pitch, int intervalTicks) {
            this.sound = sound;
            this.volume = volume;
            this.pitch = pitch;
            this.intervalTicks = intervalTicks;
        }

        /**
         * Every call advances the counter, so intervals are measured in calls, and onPlayerTick
         * makes one call per tick.
         */
        public boolean shouldPlay(Level level, BlockPos pos) {
            ticks++;
            return ticks >= intervalTicks;
        }

        public void play(Level level, BlockPos pos) {
            ticks = 0;
            RandomSource random = level.m_213780_();
            // Only x and z are shifted and y is kept, so the footstep stays at the player's
            // height.
            BlockPos soundPos = pos.m_7918_(random.m_188503_(4) - 2, 0, random.m_188503_(4) - 2);
            level.m_5594_(null, soundPos, sound, SoundSource.PLAYERS, volume, pitch);
        }
    }

    private static void playRandomCaveSound(Level level, BlockPos pos, RandomSource random) {
        int choice = random.m_188503_(6);

        switch (choice) {
            // This is the only choice whose pitch varies, by adding a scaled m_188501_() value to
            // 0.9.
            case 0 -> play(level, pos, SoundEvents.f_12450_, 0.6f, 0.9f + random.m_188501_() * 0.2f);
            case 1 -> play(level, pos, ModSounds.MURDER.get(), 0.8f, 0.6f);
            case 2 -> play(level, pos, SoundEvents.f_12442_, 0.6f, 1.0f);
            case 3 -> play(level, pos, SoundEvents.f_12450_, 1.0f, 0.7f);
            case 4 -> play(level, pos, SoundEvents.f_12070_, 0.3f, 0.6f);
            case 5 -> play(level, pos, SoundEvents.f_11689_.get(), 0.5f, 1.0f);
        }
    }

    /**
     * Unlike footsteps, ambient sounds shift in all three axes, with wider horizontal offsets, and
     * use the AMBIENT source.
     */
    private static void play(Level level, BlockPos pos, SoundEvent sound, float volume, float pitch) {
        RandomSource random = level.m_213780_();
        BlockPos soundPos = pos.m_7918_(random.m_188503_(16) - 8, random.m_188503_(6) - 3, random.m_188503_(16) - 8);
        level.m_5594_(null, soundPos, sound, SoundSource.AMBIENT, volume, pitch);
    }

    /**
     * Both conditions must hold: y below the MOTION_BLOCKING surface minus 3, and a sky-layer
     * light reading of 0. For example, with the surface at 70 the player must be at y 66 or lower.
     */
    private static boolean isUnderground(Level level, BlockPos pos) {
        int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_());
        return pos.m_123342_() < surfaceY - 3 && level.m_45517_(LightLayer.SKY, pos) == 0;
    }

    private static boolean isDark(Level level, BlockPos pos) {
        int sky = level.m_45517_(LightLayer.SKY, pos);
        int block = level.m_45517_(LightLayer.BLOCK, pos);
        // The block-light limit of 7 is inclusive, and the sky test matches isUnderground, so
        // darkness also requires no sky light.
        return sky == 0 && block <= 7;
    }

    private static void checkStripmine(Level level, ServerPlayer player, RandomSource random) {
        BlockPos eyePos = player.m_20183_().m_7494_();
        BlockPos feetPos = player.m_20183_();
        // The position and the one above it must both satisfy m_60795_(), and the feet position
        // must pass the underground test, before any roll is made.
        if (level.m_8055_(eyePos).m_60795_() && level.m_8055_(feetPos).m_60795_() && isUnderground(level, feetPos)) {
            if (random.m_188503_(4) == 0) {
                // The target is two blocks along the x and z components of m_6350_(). For example,
                // components (1, 0) give an offset of (2, 0, 0), and play then adds its own random
                // offset around that target.
                BlockPos target = feetPos.m_7918_(player.m_6350_().m_122429_() * 2, 0, player.m_6350_().m_122431_() * 2);
                if (level.m_8055_(target).m_60795_()) {
                    play(level, target, SoundEvents.f_12450_, 0.5f, 0.8f + random.m_188501_() * 0.2f);
                }
            }
        }
    }
}
