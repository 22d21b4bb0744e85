package com.elrerex.the_garden;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import org.junit.jupiter.api.Test;

import standin.Game;
import standin.ModLoader;

class OlderVersionTest {

    @Test
    void loaderSubscribesNoClassOfTheOlderPackage() {
        Game.start();
        // the older copy's chat handler: without it compiled in, there is nothing to keep out
        assumeTrue(getClass().getClassLoader().getResource("com/elrerex/the/events/ChatTriggerHandler.class") != null,
                "com.elrerex.the is not compiled in");
        assertTrue(ModLoader.subscribers().stream().anyMatch(s -> s.startsWith("com.elrerex.the_garden.")));
        assertEquals(java.util.List.of(), ModLoader.subscribers().stream().filter(s -> s.startsWith("com.elrerex.the.")).toList());
    }
}
