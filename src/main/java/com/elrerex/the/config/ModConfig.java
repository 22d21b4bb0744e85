/*
 * Defines the mod's server-side settings through Forge's config builder and wraps each value in
 * accessors that fall back to fixed defaults. A static initializer builds the Server holder and
 * its spec once, when the class is first used. Every read checks isLoaded first, so callers get
 * defaults before the spec is loaded or if a read throws. set and get map case-insensitive string
 * keys, with aliases, onto the same four values.
 */
package com.elrerex.the.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "the")
public class ModConfig {

    public static final ForgeConfigSpec SERVER_SPEC;
    public static final Server SERVER;

    static {
        // configure runs the Server constructor against a fresh builder and returns both the
        // filled holder and the finished spec, so the two static fields describe the same entries.
        Pair<Server, ForgeConfigSpec> specPair =
                new ForgeConfigSpec.Builder().configure(Server::new);

        SERVER = specPair.getLeft();
        SERVER_SPEC = specPair.getRight();
    }

    // ========================
    // SERVER CONFIG
    // ========================

    public static class Server {

        public final ForgeConfigSpec.BooleanValue gracePeriodActive;
        public final ForgeConfigSpec.BooleanValue debugMode;
        public final ForgeConfigSpec.BooleanValue featureXEnabled;
        public final ForgeConfigSpec.IntValue gracePeriodTicks;

        public Server(ForgeConfigSpec.Builder builder) {
            // Every entry defined before the matching pop sits in the "general" section, so pop
            // must follow the last define.
            builder.comment("Server-side general settings").push("general");

            gracePeriodActive = builder
                    .comment("Is the grace period active?")
                    .define("gracePeriodActive", true);

            debugMode = builder
                    .comment("Enable debug messages?")
                    .define("debugMode", false);

            featureXEnabled = builder
                    .comment("Enable feature X?")
                    .define("featureXEnabled", true);

            gracePeriodTicks = builder
                    .comment("Duration of grace period in ticks")
                    .defineInRange("gracePeriodTicks", 60000, 5, 72000);

            builder.pop();
        }
    }

    // ========================
    // SAFE ACCESS LAYER
    // ========================

    public static boolean isLoaded() {
        return SERVER_SPEC != null && SERVER_SPEC.isLoaded();
    }

    private static boolean safeBoolean(ForgeConfigSpec.BooleanValue value, boolean def) {
        // Returns def without touching the value while the spec is unloaded, and also on any
        // exception from get, so reads never throw to callers.
        if (!isLoaded()) return def;
        try {
            return value.get();
        } catch (Exception ignored) {
            return def;
        }
    }

    private static int safeInt(ForgeConfigSpec.IntValue value, int def) {
        if (!isLoaded()) return def;
        try {
            return value.get();
        } catch (Exception ignored) {
            return def;
        }
    }

    // ========================
    // PUBLIC ACCESSORS
    // ========================

    public static boolean isGraceActiveConfig() {
        // Each fallback equals the default given in Server, so an unloaded config behaves like a
        // fresh one.
        return safeBoolean(SERVER.gracePeriodActive, true);
    }

    public static int getGraceTicksConfig() {
        return safeInt(SERVER.gracePeriodTicks, 60000);
    }

    public static boolean isDebug() {
        return safeBoolean(SERVER.debugMode, false);
    }

    public static boolean isFeatureXEnabled() {
        return safeBoolean(SERVER.featureXEnabled, true);
    }

    // ========================
    // UTILS
    // ========================

    public static void debug(String message) {
        if (isDebug()) {
            // Prints to standard output only while debugMode reads true.
            System.out.println("[MOD DEBUG] " + message);
        }
    }

    public static String status() {
        return "Grace Active: " + isGraceActiveConfig()
                + " Grace Ticks: " + getGraceTicksConfig()
                + " Debug Mode: " + isDebug()
                + " Feature X: " + isFeatureXEnabled();
    }

    // ========================
    // GENERIC CONFIG API
    // ========================

    public static boolean set(String key, Object value) {
        if (!isLoaded()) return false;

        // Keys are compared lower-cased, so "DebugMode" matches "debugmode"; a null key throws
        // NullPointerException here.
        switch (key.toLowerCase()) {

            case "grace", "graceperiodactive" -> {
                if (value instanceof Boolean b)
                    SERVER.gracePeriodActive.set(b);
                // Returns true only when the value has the expected wrapper type; for example,
                // set("grace", "true") stores nothing and returns false, because a String is not a
                // Boolean.
                return value instanceof Boolean;
            }

            case "debug", "debugmode" -> {
                if (value instanceof Boolean b)
                    SERVER.debugMode.set(b);
                return value instanceof Boolean;
            }

            case "featurex" -> {
                if (value instanceof Boolean b)
                    SERVER.featureXEnabled.set(b);
                return value instanceof Boolean;
            }

            case "graceseconds", "graceperiodseconds" -> {
                // The value is stored unchanged into the ticks setting, so set("graceSeconds",
                // 200) stores 200; a Long such as 200L is not an Integer and returns false.
                if (value instanceof Integer i)
                    SERVER.gracePeriodTicks.set(i);
                return value instanceof Integer;
            }

            default -> {
                return false;
            }
        }
    }

    public static Object get(String key) {
        // Returns null both when unloaded and for an unknown key, so null alone cannot tell the
        // two apart.
        if (!isLoaded()) return null;

        return switch (key.toLowerCase()) {

            case "grace", "graceperiodactive" -> isGraceActiveConfig();

            case "debug", "debugmode" -> isDebug();

            case "featurex" -> isFeatureXEnabled();

            case "graceseconds", "graceperiodseconds" -> getGraceTicksConfig();

            default -> null;
        };
    }

    public static String[] keys() {
        // Lists one key per setting; the longer aliases that set and get accept are not included.
        return new String[]{
                "grace",
                "debug",
                "featurex",
                "graceseconds"
        };
    }
}
