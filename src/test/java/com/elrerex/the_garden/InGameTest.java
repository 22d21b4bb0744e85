package com.elrerex.the_garden;

import com.elrerex.the_garden.config.ModConfig;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import standin.Game;

/** A test in the running game; resentment grows as the game ticks, so each test puts it back. */
abstract class InGameTest {

    /**
     * Read before each test, so any change a test makes to resentment is undone after it.
     */
    private double resentment;

    @BeforeAll
    static void start() {
        Game.start();
    }

    @BeforeEach
    void rememberResentment() {
        resentment = ModConfig.getResentment();
    }

    @AfterEach
    void restoreResentment() {
        ModConfig.setResentment(resentment);
        // Drops this test's log lines so they cannot show up in the next test's output.
        Game.drainLog();
    }
}
