/*
 * Draws three lines of white, shadowed text at the top-left corner after each GUI render. Nothing
 * is drawn while mc.f_91066_.f_92062_ is true or when ModConfig.getVersionText() returns false.
 */
package com.elrerex.the_garden.client;

import com.elrerex.the_garden.config.ModConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class VersionText {

    private static final String VERSION = "Minecraft Beta 1.7.0_2   Unlicensed Copy :(";

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {

        Minecraft mc = Minecraft.m_91087_();
        GuiGraphics guiGraphics = event.getGuiGraphics();

        // Both checks return before any drawing, so all three lines are shown or none are.
        if (mc.f_91066_.f_92062_) return;
        if (!ModConfig.getVersionText()) return;

        int x = 2;
        int y = 2;

        guiGraphics.m_280056_(mc.f_91062_, VERSION, x, y, 0xFFFFFF, true);

        // Each line sits 10 pixels below the one before it, so the three lines land at y 2, 12 and
        // 22.
        guiGraphics.m_280056_(
                mc.f_91062_,
                "(Or logged in from another location)",
                x,
                y + 10,
                0xFFFFFF,
                true
        );

        guiGraphics.m_280056_(
                mc.f_91062_,
                "Purchase at minecraft.net",
                x,
                y + 20,
                0xFFFFFF,
                true
        );
    }
}
