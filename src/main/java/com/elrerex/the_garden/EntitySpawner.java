/*
 * Spawns the mod's creatures near server players on a timer, choosing one creature type per
 * attempt by weight. Each server player's END tick first fills the static table if it is empty. On
 * the first listed player's tick only, it then counts every entry's cooldown down by one. Every
 * CHECK_INTERVAL ticks of a player's own counter, outside the grace period and after a roll
 * against the configured global multiplier, pickEntry chooses a ready entry allowed in that
 * player's level, and spawn places a batch around the player. Positions come from randomGround, or
 * for stalker types from findStalkerSpawn, which keeps only spots where isHidden finds the ray
 * blocked. Cooldowns live in the shared table, so one spawn delays that type for all players and
 * levels.
 */
package com.elrerex.the_garden;

import com.elrerex.the_garden.config.ModConfig;
import com.elrerex.the_garden.debug.GracePeriodManager;
import com.elrerex.the_garden.world.ModDimensions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Garden.MODID)
public class EntitySpawner {

    /**
     * Counted in each player's own ticks: at 20 ticks a second, 800 ticks is 40 seconds between
     * checks for one player.
     */
    private static final int CHECK_INTERVAL = 800;
    /**
     * Base ring size in blocks: randomGround places spots 6 to 36 blocks out before distanceAdder,
     * and spawn counts existing mobs in an area grown by 30 + 18 = 48.
     */
    private static final int SPAWN_RADIUS = 30;
    /**
     * Once this many of one type are already counted around the player, spawn gives up without
     * starting that entry's cooldown.
     */
    private static final int MAX_NEARBY_PER_TYPE = 6;

    // --- Class definition ------------------------------------------------------

    private static class SpawnEntry {

        final EntityType<?> type;
        /**
         * Relative share in pickEntry, compared only against other entries that are ready and
         * allowed in the same level.
         */
        final float weight;
        final int cooldownTicks; // how long to wait between spawn attempts
        final int maxBatch; // max mobs per spawn batch
        /**
         * Level keys this entry may spawn in, matched by equality in canSpawnIn.
         */
        final List<ResourceKey<Level>> dimensions;
        /**
         * Extra blocks added to every spawn distance, pushing this type beyond the 6 to 36 block
         * base ring.
         */
        final float distanceAdder;

        int cooldown = 0; // ticks remaining until this entry can spawn again

        SpawnEntry(EntityType<?> type,
                   float weight,
                   int cooldownTicks,
                   int maxBatch,
                   List<ResourceKey<Level>> dimensions,
                   float distanceAdder) {

            this.type = type;
            this.weight = weight;
            this.cooldownTicks = cooldownTicks;
            this.maxBatch = maxBatch;
            this.dimensions = dimensions;
            this.distanceAdder = distanceAdder;

        }

        boolean canSpawnIn(ResourceKey<Level> dim) {

            return dimensions.contains(dim);

        }

        boolean isReady() {

            return cooldown <= 0;

        }

        /**
         * Called once per server tick from onPlayerTick; it stops at zero, so isReady stays true
         * until the next triggerCooldown.
         */
        void tick() {

            if (cooldown > 0) cooldown--;

        }

        /**
         * Reset to the full cooldownTicks after each attempt that got past the nearby limit,
         * whether or not any mob was placed.
         */
        void triggerCooldown() {

            cooldown = cooldownTicks;

        }

    }

    // --- Table of entries ------------------------------------------------------

    private static final List<SpawnEntry> SPAWN_TABLE = new ArrayList<>();


    /**
     * Entries call get() on ModEntities registry objects, so the table is built on the first
     * player tick rather than at class load; the isEmpty check makes the repeat calls from every
     * later tick do nothing.
     */
    private static void registerSpawns() {

        if (!SPAWN_TABLE.isEmpty()) return;

        // Arguments are type, weight, cooldown ticks, max batch, allowed levels and distanceAdder;
        // every entry here has a max batch of 1, so spawn makes exactly one placement attempt.
        SPAWN_TABLE.add(new SpawnEntry(ModEntities.STALKER_MOB.get(), 0.9f,1600 , 1, List.of(Level.f_46428_, ModDimensions.THE_GARDEN, ModDimensions.CEMETERY), 70));
        SPAWN_TABLE.add(new SpawnEntry(ModEntities.CRAWLER.get(), 1.5f,2400 , 1, List.of(ModDimensions.STONERY), 40));
        SPAWN_TABLE.add(new SpawnEntry(ModEntities.HELPME_MOB.get(), 1.5f,1600 , 1, List.of(Level.f_46428_), 20));

        SPAWN_TABLE.add(new SpawnEntry(ModEntities.INVISSTALKER.get(), 0.2f, 700, 1, List.of(Level.f_46428_, ModDimensions.THE_GARDEN, ModDimensions.CEMETERY), 20));

        SPAWN_TABLE.add(new SpawnEntry(ModEntities.N.get(), 0.6f, 900, 1, List.of(ModDimensions.THE_GARDEN, ModDimensions.CEMETERY, Level.f_46428_), 90));
        SPAWN_TABLE.add(new SpawnEntry(ModEntities.HUMAN.get(), 0.5f, 900, 1, List.of(Level.f_46428_, ModDimensions.THE_GARDEN), 40));

        SPAWN_TABLE.add(new SpawnEntry(ModEntities.I.get(), 0.7f, 1280, 1, List.of(ModDimensions.THE_GARDEN, Level.f_46428_), 60));

        SPAWN_TABLE.add(new SpawnEntry(ModEntities.SAINT.get(), 0.7f, 2400, 1, List.of(ModDimensions.PARDON, Level.f_46428_, ModDimensions.BASEMENT, ModDimensions.WHERE), 70));
    }

    // --- Utility ------------------------------------------------------

    private static boolean isHidden(ServerLevel level, Player player, BlockPos pos) {

        // Casts a block-collider ray that ignores fluids and passes the player as the entity, from
        // the player's start point to the point built from pos; the spot counts as hidden only if
        // the ray is stopped short of it.
        Vec3 start = player.m_146892_();
        Vec3 end = Vec3.m_82512_(pos);

        HitResult hit = level.m_45547_(new ClipContext(
                start,
                end,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player
        ));

        // A ray that reaches the end without touching a collider means the spot is in view.
        if (hit.m_6662_() == HitResult.Type.MISS) return false;

        double hitDist = hit.m_82450_().m_82554_(start);
        double targetDist = end.m_82554_(start);

        // The 0.1 margin keeps a hit at or right next to the end point from counting as cover:
        // with a target 20.0 away, a hit at 19.95 is not hidden and a hit at 12.0 is.
        return hitDist < targetDist - 0.1;

    }

    /**
     * Scans the column at x,z from 6 above to 6 below the player's block height, 13 positions
     * top-down, and returns the first whose state passes m_60795_ and whose block underneath
     * passes m_280555_; it returns null if none does, so ground more than 6 blocks off the
     * player's height is never found.
     */
    private static BlockPos findGround(ServerLevel level, Player player, int x, int z) {

        int baseY = player.m_146904_();

        for (int y = baseY + 6; y >= baseY - 6; y--) {

            BlockPos pos = new BlockPos(x, y, z);

            BlockState state = level.m_8055_(pos);

            if (!state.m_60795_()) continue;
            if (!level.m_8055_(pos.m_7495_()).m_280555_()) continue;

            return pos;

        }

        return null;

    }

    /**
     * Takes a uniform angle and a distance of 6 + [0,30) + distanceAdder blocks, so a STALKER_MOB
     * entry with an adder of 70 lands 76 to 106 blocks away; the x,z are truncated toward zero and
     * handed to findGround, which may return null.
     */
    private static BlockPos randomGround(ServerLevel level, Player player, RandomSource random, float distanceAdder) {

        double angle = random.m_188500_() * Math.PI * 2;
        double dist = SPAWN_RADIUS * 0.2f + random.m_188500_() * SPAWN_RADIUS;
        dist += distanceAdder;

        int x = (int) (player.m_20185_() + Math.cos(angle) * dist);
        int z = (int) (player.m_20189_() + Math.sin(angle) * dist);

        return findGround(level, player, x, z);

    }

    // Returns a ground block that is not visible from the player
    private static BlockPos findStalkerSpawn(ServerLevel level, Player player, RandomSource random, float distanceAdder) {

        // Up to 15 random tries, each discarded if it has no ground or is in view; null after all
        // 15 means no stalker spawns this round.
        for (int i = 0; i < 15; i++) {

            BlockPos pos = randomGround(level, player, random, distanceAdder);

            if (pos == null) continue;
            if (!isHidden(level, player, pos)) continue;

            return pos;

        }

        return null;

    }

    // Returns true if the entity always spawn hidden from the player
    private static boolean isStalker(EntityType<?> type) {

        // Only these three types go through findStalkerSpawn; every other entry gets a single
        // randomGround try per batch member.
        return type == ModEntities.STALKER_MOB.get()
                || type == ModEntities.CRAWLER.get()
                || type == ModEntities.INVISSTALKER.get();

    }

    // --- Spawn ------------------------------------------------------

    private static void spawn(ServerLevel level, ServerPlayer player, SpawnEntry entry, RandomSource random) {

        // Check max nearby
        var nearby = level.m_142425_(entry.type,
                player.m_20191_().m_82400_(SPAWN_RADIUS + 18),
                e -> true).size();

        // Counts every entity of this type in the 48-block area, with no filter. Returning here
        // leaves the cooldown untouched, so the same entry can be picked again at the next check.
        if (nearby >= MAX_NEARBY_PER_TYPE) return;

        // Batch size: min 1, max entry.maxBatch
        int amount = 1 + random.m_188503_(entry.maxBatch);

        // Each batch member searches for its own position, so some can fail while others spawn.
        for (int i = 0; i < amount; i++) {

            BlockPos pos = isStalker(entry.type) ? findStalkerSpawn(level, player, random, entry.distanceAdder) : randomGround(level, player, random, entry.distanceAdder);

            if (pos == null) continue;
            if (!level.m_46805_(pos)) continue;

            Entity entity = entry.type.m_20615_(level);
            // A null from m_20615_ skips only this member.
            if (entity == null) continue;

            // Centres the entity on the block's x and z (x + 0.5, z + 0.5), keeps the block's y,
            // and gives it a random yaw in [0,360) with pitch 0.
            entity.m_7678_(pos.m_123341_() + 0.5,
                    pos.m_123342_(),
                    pos.m_123343_() + 0.5,
                    random.m_188501_() * 360f,
                    0f);

            // The entity is added to the level only if the m_45786_ check passes; otherwise the
            // created instance is dropped.
            if (level.m_45786_(entity)) level.m_7967_(entity);

        }

        // Runs even when every member failed, so a round with no valid ground still costs the full
        // cooldown.
        entry.triggerCooldown();

    }

    // --- Weighted pick ------------------------------------------------------

    private static SpawnEntry pickEntry(ServerLevel level, RandomSource random) {

        // Two passes over the table with the same filter: the first sums the weights of ready
        // entries allowed in this level, the second subtracts them from a roll in [0,total). In
        // CEMETERY with all entries ready, the weights are 0.9, 0.2 and 0.6 for a total of 1.7; a
        // roll of 1.0 leaves 0.1 after STALKER_MOB and -0.1 after INVISSTALKER, so INVISSTALKER is
        // picked.
        float total = 0f;

        for (SpawnEntry e : SPAWN_TABLE) {

            if (e.isReady() && e.canSpawnIn(level.m_46472_())) {

                total += e.weight;

            }

        }

        // No eligible entry, because all are cooling down or none lists this level, means no spawn
        // at this check.
        if (total <= 0f) return null;

        float roll = random.m_188501_() * total;

        for (SpawnEntry e : SPAWN_TABLE) {

            if (!e.isReady() || !e.canSpawnIn(level.m_46472_())) continue;

            roll -= e.weight;

            if (roll <= 0f) return e;

        }

        // Reached only if the roll stays above zero after every eligible weight is subtracted.
        return null;

    }

    // --- Tick ------------------------------------------------------

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        // Only the END phase is handled, so each player tick is processed once and not twice.
        if (event.phase != TickEvent.Phase.END) return;

        // Client-side players are skipped, so spawning and cooldowns run on the server only.
        if (!(event.player instanceof ServerPlayer player)) return;

        registerSpawns();

        // Tick all cooldowns, once a server tick (on the first player's tick)
        if (player == player.f_8924_.m_6846_().m_11314_().get(0))
        for (SpawnEntry entry : SPAWN_TABLE) {

            // The table is shared, so each entry counts down once per server tick however many
            // players are online.
            entry.tick();

        }

        // This check comes after the cooldown loop, so cooldowns keep running while the grace
        // period holds off spawns.
        if (GracePeriodManager.isGraceActive()) return;

        // Each player has their own schedule based on their counter, so with 3 players about three
        // checks happen every 800 ticks.
        if (player.f_19797_ % CHECK_INTERVAL != 0) return;

        // The player's current level decides which entries pickEntry finds eligible and where the
        // mobs are placed.
        ServerLevel level = player.m_284548_();
        RandomSource random = level.m_213780_();
        // Gate on the configured multiplier: a float in [0,1) must fall below it, so 0.25 passes
        // about one check in four and 1 or more always passes.
        if (random.m_188501_() >= ModConfig.getGlobalSpawnMultiplier()) return;

        SpawnEntry entry = pickEntry(level, random);

        if (entry == null) return;

        spawn(level, player, entry, random);

    }

}
