/*
 * Builds a scrollable information page for the mod. The constructor reads the name, version and
 * description from Forge's mod list. The m_7856_ override wraps that text, and a hidden list of
 * dimensions, into MultiLineLabel objects, then adds a spoiler toggle and a Back button. The
 * render override draws the labels shifted up by scrollOffset inside the band between contentTop
 * and contentBottom. recalcScroll turns the current line count into maxScroll, and m_7856_ must
 * set contentBottom before it runs.
 */
package com.elrerex.the_garden.client.debug;

import com.elrerex.the_garden.client.ClassicButton;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineLabel;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public class AboutGardenScreen extends Screen {

    private final Screen parent;

    private MultiLineLabel infoText = MultiLineLabel.f_94331_;
    private MultiLineLabel dimensionText = MultiLineLabel.f_94331_;

    /**
     * These defaults are used when no mod container with id "the_garden" is found; otherwise the
     * lookup in the constructor overwrites all three.
     */
    private String modName = "The Garden";
    private String version = "Unknown";
    private String description = "";

    private boolean showDimensions = false;
    private Button dimensionButton;

    private int scrollOffset = 0;
    private int maxScroll = 0;

    private int contentTop = 40;
    private int contentBottom;

    public AboutGardenScreen(Screen parent) {
        super(Component.m_237113_("About the_garden.jar"));
        this.parent = parent;

        // Get Forge data
        ModList.get().getModContainerById("the_garden").ifPresent(container -> {
            ModInfo info = (ModInfo) container.getModInfo();
            modName = info.getDisplayName();
            version = info.getVersion().toString();
            description = info.getDescription();
        });
    }

    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;

        int bottom = this.f_96544_ - 40;
        // contentBottom sits 10 above bottom, so with 240 in f_96544_ the text band runs from 40
        // to 190, which is 150 pixels tall.
        contentBottom = bottom - 10;

        // Main info text
        String mainText =
                description + "\n\n" +
                        "Features\n\n" +
                        "Systems:\n" +
                        "- /thegarden\n" +
                        "- Customizable spawn multiplier ( recommended 1-2 )\n" +
                        "- Customizable grace period time ( you can also just turn it off )\n" +
                        "- Debug mode ( disable grace period ticking down ) \n" +
                        "- Entities Phases\n\n" +

                        "Items:\n" +
                        "- Silver/Tin ores\n" +
                        "- Silver/Bronze/Wood Cross\n" +
                        "- Silver Cross has a higher functionality rate and will work better, also having more durability\n" +
                        "- Bronze Cross has a lower functionlity rate and might not work\n\n" +
                        "- Wood Cross has a super low functionlity rate and durability, but it can help in some cases\n\n" +

                        "Entities:\n" +
                        "- Stalker\n" +
                        "- Help Me\n" +
                        "- Crawler (Chat actions)\n" +
                        "- Invisible Stalker\n" +
                        "- N (Chat interaction)\n" +
                        "- Dragger (Chat triggered)\n\n";

        infoText = MultiLineLabel.m_94341_(
                this.f_96547_,
                Component.m_237113_(mainText),
                this.f_96543_ - 60
        );

        String dimText =
                "Dimensions:\n\n" +
                        "- Garden\n" +
                        "- Cemetery\n" +
                        "- Stonery\n" +
                        "- Basement\n" +
                        "- Where\n" +
                        "- Pardon\n";
        dimensionText = MultiLineLabel.m_94341_(
                this.f_96547_,
                Component.m_237113_(dimText),
                this.f_96543_ - 80
        );

        // This must run after both labels exist, since recalcScroll reads their line counts.
        recalcScroll();

        dimensionButton = this.m_142416_(
                ClassicButton.classicBuilder(
                        Component.m_237113_("⚠ Spoiler Alert - Dimensions ▼"),
                        btn -> toggleDimensions()
                ).bounds(centerX - 100, 15, 200, 20).build()
        );

        this.m_142416_(
                ClassicButton.classicBuilder(
                        Component.m_237113_("Back"),
                        btn -> Minecraft.m_91087_().m_91152_(parent)
                ).bounds(centerX - 100, this.f_96544_ - 30, 200, 20).build()
        );
    }

    // ----------------------------------------------------------------------
    // Scrolling logic
    // ----------------------------------------------------------------------

    private void recalcScroll() {
        int totalLines = infoText.m_5770_();
        if (showDimensions) totalLines += dimensionText.m_5770_();

        // This must match the 9 per line that the render override advances y by. With 40 info
        // lines and the dimensions hidden, the content is 40*9+30 = 390 tall, and a 150-pixel band
        // gives maxScroll 240.
        int lineHeight = 9;
        int contentHeight = totalLines * lineHeight + 30;
        int visibleHeight = contentBottom - contentTop;

        maxScroll = Math.max(0, contentHeight - visibleHeight);
        // Clamps the existing offset when the content shrinks, such as when the dimension list is
        // hidden again or the labels are rebuilt.
        scrollOffset = Math.min(scrollOffset, maxScroll);
    }

    // ----------------------------------------------------------------------
    // Toggle Dimensions
    // ----------------------------------------------------------------------

    private void toggleDimensions() {
        showDimensions = !showDimensions;
        dimensionButton.m_93666_(Component.m_237113_(
                showDimensions ? "⚠ Spoiler Alert - Dimensions ▲" : "⚠ Spoiler Alert - Dimensions ▼"
        ));
        // Showing the list adds its lines to the scroll range; hiding it shrinks the range and
        // pulls scrollOffset back inside it.
        recalcScroll();
    }

    // ----------------------------------------------------------------------
    // Mouse scrolling
    // ----------------------------------------------------------------------

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (mouseY >= contentTop && mouseY <= contentBottom) {
            // Each unit of delta moves 12 pixels, and the compound assignment truncates the double
            // result back to int. A positive delta lowers the offset, so the content is drawn
            // lower.
            scrollOffset -= delta * 12;
            scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    // ----------------------------------------------------------------------
    // Rendering
    // ----------------------------------------------------------------------

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);

        int centerX = this.f_96543_ / 2;
        // Drawing starts scrollOffset pixels above contentTop, so larger offsets reveal later
        // lines.
        int y = contentTop - scrollOffset;

        // Only the title and the labels sit between this call and m_280618_, over the band from
        // contentTop to contentBottom. The scrollbar and the buttons drawn by super come after it.
        g.m_280588_(0, contentTop, this.f_96543_, contentBottom);

        g.m_280137_(this.f_96547_, modName + " - v" + version, centerX, y, 0xFFFFFF);
        y += 20;

        infoText.m_6276_(g, centerX, y);
        y += infoText.m_5770_() * 9 + 20;

        if (showDimensions) {
            dimensionText.m_6276_(g, centerX, y);
        }

        g.m_280618_();

        // Scrollbar
        if (maxScroll > 0) {
            int barX = this.f_96543_ - 6;
            int barTop = contentTop;
            int barBottom = contentBottom;
            int barHeight = barBottom - barTop;

            // The handle's height is the band's share of the band plus the scroll range, with a
            // minimum of 20. With a 150 band and maxScroll 240, 22500/390 gives 57.
            int handleHeight = Math.max(20, barHeight * barHeight / (barHeight + maxScroll));
            // The handle travels barHeight - handleHeight pixels, so at scrollOffset 240 it sits
            // at 40+93 = 133 and ends at 190. maxScroll is above zero inside this block, so the
            // division is defined.
            int handleY = barTop + (scrollOffset * (barHeight - handleHeight) / maxScroll);

            g.m_280509_(barX, barTop, barX + 2, barBottom, 0xFF444444);
            g.m_280509_(barX, handleY, barX + 2, handleY + handleHeight, 0xFFAAAAAA);
        }

        super.m_88315_(g, mouseX, mouseY, partialTick);
    }
}
