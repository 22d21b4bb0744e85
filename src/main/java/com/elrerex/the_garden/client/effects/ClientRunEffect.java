/*
 * Keeps one client-side run warning in static state shared by all callers, so each start replaces
 * any running effect and resets the tick count. The tick method counts toward the duration, and
 * the getters turn mode, ticks and intensity into text and opacity.
 */
package com.elrerex.the_garden.client.effects;

import com.elrerex.the_garden.network.packets.RunPacket;

import java.util.Random;

public class ClientRunEffect {

    private static RunPacket.Mode mode;
    private static int ticks;
    private static int duration;
    private static float intensity;

    private static final Random random = new Random();

    public static void start(RunPacket.Mode m, int d, float i) {
        mode = m;
        duration = d;
        intensity = i;
        ticks = 0;
    }

    public static float getIntensity() {
        return intensity;
    }

    public static void tick() {
        // Stopping at duration keeps isActive false after expiry; a duration of zero or less is
        // inactive from the start.
        if (ticks < duration) ticks++;
    }

    public static boolean isActive() {
        return ticks < duration;
    }

    public static String getText() {

        if (mode == null) return "";

        if (mode == RunPacket.Mode.RUN) {
            return "RUN";
        }

        if (mode == RunPacket.Mode.ALERT) {
            return glitch("RUN");
        }

        if (mode == RunPacket.Mode.FLASH) {
            return glitch("RUN");
        }

        return "";
    }

    public static float getAlpha() {
        if (mode == RunPacket.Mode.FLASH) {
            // FLASH ignores ticks and is fully shown or hidden at random on each call.
            return random.nextFloat() > 0.5f ? 1f : 0f;
        }

        // Pulsing effect for RUN + ALERT
        float base = (float) Math.sin(ticks * (1.5f + intensity * 3f));
        // At intensity 0.5 the sine advances 3 radians per tick, and its absolute value keeps
        // alpha between 0.3 and 1.0; a null mode also lands here.
        return 0.3f + Math.abs(base) * 0.7f;
    }

    private static String glitch(String input) {

        StringBuilder out = new StringBuilder();

        for (char c : input.toCharArray()) {

            // Each letter changes with chance 0.4 times intensity, so 40% at intensity 1 and every
            // letter at 2.5 or above; symbols are printable ASCII 33 to 126.
            if (random.nextFloat() < 0.4f * intensity) {

                if (random.nextBoolean()) {
                    // Random symbol
                    out.append((char) (33 + random.nextInt(94)));
                } else {
                    // Overlay accent + char
                    out.append(c);
                    out.append((char) (0x0300 + random.nextInt(80)));
                }

            } else {
                out.append(c);
            }
        }

        return out.toString();
    }
}
