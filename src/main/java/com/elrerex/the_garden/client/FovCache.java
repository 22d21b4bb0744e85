/*
 * Keeps the last value given to set in static state; get returns it.
 */
package com.elrerex.the_garden.client;

public class FovCache {

    private static double lastFov;

    public static void set(double fov) {
        lastFov = fov;
    }

    public static double get() {
        return lastFov;
    }
}
