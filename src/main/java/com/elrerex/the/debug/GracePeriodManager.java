/*
 * Tracks a server-wide grace period as a tick countdown held in static state. The server-starting
 * handler loads the count, the enabled flag and the debug flag from the server config, and the
 * level-tick handler decrements once per tick of a single dimension. When the count reaches zero,
 * grace switches itself off and writes false back to the config. Ticking does nothing until either
 * the server-starting handler or setRemainingTicks has set the initialized flag.
 */
package com.elrerex.the.debug;

import com.elrerex.the.config.ModConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the")
public class GracePeriodManager {

    /**
     * Ticks left in the grace period; the setter clamps it to zero or above, and the tick handler
     * only decrements while it is positive.
     */
    private static int remainingTicks = 0;
    private static boolean graceEnabled = true;
    private static boolean debug = false;

    /**
     * Guards the tick handler so it cannot count down or end grace before a starting count has
     * been loaded or set.
     */
    private static boolean initialized = false;

    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {

        try {
            remainingTicks = ModConfig.SERVER.gracePeriodTicks.get();
            graceEnabled = ModConfig.SERVER.gracePeriodActive.get();
            debug = ModConfig.SERVER.debugMode.get();
        } catch (Exception ignored) {
            // If any config read throws, grace is treated as disabled with no ticks, so the tick
            // handler returns early from then on.
            remainingTicks = 0;
            graceEnabled = false;
            debug = false;
        }

        initialized = true;

        System.out.println("[TheGarden] Grace initialized: " + remainingTicks + " ticks");
    }
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {

        if (!initialized) return;

        // Level ticks fire in both START and END phases; filtering to END makes each tick
        // decrement the count once rather than twice.
        if (event.phase != TickEvent.Phase.END) return;

        if (!(event.level instanceof ServerLevel level)) return;

        // only the overworld counts down the grace period
        if (level.m_46472_() != Level.f_46428_) return;

        if (!graceEnabled) return;

        if (remainingTicks > 0) {
            remainingTicks--;

            // Prints on multiples of 200 after the decrement, so a 1000-tick grace logs at 800,
            // 600, 400, 200 and 0.
            if (debug && remainingTicks % 200 == 0) {
                System.out.println("[TheGarden] Grace remaining: " + remainingTicks);
            }
        }

        // A configured count of 0 also ends grace here, on the first qualifying tick after start.
        if (remainingTicks == 0 && graceEnabled) {
            graceEnabled = false;

            try {
                // Persisting false means the next server start reads grace as inactive; a failed
                // write is ignored and grace still ends in memory.
                ModConfig.SERVER.gracePeriodActive.set(false);
            } catch (Exception ignored) {}

            System.out.println("[TheGarden] Grace period ended");
        }
    }
    public static boolean isGraceActive() {
        // All three must hold, so a positive count still reports inactive if grace was disabled
        // through the setter.
        return initialized && graceEnabled && remainingTicks > 0;
    }

    public static int getRemainingTicks() {
        return Math.max(remainingTicks, 0);
    }

    public static void setRemainingTicks(int ticks) {
        // Negative input becomes 0, and marking initialized lets ticking start even if the
        // server-starting handler never ran.
        remainingTicks = Math.max(ticks, 0);
        initialized = true;
    }

    public static void setGraceEnabled(boolean value) {
        graceEnabled = value;
    }

    public static boolean isGraceEnabled() {
        return graceEnabled;
    }

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static boolean isDebug() {
        return debug;
    }
}
