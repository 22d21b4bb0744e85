// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.client.gui.ModListScreen: the "Mods" screen listing the loaded mods, with a Done button back to the parent.
package net.minecraftforge.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public class ModListScreen extends Screen {
    private final Screen parentScreen;

    public ModListScreen(Screen parentScreen) {
        super(Component.m_237113_("Mods"));
        this.parentScreen = parentScreen;
    }

    @Override
    protected void m_7856_() {
        this.m_142416_(Button.m_253074_(Component.m_237113_("Done"), b -> this.m_7379_())
                .m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ - 30, 200, 20).m_253136_());
    }

    @Override
    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(parentScreen);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Just one centred name-and-version line per mod, unlike Forge's selectable list with
        // details panel.
        int y = 40;
        for (ModContainer mod : ModList.get().mods()) {
            ModInfo info = mod.getModInfo();
            g.m_280137_(this.f_96547_, info.getDisplayName() + " " + info.getVersion(), this.f_96543_ / 2, y, 0xFFFFFF);
            y += 12;
        }
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }
}
