/*
 * Shows a fixed, scrollable list of the mod's /thegarden commands. The m_7856_ override sets
 * contentBottom, adds a Back button and computes maxScroll. The m_6050_ override shifts
 * scrollOffset within 0..maxScroll. The render override draws a header, then each COMMANDS entry
 * as a command line and a description line, inside the band from contentTop to contentBottom.
 */
package com.elrerex.the_garden.client.debug;

import com.elrerex.the_garden.client.ClassicButton;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class HelpGardenScreen extends Screen {

    private final Screen parent;

    private int scrollOffset = 0;
    private int maxScroll = 0;

    private int contentTop = 40;
    private int contentBottom;

    /**
     * The list order is the on-screen order. recalcScroll counts three 10-pixel rows per entry, so
     * each entry must stay one line of command and one line of description.
     */
    private static final List<CommandEntry> COMMANDS = List.of(
            new CommandEntry("/thegarden menu", "Opens this menu"),
            new CommandEntry("/thegarden grace <true/false>", "Enables or disables grace period"),
            new CommandEntry("/thegarden time <ticks>", "Sets remaining grace time in ticks"),
            new CommandEntry("/thegarden debug <true/false>", "Disables timer + grace trigger"),
            new CommandEntry("/thegarden crash <true/false>", "Allows entities to crash the game"),
            new CommandEntry("/thegarden spawn multiplier <value>", "Global spawn multiplier (0–10)"),
            new CommandEntry("/thegarden resentment <value>", "Entity and random events aggressiveness"),
            new CommandEntry("/thegarden status", "Displays current settings")
    );

    public HelpGardenScreen(Screen parent) {
        super(Component.m_237113_("Command Help"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;

        int bottom = this.f_96544_ - 40;
        contentBottom = bottom - 10;

        this.m_142416_(
                ClassicButton.classicBuilder(
                        Component.m_237113_("Back"),
                        btn -> Minecraft.m_91087_().m_91152_(parent)
                ).bounds(centerX - 100, bottom, 200, 20).build()
        );

        // Called after contentBottom is set, because visibleHeight depends on it.
        recalcScroll();
    }

    private void recalcScroll() {
        int lineHeight = 10;
        int totalLines = COMMANDS.size() * 3; // command + desc + spacing
        // With eight entries this gives 20 + 24*10 = 260, the same height the render loop covers:
        // 20 for the header plus 30 per entry. A 150-pixel band then yields maxScroll 110.
        int contentHeight = 20 + totalLines * lineHeight; // header, then the commands
        int visibleHeight = contentBottom - contentTop;

        maxScroll = Math.max(0, contentHeight - visibleHeight);
        scrollOffset = Math.min(scrollOffset, maxScroll);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (mouseY >= contentTop && mouseY <= contentBottom) {
            // Same 12-pixel step and clamp as the about page; the int field truncates delta*12.
            scrollOffset -= delta * 12;
            scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);

        int x = this.f_96543_ / 2;
        int y = contentTop - scrollOffset;

        g.m_280588_(0, contentTop, this.f_96543_, contentBottom);

        g.m_280137_(this.f_96547_, "Debug Commands", x, y, 0xFFFFFF);
        y += 20;

        for (CommandEntry cmd : COMMANDS) {
            g.m_280137_(this.f_96547_, cmd.command, x, y, 0xFFAAAA);
            // These 10 and 20 steps must add up to the 30 per entry that recalcScroll assumes, or
            // the scroll range and the drawn height drift apart.
            y += 10;
            g.m_280137_(this.f_96547_, cmd.description, x, y, 0xAAAAAA);
            y += 20;
        }

        g.m_280618_();
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    private static class CommandEntry {
        String command;
        String description;
        CommandEntry(String command, String description) {
            this.command = command;
            this.description = description;
        }
    }
}
