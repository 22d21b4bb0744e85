package com.elrerex.the_garden;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import standin.Game;
import standin.ModLoader;

class OlderVersionTest {

    @Test
    void loaderSubscribesNoClassOfTheOlderPackage() {
        Game.start();
        // The trailing dot matters: "com.elrerex.the_garden." does not start with
        // "com.elrerex.the.", so the two checks cannot overlap.
        assertTrue(ModLoader.subscribers().stream().anyMatch(s -> s.startsWith("com.elrerex.the_garden.")));
        assertEquals(List.of(), ModLoader.subscribers().stream().filter(s -> s.startsWith("com.elrerex.the.")).toList());
    }
}
