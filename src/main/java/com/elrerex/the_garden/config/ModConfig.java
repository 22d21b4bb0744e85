/*
 * Declares the mod's server settings as a Forge config spec and exposes them through static
 * getters and setters used by the commands. The static block builds one spec with two sections,
 * general and resentment, whose entries are held by the nested Server object. Each accessor reads
 * or writes one of those entries through get or set.
 */
package com.elrerex.the_garden.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ModConfig {

    public static final ForgeConfigSpec SERVER_SPEC;
    public static final Server SERVER;

    static {
        // The Server constructor has to run on the builder before build is called, because build
        // fixes the set of defined entries; anything defined later would be missing from
        // SERVER_SPEC.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        SERVER = new Server(builder);
        SERVER_SPEC = builder.build();
    }

    public static class Server {

        public final ForgeConfigSpec.BooleanValue gracePeriodActive;
        public final ForgeConfigSpec.BooleanValue debugMode;
        public final ForgeConfigSpec.IntValue gracePeriodTicks;

        public final ForgeConfigSpec.BooleanValue cancrashgame;
        public final ForgeConfigSpec.BooleanValue versionText;

        public final ForgeConfigSpec.DoubleValue resentmentIncrease;
        public final ForgeConfigSpec.DoubleValue resentment;
        public final ForgeConfigSpec.DoubleValue GlobalSpawnMultiplier;

        public Server(ForgeConfigSpec.Builder builder) {

            // push and pop group the entries that follow into a section, so these keys sit under a
            // general table in the TOML file until pop closes it.
            builder.push("general");

            gracePeriodActive = builder
                    .comment("enable grace period")
                    .define("gracePeriodActive", true);

            debugMode = builder
                    .comment("debug mode")
                    .define("debugMode", false);

            gracePeriodTicks = builder
                    .comment("grace period duration (ticks 0-72000)")
                    .defineInRange("gracePeriodTicks", 12000, 0, 72000);
            // Allowed range is 0 to 100 with default 1.0, wider than the 0 to 10 the
            // spawn_multiplier command accepts.
            GlobalSpawnMultiplier = builder
                    .comment("global spawn multiplier value")
                    .defineInRange("globalSpawnMultiplier", 1.0,0.0,100.0);

            cancrashgame = builder
                    .comment("entities can crash game")
                    .define("canCrashGame", true);

            versionText = builder
                    .comment("Beta version text")
                    .define("versionText", true);

            builder.pop();

            builder.push("resentment");

            // Both resentment values default to 0.2 and accept 0 to 100; the integer bounds are
            // widened to doubles by this overload.
            resentment = builder
                    .comment("resentment")
                    .defineInRange("resentment", 0.2, 0, 100);
            resentmentIncrease = builder
                    .comment("Passive resentment increase per tick")
                    .defineInRange("resentmentIncrease",0.2,0,100);

            builder.pop();

        }
    }

    // ===== Можно вызывать из других классов =====

    public static boolean isGraceEnabled() {
        return SERVER.gracePeriodActive.get();
    }

    /**
     * These setters pass values straight to set with no clamping of their own, so the command
     * argument ranges are what bound values written at runtime.
     */
    public static void setGrace(boolean value) {
        SERVER.gracePeriodActive.set(value);
    }

    public static int getGraceTicks() {
        return SERVER.gracePeriodTicks.get();
    }

    public static void setGraceTicks(int value) {
        SERVER.gracePeriodTicks.set(value);
    }

    public static double getResentmentIncrease() {
        return SERVER.resentmentIncrease.get();
    }

    public static void setResentmentIncrease(double value){
        SERVER.resentmentIncrease.set(value);
    }

    public static boolean isDebug() {
        return SERVER.debugMode.get();
    }

    public static void setDebug(boolean value) {
        SERVER.debugMode.set(value);
    }

    public static boolean getCanCrash(){
        return SERVER.cancrashgame.get();
    }

    public static void setCanCrash(boolean value){
        SERVER.cancrashgame.set(value);
    }

    public static void setResentment(double value){
        SERVER.resentment.set(value);
    }

    public static double getResentment(){
        return SERVER.resentment.get();
    }

    public static double getGlobalSpawnMultiplier(){
        return SERVER.GlobalSpawnMultiplier.get();
    }

    public static void setGlobalSpawnMultiplier(double val){
        SERVER.GlobalSpawnMultiplier.set(val);
    }

    /**
     * versionText has only this getter; no setter for it is defined here.
     */
    public static boolean getVersionText(){
        return SERVER.versionText.get();
    }
}
