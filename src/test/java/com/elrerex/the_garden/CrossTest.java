package com.elrerex.the_garden;

import static org.junit.jupiter.api.Assertions.*;

import com.elrerex.the_garden.events.CrossHandler;
import com.elrerex.the_garden.items.Cross;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Console;
import standin.Game;

class CrossTest extends InGameTest {

    @AfterEach
    void restore() {
        // Removes everything but the player and any blocks left at x 3, empties the hand and
        // revives the player, so the next test starts with a fresh cross.
        for (Entity e : List.copyOf(Game.player().m_9236_().entities())) if (e != Game.player()) e.m_146870_();
        for (int y = 64; y <= 66; y++) Game.player().m_9236_().m_7731_(new BlockPos(3, y, 0), Blocks.f_50016_.m_49966_(), 3);
        Game.player().m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        Game.tick();
        Game.player().revive();
    }

    /** Fixes the cross's next roll (its first nextFloat) to lie in [from, to). */
    private static void rollNext(float from, float to) throws ReflectiveOperationException {
        // The cross draws from a static java.util.Random named RANDOM. Once it is reseeded, its
        // next nextFloat equals the first nextFloat of a new Random with that seed.
        long seed = 0;
        while (true) {
            float roll = new Random(seed).nextFloat();
            if (roll >= from && roll < to) break;
            seed++;
        }
        Field field = CrossHandler.class.getDeclaredField("RANDOM");
        field.setAccessible(true);
        ((Random) field.get(null)).setSeed(seed);
    }

    private static boolean present(EntityType<?> type) {
        return Game.player().m_9236_().entities().stream().anyMatch(e -> e.m_6095_() == type && !e.isRemoved());
    }

    @Test
    void aSilverCrossBanishesEachTargetCostsItsPowerAndTheStalkerLeavesASign() throws CommandSyntaxException {
        Console.run("give the_garden:silver_cross");
        Console.run("summon the_garden:stalker 3 64 0.5");
        List<String> changed = Console.run("tick");
        assertFalse(present(ModEntities.STALKER_MOB.get()));
        assertTrue(changed.stream().anyMatch(l -> l.startsWith("sign at ") && l.endsWith(": i hate you")), changed.toString());
        // A stalker costs 30 durability. It leaves a sign reading "i hate you" where it was
        // banished.
        assertEquals(30, Game.player().m_21205_().damage());

        Console.run("summon the_garden:stalker 3 64 0.5");
        // The silver cooldown outlasts 100 ticks but is over by the 122nd tick after use.
        Console.run("tick 100");
        assertEquals(30, Game.player().m_21205_().damage(), "the cooldown holds off a second use");
        // once the cooldown is over, a fresh stalker (this one may leave by itself) is banished
        Game.player().m_9236_().entities().stream().filter(e -> e.m_6095_() == ModEntities.STALKER_MOB.get()).forEach(Entity::m_146870_);
        Console.run("tick 20");
        Console.run("summon the_garden:stalker 3 64 0.5");
        Console.run("tick");
        assertFalse(present(ModEntities.STALKER_MOB.get()));
        assertEquals(60, Game.player().m_21205_().damage());

        for (String target : List.of("help_me", "crawler", "invisstalker")) {
            // 120 ticks between targets let the cooldown pass each time.
            Console.run("tick 120");
            Console.run("summon the_garden:" + target + " 3 64 0.5");
            Console.run("tick");
        }
        assertFalse(present(ModEntities.HELPME_MOB.get()) || present(ModEntities.CRAWLER.get()) || present(ModEntities.INVISSTALKER.get()));
        // Costs in list order: 60 already spent, help_me 20, crawler 60, invisstalker 1, giving
        // 141 of the 176 the silver cross can take.
        assertEquals(60 + 20 + 60 + 1, Game.player().m_21205_().damage());
    }

    @Test
    void aWoodenCrossFailsByItsChanceAndWaitsItsShortCooldown() throws CommandSyntaxException, ReflectiveOperationException {
        Console.run("give the_garden:wood_cross");
        Console.run("summon the_garden:help_me 3 64 0.5");
        // A roll of 0.35 or more fails. A failure costs no durability but still starts the
        // cooldown.
        rollNext(0.35f, 1f);
        Console.run("tick");
        assertTrue(present(ModEntities.HELPME_MOB.get()));
        assertEquals(0, Game.player().m_21205_().damage());
        assertTrue(Game.player().m_36335_().m_41519_(Cross.WOOD_CROSS.get()));
        // 29 ticks plus the next one: the wooden cooldown is over within 30 ticks, and a roll
        // below 0.35 then banishes for 20.
        Console.run("tick 29");
        rollNext(0f, 0.35f);
        Console.run("tick");
        assertFalse(present(ModEntities.HELPME_MOB.get()));
        assertEquals(20, Game.player().m_21205_().damage());
    }
}
