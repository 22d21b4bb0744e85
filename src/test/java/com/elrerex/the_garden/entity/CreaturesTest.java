package com.elrerex.the_garden.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.elrerex.the_garden.ModEntities;
import com.elrerex.the_garden.client.screens.FakeCrashScreen;
import com.elrerex.the_garden.config.ModConfig;
import com.elrerex.the_garden.debug.GracePeriodManager;
import com.elrerex.the_garden.entity.crawler.crawlerEntity;
import com.elrerex.the_garden.entity.dragger.DraggerEntity;
import com.elrerex.the_garden.entity.human.HumanEntity;
import com.elrerex.the_garden.entity.i.iEntity;
import com.elrerex.the_garden.entity.invisStalker.InvisStalkerEntity;
import com.elrerex.the_garden.entity.n.NEntity;
import com.elrerex.the_garden.entity.stalker.StalkerEntity;
import com.elrerex.the_garden.entity.stalker.StalkerModel;
import com.elrerex.the_garden.entity.thesaint.SaintEntity;
import com.elrerex.the_garden.world.ModDimensions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Console;
import standin.Game;

/** The nine creatures, each summoned in front of or behind the player (at 0.5 64 0.5, facing +z) and ticked by the game. */
class CreaturesTest {

    /**
     * The entities present before each test; restore removes all the others.
     */
    private final Set<Entity> before = new HashSet<>();
    private double resentment;
    private int graceTicks;

    @BeforeAll
    static void start() {
        Game.start();
    }

    @BeforeEach
    void remember() {
        for (ServerLevel level : Game.server().levels()) before.addAll(level.entities());
        resentment = ModConfig.getResentment();
        graceTicks = GracePeriodManager.getRemainingTicks();
        Game.drainLog();
    }

    @AfterEach
    void restore() {
        for (ServerLevel level : Game.server().levels()) {
            level.entities().stream().filter(e -> !before.contains(e)).forEach(Entity::m_146870_);
            // Removed entities are purged from the lists, so summon's last element is always the
            // newly summoned one.
            level.entities().removeIf(Entity::isRemoved);
        }
        ServerPlayer player = Game.player();
        // Several tests kill the player, so they are revived before being moved back to the spawn.
        player.revive();
        player.m_8999_(Game.server().m_129880_(Level.f_46428_), 0.5, 64, 0.5, 0, 0);
        player.m_20256_(Vec3.f_82478_);
        // Closes any fake crash screen a kick has left open.
        Minecraft.m_91087_().m_91152_(null);
        ModConfig.setResentment(resentment);
        GracePeriodManager.setRemainingTicks(graceTicks);
        Game.drainLog();
    }

    /** Summons a creature whose random starts from the seed (its constructor's rolls included), returns it. */
    @SuppressWarnings("unchecked")
    private static <T extends Entity> T summon(String id, long seed, double x, double y, double z) throws CommandSyntaxException {
        // Fixes the creature's random before its constructor rolls, so each seed below always
        // gives the same behaviour.
        Entity.seedNextEntity(seed);
        Console.run("summon the_garden:" + id + " " + x + " " + y + " " + z);
        List<Entity> entities = Game.player().m_9236_().entities();
        // The creature must be summoned in the player's level, because it is taken as the last
        // entity of that level's list.
        return (T) entities.get(entities.size() - 1);
    }

    private static String run(String line) throws CommandSyntaxException {
        return String.join("\n", Console.run(line));
    }

    /** Ticks one at a time until the log shows the text (at most max ticks); returns the log so far. */
    private static String tickUntil(String text, int max) throws CommandSyntaxException {
        List<String> log = new ArrayList<>();
        // The loop stops after the tick whose output first holds the text, or after max ticks.
        for (int i = 0; i < max && log.stream().noneMatch(l -> l.contains(text)); i++) log.addAll(Console.run("tick"));
        return String.join("\n", log);
    }

    @Test
    void stalkerLookedAtChasesWithRunMessagesAndKickThenIsGone() throws CommandSyntaxException {
        // This seed makes the first look pick the chase, state 2.
        StalkerEntity stalker = summon("stalker", 18000054L, 0.5, 64, 10.5);
        run("look 0.5 65.5 10.5");
        run("tick");
        assertEquals(2, stalker.getState(), "the first look picks the chase");
        String chase = tickUntil("packet ForceKickPacket", 45);
        assertTrue(chase.contains("message: <.> ") && chase.contains("packet RunPacket"), chase);
        assertTrue(chase.contains("packet ForceKickPacket") && stalker.m_20270_(Game.player()) < 5, chase);
        assertInstanceOf(FakeCrashScreen.class, Minecraft.m_91087_().f_91080_);
        assertTrue(Minecraft.m_91087_().describeScreen().contains("RUN FASTER"), Minecraft.m_91087_().describeScreen());
        assertTrue(tickUntil("entity removed the_garden:stalker", 100).contains("entity removed"), "gone after its chase time");
    }

    @Test
    void helpMeTalksHurtsWithoutKillingAndSendsThePlayerToTheGardenHealed() throws CommandSyntaxException {
        // At 5 health a hit could kill, so the checks below show that it hurts but never kills,
        // and that the player ends at a full 20.
        Game.player().m_21153_(5);
        summon("help_me", 1L, 0.5, 64, 6.5);
        String log = tickUntil("entity removed the_garden:help_me", 1500);
        assertTrue(log.contains("message: <M> ") && log.contains("hurt: Dev"), log);
        assertFalse(log.contains("died: Dev"), log);
        assertTrue(log.contains("message: <M> its okay now") && log.contains("player now in the_garden:the_garden"), log);
        assertEquals(20f, Game.player().m_21223_());
    }

    @Test
    void helpMeRelocatesThePlayerOntoTheGroundOfTheColumnItLandsIn() throws CommandSyntaxException {
        ServerLevel level = Game.player().m_284548_();
        // Walls fill the odd columns from x -41 to 41, so a relocation can land beside a wall or
        // be lifted onto one.
        for (int x = -41; x <= 41; x += 2) for (int z = -41; z <= 41; z++) for (int y = 64; y <= 66; y++) // walls on every other column
            level.m_7731_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_(), 3);
        int relocated = 0;
        // Seeds step by 23456789 until four relocations have been seen. restore between runs
        // clears the last run's creature and puts the player back.
        for (long seed = 1; relocated < 4; seed += 23456789L) {
            restore();
            Game.player().m_21153_(5);
            summon("help_me", seed, 0.5, 64, 6.5);
            double[] last = {0.5, 64, 0.5};
            for (String line : tickUntil("entity removed the_garden:help_me", 1500).split("\n")) {
                if (!line.startsWith("player now in minecraft:overworld at ")) continue;
                // 37 is the length of "player now in minecraft:overworld at ", the prefix before
                // the coordinates.
                double[] at = Arrays.stream(line.substring(37).split(", ")).mapToDouble(Double::parseDouble).toArray();
                // A change in x or z counts as a relocation; a change in y alone does not.
                if (at[0] != last[0] || at[2] != last[2]) {
                    relocated++;
                    // Coordinates are floored to find the column, so -0.5 belongs to column -1.
                    int ground = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, (int) Math.floor(at[0]), (int) Math.floor(at[2]));
                    assertTrue(at[1] >= ground && at[1] <= ground + 1, "on the ground (" + ground + ") of the column it stands in: " + line);
                }
                last = at;
            }
        }
        for (int x = -41; x <= 41; x += 2) for (int z = -41; z <= 41; z++) for (int y = 64; y <= 66; y++) level.m_7731_(new BlockPos(x, y, z), Blocks.f_50016_.m_49966_(), 3);
    }

    @Test
    void crawlerBehindThePlayerAsksWhoItIsAndTheAnswerDecides() throws CommandSyntaxException {
        // At z -1 the crawler is behind the player, who faces +z.
        crawlerEntity crawler = summon("crawler", 1L, 0.5, 64, -1);
        String attach = run("tick");
        assertTrue(attach.contains("message: <UM3203> Who am I?") && attach.contains("packet OverlayPacket"), attach);
        assertEquals(crawlerEntity.State.ATTACHED, crawler.getState());
        // Typing the player's own name releases it.
        String released = run("Dev");
        assertTrue(released.contains("message: <UM3203> You remember.") && crawler.isRemoved(), released);

        summon("crawler", 1L, 0.5, 64, -1);
        run("tick");
        String hated = run("oskar");
        assertTrue(hated.contains("died: Dev") && hated.contains("disconnected: FUCK YOU"), hated);
        // The kick is sent as a packet, so the crash happens in the player's own client.
        assertTrue(hated.contains("packet ForceKickPacket"), "the crash is the player's own game's: " + hated);

        Game.player().revive();
        summon("crawler", 1L, 0.5, 64, -1);
        run("tick");
        // It waits 200 ticks for an answer: none comes in the first 190, and the player dies
        // within the next 10.
        assertFalse(run("tick 190").contains("died"));
        String forgotten = run("tick 10");
        assertTrue(forgotten.contains("died: Dev") && forgotten.contains("disconnected: You don't remember me."), forgotten);

        Game.player().revive();
        ServerLevel cemetery = Game.server().m_129880_(ModDimensions.CEMETERY);
        // Same seed as above, but placed in the cemetery, so only the change of dimension explains
        // the silence.
        Entity.seedNextEntity(1L);
        crawlerEntity elsewhere = ModEntities.CRAWLER.get().m_20615_(cemetery);
        elsewhere.m_7678_(0.5, 64, -1, 0, 0);
        cemetery.m_7967_(elsewhere);
        assertFalse(run("tick").contains("Who am I?"), "a player in another dimension is not its target");
    }

    @Test
    void stalkerInARageBreaksTheWallTowardsThePlayerAndReachesUpForThem() throws CommandSyntaxException {
        // The player looks first and the stalker is summoned into that gaze; this seed makes the
        // first look pick the rage, state 3.
        run("look 0.5 65.5 4.5");
        StalkerEntity stalker = summon("stalker", 179888874L, 0.5, 64, 4.5);
        run("tick");
        assertEquals(3, stalker.getState(), "the first look picks the rage");
        // The wall at z 3 stands between the player at 0.5 and the stalker at 4.5; the one at z 5
        // stands behind the stalker.
        for (int y = 64; y <= 66; y++) run("setblock 0 " + y + " 3 minecraft:stone");
        for (int y = 64; y <= 66; y++) run("setblock 0 " + y + " 5 minecraft:stone");
        run("tick");
        ServerLevel level = Game.player().m_284548_();
        assertTrue(level.m_8055_(new BlockPos(0, 64, 3)).m_60795_(), "the wall between them is broken");
        assertFalse(level.m_8055_(new BlockPos(0, 64, 5)).m_60795_(), "the one behind the stalker stands");
        for (int y = 64; y <= 66; y++) for (int z : new int[]{3, 5}) run("setblock 0 " + y + " " + z + " minecraft:air");

        // Raising the player six blocks above the stalker is what lifts the arms in the model.
        run("tp 0.5 70 0.5");
        StalkerModel model = (StalkerModel) ((LivingEntityRenderer<?, ?>) EntityRenderers.rendererFor(ModEntities.STALKER_MOB.get())).model();
        model.m_6973_(stalker, 0, 0, 40, 0, 0);
        assertTrue(model.f_102812_.f_104203_ < -1.5f, "the arms rise above the horizontal towards the player above: " + model.f_102812_.f_104203_);
    }

    @Test
    void invisStalkerTeleportsBehindFlipsADoorAndWhenHitSpawnsAStalkerAndLeaves() throws CommandSyntaxException {
        // The door at z -4 is behind the player, where the invisible stalker ends up.
        run("setblock 0 64 -4 minecraft:oak_door");
        InvisStalkerEntity invis = summon("invisstalker", 15000045L, 0.5, 64, -10.5);
        String log = run("tick 3");
        assertTrue(invis.m_20189_() > -9 && invis.m_20189_() < 0, "teleported behind the player: " + invis);
        String scare = "";
        for (int i = 0; i < 200 && !scare.contains("sound minecraft:f_12320_"); i++) {
            run("tp " + invis.m_20185_() + " 64 " + (invis.m_20189_() + 2)); // two blocks ahead of it, facing away
            scare = run("tick");
        }
        assertTrue(scare.lines().anyMatch(l -> l.equals("sound minecraft:f_12320_")), "the player hears the scare: " + scare);
        assertTrue(log.contains("block minecraft:oak_door at"), log);
        run("tp 0.5 64 -2");
        run("look " + invis.m_20185_() + " " + (invis.m_20186_() + 1) + " " + invis.m_20189_());
        String hit = run("attack");
        assertTrue(hit.contains("message: I HATE YOU") && hit.contains("entity added the_garden:stalker") && invis.isRemoved(), hit);
        run("setblock 0 64 -4 minecraft:air");
    }

    @Test
    void draggerActsOnItsTargetAtTickTenExceptInItsDisabledDimensions() throws Exception {
        Field field = DraggerEntity.class.getDeclaredField("RANDOM");
        field.setAccessible(true);
        Random random = (Random) field.get(null);
        // Each seed for DraggerEntity's shared random selects the action listed at the same index.
        long[] seeds = {0, 2, 3};
        String[] actions = {"hurt: Dev by generic for 12.0", "disconnected: b", "player now in the_garden:stonery"};
        for (int k = 0; k < 3; k++) {
            random.setSeed(seeds[k]);
            DraggerEntity dragger = summon("dragger", 1L, 0.5, 64, 3.5);
            dragger.setTarget(Game.player());
            // For the first 9 ticks nothing happens to the player; the act comes on the 10th tick.
            assertFalse(run("tick 9").contains("Dev"));
            String log = run("tick");
            assertTrue(log.contains(actions[k]) && dragger.isRemoved(), log);
            // Clears the dragger and brings the player back for the next seed.
            restore();
        }
        // In the garden it is removed at tick 10 without acting.
        run("tp the_garden:the_garden 0.5 64 0.5");
        DraggerEntity dragger = summon("dragger", 1L, 0.5, 64, 3.5);
        dragger.setTarget(Game.player());
        String log = run("tick 10");
        assertTrue(dragger.isRemoved() && !log.contains("Dev") && !log.contains("player now"), log);
    }

    @Test
    void humanWanders() throws CommandSyntaxException {
        HumanEntity human = summon("human", 1L, 0.5, 64, 5.5);
        Vec3 start = human.m_20182_();
        run("tick 60");
        assertTrue(human.m_20182_().m_82554_(start) > 4, human.toString());
    }

    @Test
    void nKeepsItsDistanceFreezesWhenLookedAtAndTalksOnLucas() throws CommandSyntaxException {
        // It starts 25.5 blocks behind the player.
        NEntity n = summon("n", 1L, 0.5, 64, -25.5);
        run("tick 5");
        run("look " + n.m_20185_() + " " + (n.m_20186_() + 1.5) + " " + n.m_20189_());
        run("tick 10");
        Vec3 frozen = n.m_20182_();
        run("tick 40");
        assertEquals(frozen, n.m_20182_(), "frozen while looked at");
        // Looking away along +z lets it move again, so its kept distance can be measured.
        run("look 0.5 65.6 10");
        run("tick 300");
        double distance = n.m_20270_(Game.player());
        assertTrue(distance > 6.5 && distance < 10, "keeps its distance: " + distance);
        String dialog = run("lucas") + tickUntil("<xKingOfEverything32>", 200);
        assertTrue(dialog.contains("message: <xKingOfEverything32> youre looking at me like i did something wrong"), dialog);

        restore();
        // A wall at x -1 from z -12 to -1 hides the second one, at x -1.5, from the player.
        for (int z = -12; z <= -1; z++) for (int y = 64; y <= 66; y++) run("setblock -1 " + y + " " + z + " minecraft:stone");
        NEntity hidden = summon("n", 1L, -1.5, 64, -10.5);
        String unseen = run("lucas") + run("tick 200");
        assertTrue(!unseen.contains("fuck you.") && !hidden.isRemoved(), "unseen, it comes near but not too near: " + unseen);
        for (int z = -12; z <= -1; z++) for (int y = 64; y <= 66; y++) run("setblock -1 " + y + " " + z + " minecraft:air");
    }

    @Test
    void iHidesAndReappearsBehindThePlayer() throws CommandSyntaxException {
        // With seed 3 it stays hidden until somewhere between tick 770 and 790.
        iEntity i = summon("i", 3L, 0.5, 64, -10.5);
        run("tick 770");
        assertTrue(i.m_20145_(), "hidden for its first 780 ticks");
        run("tick 20");
        assertFalse(i.m_20145_());
        assertTrue(i.m_20189_() < -20, "far behind the player: " + i);
        run("tick 200");
        assertTrue(i.m_20145_(), "hides again");
    }

    @Test
    void saintDriftsWhistlesWhenUnseenAndLeavesWhenStaredAt() throws CommandSyntaxException {
        // It starts 40.5 blocks behind the player, out of sight, so it drifts and whistles.
        SaintEntity saint = summon("the_saint", 1L, 0.5, 64, -40.5);
        Vec3 start = saint.m_20182_();
        String unseen = tickUntil("sound the_garden:whistle", 1000);
        assertTrue(unseen.contains("sound the_garden:whistle") && !saint.isRemoved(), unseen);
        assertNotEquals(start, saint.m_20182_());
        assertFalse(run("render").contains("not drawn"));
        run("look " + saint.m_20185_() + " " + (saint.m_20186_() + 1.5) + " " + saint.m_20189_());
        // It vanishes within 100 ticks of being stared at.
        for (int i = 0; i < 100 && !saint.m_20145_(); i++) run("tick");
        String frame = run("render");
        assertTrue(frame.contains("SaintRenderer texture the_garden:textures/entity/saint.png, not drawn"), "vanishing, it is not drawn: " + frame);
        assertTrue(tickUntil("entity removed the_garden:the_saint", 100).contains("entity removed"));
    }
}
