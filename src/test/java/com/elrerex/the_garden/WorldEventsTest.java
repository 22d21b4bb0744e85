package com.elrerex.the_garden;

import static org.junit.jupiter.api.Assertions.*;

import com.elrerex.the_garden.config.ModConfig;
import com.elrerex.the_garden.events.EventManager;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Console;
import standin.Game;

class WorldEventsTest extends InGameTest {

    @AfterEach
    void restore() throws CommandSyntaxException {
        // Put back the resentment increase the resentment test raises to 0.5, so later tests grow
        // at the usual rate.
        ModConfig.setResentmentIncrease(0.2);
        for (ServerLevel level : Game.server().levels()) {
            // Clears the rain the fog roll starts, so the next test begins with no weather.
            level.setWeatherParameters(0, 0, false, false);
            // Resets the 11 by 11 by 3 box around the spawn where tests place the stone above the
            // player and the basement doors and torches.
            for (int x = -5; x <= 5; x++)
                for (int z = -5; z <= 5; z++)
                    for (int y = 64; y <= 66; y++) level.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
        }
        ServerLevel overworld = Game.server().m_129880_(Level.f_46428_);
        // Puts back the two blocks the cave tests clear at 0 30 0 and 0 31 0.
        overworld.m_7731_(new BlockPos(0, 30, 0), Blocks.f_50069_.m_49966_(), 3);
        overworld.m_7731_(new BlockPos(0, 31, 0), Blocks.f_50069_.m_49966_(), 3);
        Console.run("tp minecraft:overworld 0.5 64 0.5");
    }

    /**
     * The field must be static, since it is read with a null instance.
     */
    private static Object eventManager(String field) throws ReflectiveOperationException {
        Field f = EventManager.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    /** Clears the event cooldowns and seeds EventManager's random so its next rolls are the wanted ones. */
    private static void rolls(Predicate<RandomSource> wanted) throws ReflectiveOperationException {
        // A cooldown left by an earlier roll would stop the event from firing even on a winning
        // roll.
        for (String map : List.of("fogCooldowns", "flashCooldowns", "caveSoundCooldowns", "miningSequenceTicks"))
            ((Map<?, ?>) eventManager(map)).clear();
        // Seeds are tried from 0 upwards until one reproduces the wanted rolls. A predicate no
        // seed can meet never returns.
        long seed = 0;
        while (!wanted.test(RandomSource.m_216335_(seed))) seed++;
        ((RandomSource) eventManager("random")).setSeed(seed);
    }

    /**
     * Half-open, so neighbouring bands such as 0.0018 to 0.0030 and 0.0030 to 0.0039 never both
     * match one roll.
     */
    private static boolean within(float roll, float from, float to) {
        return roll >= from && roll < to;
    }

    @Test
    void resentmentGrowsByTheIncreaseEveryFortyTicks() throws CommandSyntaxException {
        ModConfig.setResentment(0);
        ModConfig.setResentmentIncrease(0.5);
        // 80 ticks are two forty-tick steps: 0 + 2 × 0.5 = 1.0.
        Console.run("tick 80");
        assertEquals(1.0, ModConfig.getResentment());
    }

    @Test
    void skyFlashAndFogUnderTheOpenSkyOnly() throws CommandSyntaxException, ReflectiveOperationException {
        rolls(r -> r.m_188501_() <= 0.00016f);
        assertTrue(Console.run("tick").contains("sky flash"));
        // Each call in the predicate stands for the next of EventManager's rolls, in order: the
        // first misses the flash threshold and the second falls under the fog one.
        rolls(r -> r.m_188501_() > 0.00016f && r.m_188501_() <= 0.00022f);
        assertTrue(Console.run("tick").stream().anyMatch(l -> l.startsWith("weather rain for ")));
        // The stone at y 66 sits just above the head of the player standing at y 64.
        Console.run("setblock 0 66 0 minecraft:stone");
        // This is the same roll that flashed before, so the roof alone must be what stops it.
        rolls(r -> r.m_188501_() <= 0.00016f);
        assertFalse(Console.run("tick").contains("sky flash"));
    }

    @Test
    void inACaveFarStepsMinecartsAndTheMiningSequence() throws CommandSyntaxException, ReflectiveOperationException {
        // The player stands in the two-block gap cleared at y 30 and 31, with the cave roof above.
        Console.run("tp 0.5 30 0.5");
        Console.run("setblock 0 30 0 minecraft:air");
        Console.run("setblock 0 31 0 minecraft:air");
        // The first two rolls miss flash and fog; only the third picks the cave sound band.
        rolls(r -> r.m_188501_() > 0.00016f && r.m_188501_() > 0.00022f && r.m_188501_() < 0.0018f);
        assertTrue(Console.run("tick").contains("sound minecraft:block.stone.step"));
        rolls(r -> r.m_188501_() > 0.00016f && r.m_188501_() > 0.00022f && within(r.m_188501_(), 0.0018f, 0.0030f));
        assertTrue(Console.run("tick").contains("sound minecraft:entity.minecart.riding"));
        rolls(r -> r.m_188501_() > 0.00016f && r.m_188501_() > 0.00022f && within(r.m_188501_(), 0.0030f, 0.0039f));
        // The mining sequence plays out over ticks, so 60 ticks are run to reach its stone-break
        // sound.
        assertTrue(Console.run("tick 60").contains("sound minecraft:block.stone.break"));
    }

    @Test
    void caveAmbiencePlaysEveryCheckIntervalInTheDark() throws CommandSyntaxException {
        Console.run("tp 0.5 30 0.5");
        Console.run("setblock 0 30 0 minecraft:air");
        Console.run("setblock 0 31 0 minecraft:air");
        while ((Game.player().f_19797_ + 1) % 600 != 0) Game.tick();
        long seed = 0;
        // The loop stops at the first seed whose two draws bounded by 6 come out as 0 and then 1.
        for (RandomSource r = RandomSource.m_216335_(seed); r.m_188503_(6) != 0 || r.m_188503_(6) != 1; r = RandomSource.m_216335_(++seed)) ;
        Game.player().m_9236_().f_46441_.setSeed(seed);
        assertTrue(Console.run("tick").contains("sound the_garden:murder"));
    }

    @Test
    void footstepsFollowTheWalkingPlayerAtTheirIntervalAndStopWithTheWalk() throws CommandSyntaxException {
        long steps = 0;
        for (int i = 0; i < 40; i++) {
            // The motion is set again every tick so the player keeps walking at 0.2 blocks per
            // tick.
            Game.player().m_20334_(0.2, 0, 0);
            steps += Console.run("tick").stream().filter(l -> l.equals("sound minecraft:f_12450_")).count();
        }
        // One step every 10 to 19 ticks gives between 40 / 19 ≈ 2 and 40 / 10 = 4 steps.
        assertTrue(steps >= 2 && steps <= 4, steps + " footsteps in 40 ticks, one every 10 to 19");
        Game.player().m_20334_(0, 0, 0);
        assertFalse(Console.run("tick 40").contains("sound minecraft:f_12450_"));
    }

    @Test
    void inTheBasementDoorsSwingTowardsThePlayerAndTorchesGoOut() throws CommandSyntaxException, ReflectiveOperationException {
        Console.run("tp the_garden:basement 0.5 64 0.5");
        ServerLevel basement = Game.player().m_284548_();
        // Fills a 10 by 10 grid with a door at y 64 and a torch above it at y 65.
        for (int x = -5; x <= 4; x++)
            for (int z = -5; z <= 4; z++) {
                // The player's own column is left free.
                if (x == 0 && z == 0) continue;
                basement.m_7731_(new BlockPos(x, 64, z), Blocks.OAK_DOOR.m_49966_(), 3);
                basement.m_7731_(new BlockPos(x, 65, z), Blocks.f_50081_.m_49966_(), 3);
            }
        // Any seed will do; this only clears the cooldowns.
        rolls(r -> true);
        Game.tick(100);
        int open = 0, out = 0;
        for (int x = -5; x <= 4; x++)
            for (int z = -5; z <= 4; z++) {
                BlockState door = basement.m_8055_(new BlockPos(x, 64, z));
                if (door.m_60713_(Blocks.OAK_DOOR) && door.m_61143_(BlockStateProperties.OPEN)) {
                    open++;
                    // An open door faces the player at the origin: a door at (3, -1) faces
                    // Direction.getNearest(-3, 0, 1), which is WEST.
                    assertEquals(Direction.getNearest(-x, 0, -z), door.m_61143_(BlockStateProperties.HORIZONTAL_FACING));
                }
                if (basement.m_8055_(new BlockPos(x, 65, z)).m_60795_()) out++;
            }
        // Which doors and torches react depends on chance, so only one of each is required.
        assertTrue(open > 0 && out > 0, open + " doors open, " + out + " torches out");
    }
}
