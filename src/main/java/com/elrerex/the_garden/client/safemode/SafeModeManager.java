package com.elrerex.the_garden.client.safemode;

public class SafeModeManager {

    private static boolean shown = false;

    public static boolean shouldShowOnWorldScreen() {
        return !shown;
    }

    public static void markShown() {
        shown = true;
    }
}
