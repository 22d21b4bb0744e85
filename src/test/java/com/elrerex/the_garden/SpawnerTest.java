package com.elrerex.the_garden;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Console;
import standin.Game;

class SpawnerTest extends InGameTest {

    @AfterEach
    void restore() throws CommandSyntaxException {
        // Back to grace on, 12000 ticks and multiplier 1, with every creature gone and the player
        // in the overworld.
        for (String line : new String[]{"/thegarden grace true", "/thegarden time 12000", "/thegarden spawn_multiplier 1"}) Console.run(line);
        discardAllButThePlayer();
        Console.run("tp minecraft:overworld 0.5 64 0.5");
    }

    private static void discardAllButThePlayer() {
        // Copied first, since discarding changes the level's entity list.
        for (Entity e : List.copyOf(Game.player().m_9236_().entities())) if (e != Game.player()) e.m_146870_();
        Game.tick();
    }

    /** Ticks up to the spawner's next check (every 800 of the player's ticks) and returns what that tick changed. */
    private static List<String> nextCheck(String... before) throws CommandSyntaxException {
        while ((Game.player().f_19797_ + 1) % 800 != 0) Game.tick();
        // Commands in "before" run on the tick just before the check, so no earlier check sees
        // them.
        for (String line : before) Console.run(line);
        return Console.run("tick");
    }

    private static boolean added(List<String> changed) {
        return changed.stream().anyMatch(l -> l.startsWith("entity added"));
    }

    @Test
    void afterGraceEachCheckSpawnsTheDimensionsCreatureWithinTheCapScaledByTheMultiplier() throws CommandSyntaxException {
        Console.run("/thegarden grace true");
        Console.run("/thegarden time 12000");
        // In the pardon dimension the spawned creature is the saint.
        Console.run("tp the_garden:pardon 0.5 64 0.5");
        assertFalse(added(nextCheck()), "grace keeps spawns away");
        Console.run("/thegarden grace false");
        // A multiplier of 0 scales the cap to zero, so even after grace nothing spawns.
        Console.run("/thegarden spawn_multiplier 0");
        assertFalse(added(nextCheck()));
        Console.run("/thegarden spawn_multiplier 1");
        String saint = "summon the_garden:the_saint 3 64 3";
        // At multiplier 1, six saints near the player already reach the cap.
        assertFalse(added(nextCheck(saint, saint, saint, saint, saint, saint)), "six saints nearby are the cap");
        discardAllButThePlayer();
        List<String> changed = nextCheck();
        assertTrue(changed.stream().anyMatch(l -> l.startsWith("entity added the_garden:the_saint")), changed.toString());
    }
}
