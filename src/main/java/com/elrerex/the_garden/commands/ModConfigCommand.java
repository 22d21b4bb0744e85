/*
 * Builds the thegarden command tree that changes the mod's server settings while the game runs,
 * behind a permission check. Each value subcommand parses one typed, range-limited argument,
 * writes it to ModConfig and echoes the new value back to the source. grace, time and debug also
 * push the value into GracePeriodManager. status reads these stores back in one message, and
 * overlay_off sends an overlay packet to the caller through NetworkHandler. Every handler returns
 * 1 as its Brigadier result.
 */
package com.elrerex.the_garden.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.elrerex.the_garden.config.ModConfig;
import com.elrerex.the_garden.debug.GracePeriodManager;
import com.elrerex.the_garden.network.NetworkHandler;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ModConfigCommand {

    /**
     * The requirement on the root node, at level 1, is tested before any child node is reached, so
     * one check gates every subcommand below it.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("thegarden")

                        .requires(s -> s.m_6761_(1))

                        .then(Commands.m_82127_("grace")
                                .then(Commands.m_82129_("value", BoolArgumentType.bool())
                                        .executes(ctx -> {
                                            boolean value = BoolArgumentType.getBool(ctx, "value");
                                            // The value is written to both the stored config and
                                            // GracePeriodManager so the two agree after the
                                            // command; status reports the config side as "Grace
                                            // period enabled".
                                            ModConfig.setGrace(value);
                                            GracePeriodManager.setGraceEnabled(value);

                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Grace period enabled: " + value),
                                                    true
                                            );
                                            return 1;
                                        })
                                )
                        )

                        .then(Commands.m_82127_("time")
                                .then(Commands.m_82129_("ticks", IntegerArgumentType.integer(0, 72000))
                                        .executes(ctx -> {
                                            // The parser rejects values outside 0 to 72000, the
                                            // same range the config declares for gracePeriodTicks,
                                            // so the setter never sees an out-of-range number;
                                            // 72000 ticks is one hour at 20 ticks per second.
                                            int ticks = IntegerArgumentType.getInteger(ctx, "ticks");
                                            ModConfig.setGraceTicks(ticks);
                                            // Setting the manager's remaining ticks as well
                                            // applies the new length to the running countdown, not
                                            // just to the stored setting; status later reports
                                            // this live counter.
                                            GracePeriodManager.setRemainingTicks(ticks);

                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Grace period ticks: " + ticks),
                                                    true
                                            );
                                            return 1;
                                        })
                                )
                        )

                        .then(Commands.m_82127_("debug")
                                .then(Commands.m_82129_("value", BoolArgumentType.bool())
                                        .executes(ctx -> {
                                            boolean value = BoolArgumentType.getBool(ctx, "value");
                                            // Like grace, debug is written to both the config and
                                            // GracePeriodManager.
                                            ModConfig.setDebug(value);
                                            GracePeriodManager.setDebug(value);

                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Debug mode: " + value),
                                                    true
                                            );
                                            return 1;
                                        })
                                )
                        )

                        .then(Commands.m_82127_("crash")
                                .then(Commands.m_82129_("value", BoolArgumentType.bool())
                                        .executes(ctx -> {
                                            boolean value = BoolArgumentType.getBool(ctx, "value");
                                            // Only the config is updated here; no
                                            // GracePeriodManager state is touched for this flag.
                                            ModConfig.setCanCrash(value);

                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Entities can crash game: " + value),
                                                    true
                                            );
                                            return 1;
                                        })
                                )
                        )
                        
                        .then(Commands.m_82127_("spawn_multiplier")
                                .then(Commands.m_82129_("value", FloatArgumentType.floatArg(0.0F,10.0F))
                                        .executes(ctx -> {
                                            // The argument accepts 0 to 10, narrower than the 0 to
                                            // 100 the config allows, so larger multipliers can
                                            // only come from the config file.
                                            float value = FloatArgumentType.getFloat(ctx, "value");
                                            // The float is widened to double for the config and
                                            // keeps float rounding: an input of 0.1 is stored as
                                            // 0.10000000149011612, and status prints that longer
                                            // value.
                                            ModConfig.setGlobalSpawnMultiplier(value);

                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Spawn multiplier: " + value),
                                                    true
                                            );
                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.m_82127_("resentment")
                                .then(Commands.m_82129_("value", DoubleArgumentType.doubleArg(0.0,10))
                                        .executes(ctx -> {
                                            // The 0 to 10 range is again tighter than the config's
                                            // 0 to 100; the per-tick resentment increase has no
                                            // setter in this tree and can only be viewed through
                                            // status.
                                            double value = DoubleArgumentType.getDouble(ctx, "value");
                                            ModConfig.setResentment(value);

                                            ctx.getSource().m_288197_(
                                                    () -> Component.m_237113_("Resentment: " + value),
                                                    true
                                            );
                                            return 1;
                                        })
                                )
                        )

                        .then(Commands.m_82127_("status")
                                .executes(ctx -> {
                                    // Grace ticks are read from GracePeriodManager, not
                                    // ModConfig.getGraceTicks, so this shows the live remaining
                                    // count, which can differ from the configured length; all
                                    // lines go in one chat component split by newlines, and false
                                    // is passed where the setters pass true.
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237113_(
                                                    "Grace period enabled: " + ModConfig.isGraceEnabled() +
                                                            "\nGrace period ticks: " + GracePeriodManager.getRemainingTicks() +
                                                            "\nDebug mode: " + ModConfig.isDebug() +
                                                            "\nSpawn Multiplier: " + ModConfig.getGlobalSpawnMultiplier() +
                                                            "\nResentment: " + ModConfig.getResentment() +
                                                            "\nResentment increase: " + ModConfig.getResentmentIncrease() +
                                                            "\nEntities can crash game: " + ModConfig.getCanCrash()
                                            ),
                                            false
                                    );

                                    return 1;
                                })
                        ).then(Commands.m_82127_("overlay_off")
                            .executes(ctx -> {
                                    
                                    // The target is taken from the command source, so the overlay
                                    // is turned off only for the player who ran the command.
                                    ServerPlayer player =
                                            ctx.getSource().m_230896_();

                                    // The false argument switches the overlay off; nothing is
                                    // written to ModConfig, so status does not list this setting.
                                    NetworkHandler.sendOverlay(
                                            player,
                                            false
                                    );

                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237113_("Overlay disabled"),
                                            false
                                    );

                                    return 1;
                            })
                        )
        );
    }
}
