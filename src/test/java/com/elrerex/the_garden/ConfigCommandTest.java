package com.elrerex.the_garden;

import static org.junit.jupiter.api.Assertions.*;

import com.elrerex.the_garden.config.ModConfig;
import com.elrerex.the_garden.debug.GracePeriodManager;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Console;
import standin.Game;

class ConfigCommandTest extends InGameTest {

    /**
     * Puts back full permission and the defaults that ModLoadsTest expects: grace on, 12000 ticks,
     * crashes allowed, multiplier 1.0.
     */
    @AfterEach
    void restoreDefaults() {
        Game.player().setPermissionLevel(4);
        ModConfig.setGrace(true);
        ModConfig.setGraceTicks(12000);
        GracePeriodManager.setRemainingTicks(12000);
        ModConfig.setDebug(false);
        GracePeriodManager.setDebug(false);
        ModConfig.setCanCrash(true);
        ModConfig.setGlobalSpawnMultiplier(1.0);
        ModConfig.setResentment(0.2);
    }

    @Test
    void eachSettingChangesWhatStatusPrints() throws CommandSyntaxException {
        assertTrue(String.join("\n", Console.run("/thegarden status")).contains("Grace period ticks: 12000"));
        // All six changes must show together in one status. Whole numbers print as doubles, so 2
        // shows as "2.0".
        for (String command : List.of("grace false", "time 600", "debug true", "crash false", "spawn_multiplier 2", "resentment 3")) {
            Console.run("/thegarden " + command);
        }
        String status = String.join("\n", Console.run("/thegarden status"));
        assertTrue(status.contains("Grace period enabled: false"), status);
        assertTrue(status.contains("Grace period ticks: 600"), status);
        assertTrue(status.contains("Debug mode: true"), status);
        assertTrue(status.contains("Spawn Multiplier: 2.0"), status);
        assertTrue(status.contains("Resentment: 3.0"), status);
        assertTrue(status.contains("Entities can crash game: false"), status);
    }

    @Test
    void refusesValuesOutOfRangeAndPlayersWithoutPermission() throws CommandSyntaxException {
        // 99999 ticks and resentment 11 lie outside the accepted ranges. The final status proves
        // the refused commands left 12000 and 0.2 untouched.
        assertThrows(CommandSyntaxException.class, () -> Console.run("/thegarden time 99999"));
        assertThrows(CommandSyntaxException.class, () -> Console.run("/thegarden resentment 11"));
        Game.player().setPermissionLevel(0);
        // At permission level 0 even the read-only status command is refused.
        assertThrows(CommandSyntaxException.class, () -> Console.run("/thegarden status"));
        Game.player().setPermissionLevel(4);
        String status = String.join("\n", Console.run("/thegarden status"));
        assertTrue(status.contains("Grace period ticks: 12000") && status.contains("Resentment: 0.2"), status);
    }

    @Test
    void overlayOffReachesTheClientThroughTheChannel() throws CommandSyntaxException {
        // The packet must go out before the confirmation message.
        assertEquals(List.of("packet OverlayPacket", "message: Overlay disabled"), Console.run("/thegarden overlay_off"));
    }
}
