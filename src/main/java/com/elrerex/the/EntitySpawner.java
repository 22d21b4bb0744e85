/*
 * Runs a server-side spawner that periodically places small groups of custom mobs near each
 * player. On every player tick it counts down the cooldown of each table entry. It then waits for
 * no grace period and a player tick count that is a multiple of CHECK_INTERVAL, and makes one
 * global roll scaled by spawnChanceMultiplier. Entries allowed in the player's dimension and
 * passing their own readiness check go to spawnEntityBatch, which picks offsets, asks findGround
 * for a standing spot and restarts the entry's cooldown. The table and its cooldowns are static,
 * so all players share them.
 */
package com.elrerex.the;

import com.elrerex.the.debug.GracePeriodManager;
import com.elrerex.the.world.CemeteryDimension;
import com.elrerex.the.world.GardenDimension;
import com.elrerex.the.world.StoneryDimension;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the")
public class EntitySpawner {

    /**
     * Compared with each player's own f_19797_ counter, so every player's check fires on its own
     * schedule.
     */
    private static final int CHECK_INTERVAL = 800;       // каждые ~40 секунд
    private static final int SPAWN_RADIUS = 30;
    private static final float GLOBAL_CHANCE = 0.15f;
    /**
     * Caps how many of one type may already be counted near the player, and also bounds the batch
     * size.
     */
    private static final int MAX_NEARBY_PER_TYPE = 6;
    private static float spawnChanceMultiplier = 1.0f;

    /**
     * cooldownTicks is the reset value and cooldown the live countdown; both change only through
     * tick and triggerCooldown.
     */
    private static class SpawnEntry {
        EntityType<?> type;
        int weight;
        float spawnChance;      // вероятность 0.0–1.0
        int cooldownTicks;
        float distanceAdder;
        int maxBatch;
        int cooldown;
        List<ResourceKey<Level>> dimensions;

        SpawnEntry(EntityType<?> type, int weight, float spawnChance, int cooldownTicks, float distanceAdder, int maxBatch, List<ResourceKey<Level>> dimensions) {
            this.type = type;
            this.weight = weight;
            this.spawnChance = spawnChance;
            this.cooldownTicks = cooldownTicks;
            this.distanceAdder = distanceAdder;
            this.maxBatch = maxBatch;
            this.dimensions = dimensions;
            this.cooldown = 0;
        }

        boolean canSpawnIn(ResourceKey<Level> dim) {
            return dimensions.contains(dim);
        }

        void tick() {
            if (cooldown > 0) cooldown--;
        }

        /**
         * The cooldown test comes first, so the chance roll is drawn only once the cooldown has
         * run out.
         */
        boolean isReady(RandomSource random) {
            return cooldown <= 0 && random.m_188501_() <= spawnChance;
        }

        void triggerCooldown() {
            this.cooldown = cooldownTicks;
        }
    }

    private static final List<SpawnEntry> SPAWN_TABLE = new ArrayList<>();

    private static void registerSpawns() {
        // This is called on every player tick, so the emptiness check fills the table once and
        // later calls return at once.
        if (!SPAWN_TABLE.isEmpty()) return;

        // Arguments in order: weight 8, chance 0.4, cooldown 20*20 = 400 ticks, distance adder 4,
        // batch limit 2, allowed dimensions.
        SPAWN_TABLE.add(new SpawnEntry(ModEntities.STALKER_MOB.get(), 8, 0.4f, 20 * 20, 4, 2, List.of(Level.f_46428_)));
        SPAWN_TABLE.add(new SpawnEntry(ModEntities.HELPME_MOB.get(), 8, 0.4f, 20 * 20, 0, 2, List.of(Level.f_46428_)));
        SPAWN_TABLE.add(new SpawnEntry(ModEntities.CRAWLER.get(), 12, 0.7f, 20 * 20, 8, 4, List.of(StoneryDimension.STONERY)));
        SPAWN_TABLE.add(new SpawnEntry(ModEntities.INVISSTALKER.get(), 9, 0.5f, 10 * 20, 6, 3, List.of(StoneryDimension.STONERY, Level.f_46428_, GardenDimension.THE_GARDEN, CemeteryDimension.CEMETERY)));
    }


    /**
     * Scans the column at x,z from the player's y+6 down to y-6, thirteen positions, and returns
     * the highest one that passes both block-state tests. Returns null if none pass.
     */
    private static BlockPos findGround(ServerLevel level, Player player, int x, int z) {
        int baseY = player.m_146904_();
        int minY = baseY - 6;
        int maxY = baseY + 6;

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, maxY, z);

        // Ищем сверху вниз
        for (int y = maxY; y >= minY; y--) {
            pos.m_142448_(y);
            BlockState state = level.m_8055_(pos);
            BlockState below = level.m_8055_(pos.m_7495_());

            if (state.m_60795_() && below.m_280555_()) {
                // Сдвиг вниз, если под ногами особый блок
                if (below.m_60713_(Blocks.f_50752_)) {
                    // Tries up to six positions below the first hit, which may go below minY. If
                    // none qualify, the first hit is still returned.
                    for (int i = 1; i <= 6; i++) {
                        BlockPos lower = pos.m_6625_(i);
                        BlockState lowerState = level.m_8055_(lower);
                        BlockState lowerBelow = level.m_8055_(lower.m_7495_());

                        if (lowerState.m_60795_() && lowerBelow.m_280555_() && !lowerBelow.m_60713_(Blocks.f_50752_)) {
                            return lower.m_7949_();
                        }
                    }
                }
                // Стандартный случай: воздух на уровне, ноги касаются блока снизу
                return pos.m_7949_();
            }
        }

        return null; // Не удалось найти подходящий блок
    }


    private static void spawnEntityBatch(ServerLevel level, Player player, SpawnEntry entry, RandomSource random) {
        // Counts entities of this type in the area built from the player's box with 48; the filter
        // accepts every entity.
        int nearby = level.m_142425_(entry.type, player.m_20191_().m_82400_(48),
                e -> true).size();
        if (nearby >= MAX_NEARBY_PER_TYPE) return;

        // nearby is under 6 here and every table maxBatch is at least 2, so allowed is at least 1.
        // Example: maxBatch 4 with 4 nearby gives min(4, 2) = 2.
        int allowed = Math.min(entry.maxBatch, MAX_NEARBY_PER_TYPE - nearby);
        int amount = 1 + random.m_188503_(allowed);

        for (int i = 0; i < amount; i++) {
            // Example: a roll of 0.5 for CRAWLER gives 6 + 15 + 8 = 29 blocks.
            double dist = 6.0 + random.m_188500_() * SPAWN_RADIUS + entry.distanceAdder;
            double angle, dx, dz;

            // Сталкеры и краулеры появляются за спиной игрока
            if (entry.type == ModEntities.STALKER_MOB.get() ||
                    entry.type == ModEntities.CRAWLER.get() ||
                    entry.type == ModEntities.INVISSTALKER.get()) {

                // Flattens the look direction to the horizontal plane before it is scaled.
                Vec3 look = new Vec3(player.m_20154_().f_82479_, 0, player.m_20154_().f_82481_).m_82541_();
                double backX = -look.f_82479_;
                double backZ = -look.f_82481_;
                double sideOffset = (random.m_188500_() - 0.5) * 4.0;
                // (-backZ, backX) is perpendicular to the backward direction, so sideOffset shifts
                // the spot sideways. Example: a player looking along +z gets back (0, -1), so dx =
                // sideOffset and dz = -dist.
                dx = backX * dist + -backZ * sideOffset;
                dz = backZ * dist + backX * sideOffset;

            } else {
                // Types not listed above, such as HELPME_MOB, land at a random angle on a circle
                // of radius dist.
                angle = random.m_188500_() * Math.PI * 2;
                dx = Math.cos(angle) * dist;
                dz = Math.sin(angle) * dist;
            }

            double x = player.m_20185_() + dx;
            double z = player.m_20189_() + dz;

            // The int cast truncates toward zero, so -3.7 becomes -3, not -4.
            BlockPos ground = findGround(level, player, (int) x, (int) z);
            // Failed spots are skipped without a retry, so a batch can place fewer than amount.
            if (ground == null || !level.m_46805_(ground)) continue;

            Entity entity = entry.type.m_20615_(level);
            if (entity != null) {
                // Centres the mob on the block and gives it a random yaw with zero pitch.
                entity.m_7678_(ground.m_123341_() + 0.5, ground.m_123342_(), ground.m_123343_() + 0.5,
                        random.m_188501_() * 360F, 0);
                level.m_7967_(entity);
            }
        }

        // The cooldown starts even if nothing was placed. The early return above leaves the entry
        // ready.
        entry.triggerCooldown();
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Handling only the END phase makes this run once per player per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        Level level = player.m_9236_();
        if (level.f_46443_) return;

        registerSpawns();
        // Cooldowns fall once per player tick, even during grace. With two players, a 400-tick
        // cooldown ends after 200 server ticks.
        for (SpawnEntry entry : SPAWN_TABLE) {
            entry.tick();
        }

        if (GracePeriodManager.isGraceActive()) return;
        if (!(level instanceof ServerLevel serverLevel)) return;

        // Example: a tick count of 1600 passes and 1601 returns.
        if (player.f_19797_ % CHECK_INTERVAL != 0) return;

        RandomSource random = serverLevel.m_213780_();
        // Example: a multiplier of 2 raises the threshold to 0.30, and 0 leaves a threshold of 0.
        if (random.m_188501_() > GLOBAL_CHANCE * spawnChanceMultiplier) return;

        // Entries are tried in registration order on the same random source, so one check can
        // spawn several types.
        for (SpawnEntry entry : SPAWN_TABLE) {
            if (!entry.canSpawnIn(serverLevel.m_46472_())) continue;
            if (!entry.isReady(random)) continue;
            spawnEntityBatch(serverLevel, player, entry, random);
        }
    }

    public static void setGlobalSpawnMultiplier(float multiplier) {
        // Negative values are clamped to 0, and there is no upper bound.
        spawnChanceMultiplier = Math.max(0.0f, multiplier);
    }

    public static float getGlobalSpawnMultiplier() {
        return spawnChanceMultiplier;
    }
}
