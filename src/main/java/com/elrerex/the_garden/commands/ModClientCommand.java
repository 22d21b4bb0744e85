/*
 * Adds a client-side thegarden menu command that opens the debug garden screen; the static method
 * only builds the command tree, so it does nothing until a caller hands it a dispatcher.
 */
package com.elrerex.the_garden.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.elrerex.the_garden.client.debug.DebugGardenScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModClientCommand {

    public static void registerClientCommands(CommandDispatcher<CommandSourceStack> dispatcher) {

        dispatcher.register(
                Commands.m_82127_("thegarden")

                        .then(
                                Commands.m_82127_("menu")
                                        .executes(ctx -> {

                                            // The screen change is queued through the client's
                                            // execute, so it runs as a task on the client's own
                                            // loop instead of inside the command callback.
                                            Minecraft.m_91087_().execute(() -> {
                                                Minecraft.m_91087_()
                                                        .m_91152_(new DebugGardenScreen());
                                            });

                                            return 1;
                                        })
                        )
        );
    }
}
