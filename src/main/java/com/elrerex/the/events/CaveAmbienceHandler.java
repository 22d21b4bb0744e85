/*
 * Plays an occasional ambient sound near a server-side player who is deep underground in the dark.
 * On the END phase of a player tick, only ticks where f_19797_ is a multiple of 600 are
 * considered. The player's spot must pass both isUnderground and isDark, and then a one-in-six
 * roll. playRandomCaveSound picks one of five volume and pitch presets, and play scatters the
 * sound's position around the player.
 */
package com.elrerex.the.events;

import com.elrerex.the.ModSounds;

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

@Mod.EventBusSubscriber(modid = "the")
public class CaveAmbienceHandler {

    private static final int CHECK_INTERVAL = 600;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;
        // Only players whose level has f_46443_ false get past this point, so the ServerPlayer
        // cast below depends on this check.
        if (event.player.m_9236_().f_46443_) return;

        ServerPlayer player = (ServerPlayer) event.player;

        // Only tick counts divisible by 600 continue, for example 0, 600 and 1200.
        if (player.f_19797_ % CHECK_INTERVAL != 0) return;

        Level level = player.m_9236_();
        BlockPos pos = player.m_20183_();
        RandomSource random = level.m_213780_();

        if (!isUnderground(level, pos)) return;
        if (!isDark(level, pos)) return;

        // Continues only when m_188503_(6) returns 0, which is one chance in six if it yields 0 to
        // 5 evenly.
        if (random.m_188503_(6) != 0) return;

        playRandomCaveSound(level, pos, random);
    }

    private static boolean isUnderground(Level level, BlockPos pos) {

        int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_());

        // With a surface height of 64, the player must be at y 60 or lower.
        boolean belowSurface = pos.m_123342_() < surfaceY - 3;

        // isDark repeats this zero sky-light test.
        boolean noSky = level.m_45517_(LightLayer.SKY, pos) == 0;

        return belowSurface && noSky;
    }

    private static boolean isDark(Level level, BlockPos pos) {

        int sky = level.m_45517_(LightLayer.SKY, pos);
        int block = level.m_45517_(LightLayer.BLOCK, pos);

        // Block light from 0 to 7 counts as dark, and 8 or more does not.
        return sky == 0 && block <= 7;
    }

    private static void playRandomCaveSound(Level level, BlockPos pos, RandomSource random) {

        // Cases 0 and 3 both use f_12450_ with different volume and pitch, and only case 0 has a
        // random pitch, from 0.9 up to 1.1.
        int choice = random.m_188503_(5);

        switch (choice) {

            case 0:
                play(level, pos, SoundEvents.f_12450_, 0.6F, 0.9F + random.m_188501_() * 0.2F);
                break;

            case 1:
                play(level, pos, ModSounds.MURDER.get(), 0.8F, 0.6F);
                break;

            case 2:
                play(level, pos, SoundEvents.f_12442_, 0.6F, 1.0F);
                break;

            case 3:
                play(level, pos, SoundEvents.f_12450_, 1.0F, 0.7F);
                break;

            case 4:
                play(level, pos, SoundEvents.f_12070_, 0.3F, 0.6F);
                break;
        }
    }

    private static void play(Level level, BlockPos pos, SoundEvent sound, float volume, float pitch) {

        RandomSource random = level.m_213780_();

        // If m_188503_ yields values from 0 to bound minus 1, the offsets are -8 to 7 on x and z
        // and -3 to 2 on y.
        BlockPos soundPos = pos.m_7918_(
                random.m_188503_(16) - 8,
                random.m_188503_(6) - 3,
                random.m_188503_(16) - 8
        );

        level.m_5594_(null, soundPos, sound, SoundSource.AMBIENT, volume, pitch);
    }
}
