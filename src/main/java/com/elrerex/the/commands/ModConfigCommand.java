/*
 * Registers the debugthegarden command tree, whose subcommands change static settings in
 * GracePeriodManager and EntitySpawner and report the result to the caller. The grace, time and
 * debug subcommands change grace-period state, chance sets the global spawn multiplier, and status
 * reads the current values back. Each setter branch parses its typed argument, makes one setter
 * call, sends feedback and returns 1.
 */
package com.elrerex.the.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.elrerex.the.EntitySpawner;
import com.elrerex.the.debug.GracePeriodManager;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/**
 * Global command system for The mod configuration
 */
public class ModConfigCommand {
    /**
     * The whole tree is built in one register call, so the m_6761_(2) requirement on the root
     * literal applies to every subcommand under it.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("debugthegarden")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("grace")
                                .then(Commands.m_82129_("value", BoolArgumentType.bool())
                                        .executes(ctx -> {
                                            // Brigadier's bool argument accepts only true or
                                            // false, so any other word fails parsing and this
                                            // executor never runs.
                                            boolean value = BoolArgumentType.getBool(ctx, "value");
                                            GracePeriodManager.setGraceEnabled(value);
                                            // Feedback from the setter branches passes true as the
                                            // second argument, while status passes false.
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Grace enabled: " + value),
                                                    true
                                            );
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("time")
                                .then(Commands.m_82129_("ticks", IntegerArgumentType.integer(0, 72000))
                                        .executes(ctx -> {
                                            // The parser bounds ticks to 0..72000, so 0 is
                                            // accepted and input such as 80000 is rejected before
                                            // setRemainingTicks is reached.
                                            int ticks = IntegerArgumentType.getInteger(ctx, "ticks");
                                            GracePeriodManager.setRemainingTicks(ticks);
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Grace time set to " + ticks + " ticks"),
                                                    true
                                            );
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("debug")
                                .then(Commands.m_82129_("value", BoolArgumentType.bool())
                                        .executes(ctx -> {
                                            // The argument name value is reused from the grace
                                            // branch; Brigadier argument names only need to be
                                            // unique along one path.
                                            boolean value = BoolArgumentType.getBool(ctx, "value");
                                            GracePeriodManager.setDebug(value);
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Debug mode: " + value),
                                                    true
                                            );
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("chance")
                                .then(Commands.m_82129_("value", FloatArgumentType.floatArg(0.0f, 10.0f))
                                        .executes(ctx -> {
                                            // The float is bounded to 0.0 through 10.0, so 0 is
                                            // accepted and 10.5 fails parsing; the parsed value
                                            // reaches setGlobalSpawnMultiplier unchanged.
                                            float value = FloatArgumentType.getFloat(ctx, "value");
                                            EntitySpawner.setGlobalSpawnMultiplier(value);
                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Global spawn multiplier set to: " + value),
                                                    true
                                            );
                                            return 1;
                                        })))
                        .then(Commands.m_82127_("status")
                                .executes(ctx -> {
                                    // Remaining ticks and the enabled flag are read here, before
                                    // feedback is sent, while the multiplier is read inside the
                                    // message lambda when it is evaluated.
                                    int timeLeft = GracePeriodManager.getRemainingTicks();
                                    boolean enabled = GracePeriodManager.isGraceEnabled();
                                    // Newline characters put each value on its own line in the
                                    // feedback message.
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237113_(
                                                    "Grace enabled: " + enabled +
                                                            "\nGrace Time left: " + timeLeft + " ticks" +
                                                            "\nSpawn multiplier: " + EntitySpawner.getGlobalSpawnMultiplier()
                                            ),
                                            false
                                    );
                                    // Like the other executors, this returns 1 as the command's
                                    // result value.
                                    return 1;
                                }))
        );
    }
}
