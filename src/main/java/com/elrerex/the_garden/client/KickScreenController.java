/*
 * Shows a FakeCrashScreen with a message, then waits out a tick countdown before disconnecting to
 * the title screen or closing the game. start sets the shared static state, and onClientTick
 * counts down at the end of each client tick until ticksLeft reaches 0. Closing the game needs
 * both the closeGame argument and the server config flag cancrashgame.
 */
package com.elrerex.the_garden.client;

import com.elrerex.the_garden.client.screens.FakeCrashScreen;
import com.elrerex.the_garden.config.ModConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class KickScreenController {

    /**
     * -1 until start is first called, and it is only read while active is true.
     */
    private static int ticksLeft = -1;
    private static boolean active = false;
    private static boolean shouldCloseGame = false;

    /**
     * Calling this during a countdown restarts it with the new values. A durationTicks of 0 or
     * below acts at the next tick end.
     */
    public static void start(String message, int durationTicks, boolean closeGame) {

        Minecraft mc = Minecraft.m_91087_();

        // 👇 Mostramos la pantalla de mensaje
        mc.m_91152_(new FakeCrashScreen(message));

        ticksLeft = durationTicks;
        active = true;
        shouldCloseGame = closeGame;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {

        // Filtering to the END phase makes each tick count once.
        if (event.phase != TickEvent.Phase.END) return;
        if (!active) return;

        Minecraft mc = Minecraft.m_91087_();

        if (ticksLeft > 0) {
            ticksLeft--;
            return;
        }

        // Cleared before acting, so the branch below runs only once per start.
        active = false;

        // 🔥 Desconexión post mensaje
        if (!shouldCloseGame || !ModConfig.SERVER.cancrashgame.get()) {

            // The connection may be absent, and in that case only the title screen is set.
            if (mc.m_91403_() != null) {
                mc.m_91403_().m_7026_(Component.m_237113_("Connection lost"));
            }

            mc.m_91152_(new TitleScreen());

        } else {

            mc.close();
        }
    }
}
