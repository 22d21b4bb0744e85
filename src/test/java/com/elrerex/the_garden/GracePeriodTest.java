package com.elrerex.the_garden;

import static org.junit.jupiter.api.Assertions.*;

import com.elrerex.the_garden.config.ModConfig;
import com.elrerex.the_garden.debug.GracePeriodManager;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Console;

class GracePeriodTest extends InGameTest {

    @AfterEach
    void restore() throws CommandSyntaxException {
        for (String line : new String[]{"/thegarden grace true", "/thegarden time 12000", "/thegarden debug false"}) Console.run(line);
    }

    private static String status() throws CommandSyntaxException {
        return String.join("\n", Console.run("/thegarden status"));
    }

    @Test
    void endsAfterItsTicksCountedOncePerTickInTheOverworld() throws CommandSyntaxException {
        // After 99 of 100 ticks one is left. Two more reach 0 and turn grace off, and the count
        // stays at 0 instead of going negative.
        Console.run("/thegarden time 100");
        Console.run("tick 99");
        assertTrue(GracePeriodManager.isGraceActive());
        assertTrue(status().contains("Grace period ticks: 1"));
        Console.run("tick 2");
        String status = status();
        assertTrue(status.contains("Grace period enabled: false") && status.contains("Grace period ticks: 0"), status);
        assertFalse(GracePeriodManager.isGraceActive());
    }

    @Test
    void debugHoldsTheCountdownAndSaveWritesWhatIsLeft() throws CommandSyntaxException {
        Console.run("/thegarden time 100");
        Console.run("/thegarden debug true");
        Console.run("tick 50");
        // With debug on, 50 ticks pass and the countdown stays at 100.
        assertTrue(status().contains("Grace period ticks: 100"));
        Console.run("/thegarden debug false");
        Console.run("tick 30");
        // The live count is now 70, but ModConfig keeps 100 until a save writes what is left.
        assertEquals(100, ModConfig.getGraceTicks());
        Console.run("save");
        assertEquals(70, ModConfig.getGraceTicks());
    }
}
