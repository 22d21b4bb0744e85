package com.elrerex.the_garden;

import static org.junit.jupiter.api.Assertions.*;

import com.elrerex.the_garden.config.ModConfig;
import com.elrerex.the_garden.world.ModDimensions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Console;
import standin.Game;

class ChatTriggerTest extends InGameTest {

    /**
     * Each test ends with grace back on, 12000 grace ticks and a resentment increase of 0.2, so
     * the next test starts inside grace.
     */
    @AfterEach
    void restore() throws CommandSyntaxException {
        Console.run("/thegarden grace true");
        Console.run("/thegarden time 12000");
        ModConfig.setResentmentIncrease(0.2);
        discardDraggers();
        Game.tick(41); // the lore teleport's cooldown and pending position sync run out
        Console.run("tp minecraft:overworld 0.5 64 0.5");
        Game.player().m_20334_(0, 0, 0);
    }

    /** Fixes the player's next roll (the response is chosen by its first nextFloat) to lie in [from, to). */
    private static void rollNext(float from, float to) {
        // Seeds are tried from 0 upward until the first roll lands in [from, to). A range that no
        // seed reaches keeps this loop running for ever.
        long seed = 0;
        while (true) {
            float roll = RandomSource.m_216335_(seed).m_188501_();
            if (roll >= from && roll < to) break;
            seed++;
        }
        Game.player().m_217043_().setSeed(seed);
    }

    private static boolean draggerAdded(List<String> changed) {
        return changed.stream().anyMatch(l -> l.startsWith("entity added the_garden:dragger"));
    }

    private static void discardDraggers() {
        for (ServerLevel level : Game.server().levels())
            for (Entity e : List.copyOf(level.entities())) if (e.m_6095_() == ModEntities.DRAGGER.get()) e.m_146870_();
        Game.tick();
    }

    @Test
    void aTriggerWordAfterGraceBringsThePopupAndAWhisperOrAReply() throws CommandSyntaxException {
        // During grace a trigger word only comes back as the player's own chat line.
        assertEquals(List.of("message: <Dev> who are you"), Console.run("who are you"));
        Console.run("/thegarden grace false");
        // The roll bands used in this class: [0, 0.5) brings only the popup, [0.5, 0.75) the popup
        // and an action-bar whisper, [0.75, 0.9) the popup and a reply, and [0.9, 1) a dragger.
        rollNext(0.5f, 0.75f);
        List<String> whisper = Console.run("who are you");
        assertTrue(whisper.contains("packet PopupPacket") && whisper.stream().anyMatch(l -> l.startsWith("action bar: ")), whisper.toString());
        rollNext(0.75f, 0.9f);
        List<String> reply = Console.run("show yourself");
        // The reply is the second of three lines. It lacks "<Dev>", so it is not the player's own
        // chat.
        assertEquals(3, reply.size(), reply.toString());
        assertTrue(reply.contains("packet PopupPacket") && reply.get(1).startsWith("message: ") && !reply.get(1).contains("<Dev>"), reply.toString());
        rollNext(0f, 0.5f);
        assertEquals(List.of("packet PopupPacket", "message: <Dev> who are you"), Console.run("who are you"));
        // "hello" is no trigger word, so no popup comes even after grace.
        assertEquals(List.of("message: <Dev> hello"), Console.run("hello"));
    }

    @Test
    void theDraggerComesLaterAtLowResentmentAndAtOnceAtHigh() throws CommandSyntaxException {
        Console.run("/thegarden grace false");
        rollNext(0.9f, 1f);
        assertFalse(draggerAdded(Console.run("come here")));
        // The count includes the chat tick. At the starting resentment the dragger must come
        // between 60 and 199 ticks later, and 200 bounds the wait.
        int waited = 1;
        while (!draggerAdded(Console.run("tick")) && waited < 200) waited++;
        assertTrue(waited >= 60 && waited < 200, "waited " + waited);
        discardDraggers();
        Console.run("tp minecraft:overworld 0.5 64 0.5");

        // At resentment 15 the same roll brings the dragger on the chat tick itself.
        ModConfig.setResentment(15);
        rollNext(0.9f, 1f);
        assertTrue(draggerAdded(Console.run("come here")));
    }

    @Test
    void loreNamesTeleportOrAnswerAndWaitForTheCooldown() throws CommandSyntaxException {
        Console.run("/thegarden grace false");
        List<String> visit = Console.run("TheKindMice88");
        assertTrue(visit.contains("action bar: Visit"), visit.toString());
        assertEquals(ModDimensions.CEMETERY, Game.player().m_9236_().m_46472_());
        // A second lore name inside the cooldown only shows ERR. Once 41 ticks have passed, it
        // answers in chat instead.
        assertTrue(Console.run("Just_TryingOk404").contains("action bar: ERR"));
        Game.tick(41);
        assertTrue(Console.run("Just_TryingOk404").contains("message: Dont say their names"));
    }
}
