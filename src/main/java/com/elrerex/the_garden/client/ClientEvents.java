/*
 * Replaces screens as they open and adjusts the in-game HUD. When a SelectWorldScreen opens, it
 * shows a one-time SafeModeWarning wrapping it or swaps in ClassicWorldScreen; a PauseScreen is
 * swapped for ClassicIngameMenu. On the first login of the run it queues a DisclaimerScreen. It
 * also cancels two vanilla overlays and draws HudRenderer output after the experience bar. Both
 * flags are static and never reset, so each one-time action happens at most once per game run.
 */
package com.elrerex.the_garden.client;

import com.elrerex.the_garden.client.hud.HudRenderer;
import com.elrerex.the_garden.client.safemode.SafeModeManager;
import com.elrerex.the_garden.client.safemode.SafeModeWorldWarning;
import com.elrerex.the_garden.client.screens.ClassicIngameMenu;
import com.elrerex.the_garden.client.screens.ClassicWorldScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Static guard that keeps the safe-mode warning to one showing per run, even if
     * SafeModeManager still reports it should show.
     */
    private static boolean safeshown = false;

    @SubscribeEvent
    public static void onScreenOpen(ScreenEvent.Opening event) {

        Screen current = event.getScreen();

        if (current instanceof SelectWorldScreen) {

            // The warning takes priority and receives the original screen; returning here skips
            // the ClassicWorldScreen swap for this opening only.
            if (SafeModeManager.shouldShowOnWorldScreen() && !safeshown) {
                safeshown = true;
                SafeModeManager.markShown();
                event.setNewScreen(new SafeModeWorldWarning(current));
                return;
            }

            // A ClassicWorldScreen that is also a SelectWorldScreen is left as is, so opening the
            // replacement does not wrap it again.
            if (!(current instanceof ClassicWorldScreen)) {
                event.setNewScreen(
                        new ClassicWorldScreen(current)
                );
            }

            return;
        }

        // The same self-check applies here: without it, a ClassicIngameMenu that is a PauseScreen
        // would be replaced each time it opens.
        if (current instanceof PauseScreen && !(current instanceof ClassicIngameMenu)) {
            event.setNewScreen(new ClassicIngameMenu());
        }

    }

    /**
     * Separate once-per-run flag for the disclaimer. It is set on the first LoggingIn event, so
     * later joins in the same run skip the screen.
     */
    private static boolean shown = false;
    @SubscribeEvent
    public static void onPlayerJoin(ClientPlayerNetworkEvent.LoggingIn event) {
        if(!shown){
            shown = true;
            // The screen change is handed to the client's execute call instead of running directly
            // inside the event handler.
            Minecraft.m_91087_().execute(() -> {Minecraft.m_91087_().m_91152_(new DisclaimerScreen());});
        }

    }
        /**
         * Cancelling the Pre event for ARMOR_LEVEL and AIR_LEVEL stops those two vanilla bars from
         * drawing. Every other overlay passes through untouched.
         */
        @SubscribeEvent
        public static void renderOverlay(RenderGuiOverlayEvent.Pre event) {

            if (event.getOverlay() == VanillaGuiOverlay.ARMOR_LEVEL.type())
                event.setCanceled(true);

            if (event.getOverlay() == VanillaGuiOverlay.AIR_LEVEL.type())
                event.setCanceled(true);

        }

        /**
         * Drawing right after the experience bar places the custom HUD and air display once per
         * frame, in place of the air bar cancelled above.
         */
        @SubscribeEvent
        public static void renderOverlay(RenderGuiOverlayEvent.Post event) {
            if (event.getOverlay() == VanillaGuiOverlay.EXPERIENCE_BAR.type()) {
                HudRenderer.render(event.getGuiGraphics());
                HudRenderer.renderAir(event.getGuiGraphics());
            }
        }

}
