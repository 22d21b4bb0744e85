package com.elrerex.the_garden;

import static org.junit.jupiter.api.Assertions.*;

import com.elrerex.the_garden.client.debug.AboutGardenScreen;
import com.elrerex.the_garden.client.debug.DebugGardenScreen;
import com.elrerex.the_garden.client.debug.HelpGardenScreen;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

import org.junit.jupiter.api.Test;

import standin.Console;

class DebugMenuTest extends InGameTest {

    @Test
    void menuOpensHelpAndAboutAndCloses() throws CommandSyntaxException {
        Minecraft mc = Minecraft.m_91087_();
        Console.run("/thegarden menu");
        assertInstanceOf(DebugGardenScreen.class, mc.f_91080_);
        Console.run("click Command Help");
        assertInstanceOf(HelpGardenScreen.class, mc.f_91080_);
        mc.f_91080_.m_6575_(mc, 320, 150); // a short window: the commands show between y 40 and 100
        // -100 overshoots the list by far. The position must stop at the end, with the last
        // command still inside 40..100.
        mc.f_91080_.m_6050_(160, 60, -100);
        GuiGraphics frame = new GuiGraphics(320, 150);
        mc.f_91080_.m_88315_(frame, -1, -1, 0);
        String last = frame.lines().stream().filter(l -> l.startsWith("text 'Displays current settings'")).findFirst().orElseThrow();
        // Lines read "text '...' at x,y ...". The y is taken with its sign, since a line above the
        // window's top is negative.
        int y = Integer.parseInt(last.replaceAll(".* at \\d+,(-?\\d+) .*", "$1"));
        // 9 is the text line height, so the whole line must fit between 40 and 100.
        assertTrue(y >= 40 && y + 9 <= 100, "scrolled to the end, the last command shows: " + last);
        Console.run("click Back");
        Console.run("click About the Mod");
        assertInstanceOf(AboutGardenScreen.class, mc.f_91080_);
        String about = mc.describeScreen();
        assertTrue(about.contains("The Garden - v1.0.0") && about.contains("something lives in the garden"), about);
        Console.run("click Back");
        assertInstanceOf(DebugGardenScreen.class, mc.f_91080_);
        Console.run("click Close");
        assertNull(mc.f_91080_);
    }
}
