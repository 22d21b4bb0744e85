package com.elrerex.the_garden;

import static org.junit.jupiter.api.Assertions.*;

import com.elrerex.the_garden.blocks.TeleportBlockRegistry;
import com.elrerex.the_garden.world.ModDimensions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Console;
import standin.Game;

class TeleportTest extends InGameTest {

    /**
     * Teleporters are set here; the restore clears it in every dimension, because the player may
     * end anywhere.
     */
    private static final BlockPos AT = new BlockPos(3, 64, 0);

    @AfterEach
    void restore() throws CommandSyntaxException {
        for (ServerLevel level : Game.server().levels()) {
            level.m_7731_(AT, Blocks.f_50016_.m_49966_(), 3);
            level.m_7731_(new BlockPos(2, 64, 2), Blocks.f_50016_.m_49966_(), 3);
        }
        Game.tick(41); // the mod's teleport cooldown and its pending position sync run out where the player is
        Console.run("tp minecraft:overworld 0.5 64 0.5");
        Game.player().m_20334_(0, 0, 0);
    }

    private static ServerPlayer player() {
        return Game.player();
    }

    private static ResourceKey<Level> dimension() {
        return player().m_9236_().m_46472_();
    }

    private static String id(Block block) {
        return ForgeRegistries.BLOCKS.getKey(block).toString();
    }

    @Test
    void eachTeleporterStoodInSendsThePlayerToItsDimension() throws CommandSyntaxException {
        Map<Block, ResourceKey<Level>> teleporters = Map.of(
                TeleportBlockRegistry.BASEMENT_TELEPORT.get(), ModDimensions.BASEMENT,
                TeleportBlockRegistry.GARDEN_TELEPORT.get(), ModDimensions.THE_GARDEN,
                TeleportBlockRegistry.CEMETERY_TELEPORT.get(), ModDimensions.CEMETERY,
                TeleportBlockRegistry.STONERY_TELEPORT.get(), ModDimensions.STONERY,
                TeleportBlockRegistry.WHERE_TELEPORT.get(), ModDimensions.WHERE,
                TeleportBlockRegistry.PARDON_TELEPORT.get(), ModDimensions.PARDON);
        for (Map.Entry<Block, ResourceKey<Level>> teleporter : teleporters.entrySet()) {
            // x 3.2 puts the player inside the block at x 3.
            Console.run("tp minecraft:overworld 3.2 64 0.5");
            Console.run("setblock 3 64 0 " + id(teleporter.getKey()));
            Console.run("tick");
            assertEquals(teleporter.getValue(), dimension(), id(teleporter.getKey()));
            // Clearing the block and waiting 41 ticks keep the next teleporter free of the
            // cooldown.
            Game.server().m_129880_(Level.f_46428_).m_7731_(AT, Blocks.f_50016_.m_49966_(), 3);
            Game.tick(41);
        }
    }

    @Test
    void insideTheCooldownNothingAndInItsOwnDimensionAPush() throws CommandSyntaxException {
        String cemetery = id(TeleportBlockRegistry.CEMETERY_TELEPORT.get());
        Console.run("setblock 3 64 0 " + cemetery);
        Console.run("tp 3.2 64 0.5");
        Console.run("tick");
        assertEquals(ModDimensions.CEMETERY, dimension());
        assertEquals(0.5, player().m_20185_()); // the target x 0, block centre, wherever the teleporter stands
        // Standing in the teleporter 7 to 26 ticks after arriving does nothing, so the cooldown is
        // longer than 26 ticks.
        Console.run("tick 6");
        Console.run("tp minecraft:overworld 3.2 64 0.5");
        Console.run("tick 20");
        assertEquals(Level.f_46428_, dimension());

        Console.run("setblock 3 64 0 minecraft:air");
        // 20 more ticks, 46 in all, let the cooldown lapse before the second case.
        Console.run("tick 20");
        Console.run("tp the_garden:cemetery 3.2 64 0.5");
        Console.run("setblock 3 64 0 " + cemetery);
        // A teleporter into the dimension the player is already in pushes instead: after 2 ticks,
        // x is below 3 and y above 64.
        Console.run("tick 2");
        assertEquals(ModDimensions.CEMETERY, dimension());
        assertTrue(player().m_20185_() < 3.0 && player().m_20186_() > 64.0, "pushed away from the block's centre");
    }

    @Test
    void theExitBlockBringsThePlayerBackToTheOverworldSurface() throws CommandSyntaxException {
        Console.run("tp the_garden:cemetery 2.5 64 2.5");
        Console.run("setblock 2 64 2 the_garden:exit");
        List<String> changed = Console.run("tick");
        // Exit keeps x and z and lands at y 65.
        assertTrue(changed.contains("player now in minecraft:overworld at 2.5, 65.0, 2.5"), changed.toString());
    }

    @Test
    void fallingOutOfTheCemeteryAndWhereAndSleepingInTheCemetery() throws CommandSyntaxException {
        // Below the cemetery the player falls into the garden at y 65. In "where", y 29 leads to
        // pardon while y 31 stays, so the limit lies between them.
        Console.run("tp the_garden:cemetery 0.5 -31 0.5");
        assertTrue(Console.run("tick").contains("player now in the_garden:the_garden at 0.5, 65.0, 0.5"));
        Console.run("tp the_garden:where 1 29 1");
        assertTrue(Console.run("tick").contains("player now in the_garden:pardon at 4.0, 43.0, 4.0"));
        Console.run("tp the_garden:where 1 31 1");
        Console.run("tick");
        assertEquals(ModDimensions.WHERE, dimension());

        Console.run("tp minecraft:overworld 0.5 64 0.5");
        // Sleeping in the overworld moves nothing; in the cemetery it sends the player to the
        // stonery at y 44.
        Console.run("sleep");
        assertEquals(Level.f_46428_, dimension());
        Console.run("tp the_garden:cemetery 0.5 64 0.5");
        assertTrue(Console.run("sleep").contains("player now in the_garden:stonery at 0.5, 44.0, 0.5"));
    }
}
