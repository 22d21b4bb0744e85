// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.gui.screens.worldselection.SelectWorldScreen: lists the one stand-in world; "Play Selected World" joins it.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;

public class SelectWorldScreen extends Screen {
    /** Internal: the one world shown in the list. */
    public static final String WORLD_NAME = "New World";
    protected final Screen lastScreen;

    public SelectWorldScreen(Screen lastScreen) {
        super(Component.m_237113_("Select World"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void m_7856_() {
        int x = f_96543_ / 2 - 154;
        m_142416_(Button.m_253074_(Component.m_237113_("Play Selected World"), b -> play())
                .m_252987_(x, f_96544_ - 52, 150, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), b -> f_96541_.m_91152_(lastScreen))
                .m_252987_(x + 158, f_96544_ - 28, 150, 20).m_253136_());
    }

    /** Joins the running stand-in world with the game's player. */
    private void play() {
        ServerPlayer player = standin.Game.player();
        if (player == null) {
            standin.Game.log("no world to play");
            return;
        }
        f_96541_.joinWorld(player);
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(player));
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 8, 0xFFFFFF);
        graphics.m_280509_(f_96543_ / 2 - 110, 32, f_96543_ / 2 + 110, 68, 0xFF000000);
        graphics.m_280056_(f_96547_, WORLD_NAME, f_96543_ / 2 - 104, 36, 0xFFFFFF, false);
        graphics.m_280056_(f_96547_, "Survival Mode", f_96543_ / 2 - 104, 48, 0x808080, false);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        f_96541_.m_91152_(lastScreen);
    }
}
