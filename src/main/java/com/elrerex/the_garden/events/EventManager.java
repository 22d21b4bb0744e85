/*
 * Drives server-side ambient scare effects for each player from Forge events. Each player tick, on
 * the end phase and on the server only, counts down per-player cooldowns held in static UUID-keyed
 * maps and raises the global resentment value in ModConfig every 40 ticks. It then rolls
 * chance-based events: doors opening and torches breaking in the basement dimension, sky flashes
 * and rain under open sky, and distant footstep, minecart and mining sounds when the player counts
 * as underground. Sleeping in a bed in the cemetery dimension moves the player to the stonery
 * spawn. All randomness comes from one shared RandomSource.
 */
package com.elrerex.the_garden.events;

import com.elrerex.the_garden.config.ModConfig;
import com.elrerex.the_garden.world.ModDimensions;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EventManager {

    private static final RandomSource random = RandomSource.create();
    /**
     * Times each player has slept, keyed by UUID; onSleep increments it on every bed event,
     * whatever the dimension.
     */
    private static final Map<UUID, Integer> sleeps = new HashMap<>();
    private static final Map<UUID, Integer> fogCooldowns = new HashMap<>();
    private static final Map<UUID, Integer> flashCooldowns = new HashMap<>();
    private static final Map<UUID, Integer> caveSoundCooldowns = new HashMap<>();
    /**
     * Remaining ticks of an active mining-sound sequence. Unlike the cooldowns, it is only counted
     * down inside handleCaveEvents, so it pauses while the player is out of a cave.
     */
    private static final Map<UUID, Integer> miningSequenceTicks = new HashMap<>();

    public static int getResentment(ServerLevel level) {
        return (int) ModConfig.getResentment();
    }

    @SubscribeEvent
    public static void onSleep(PlayerSleepInBedEvent event) {

        // Only server players are handled; client-side entities fall through here.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ServerLevel level = player.serverLevel();
        int count = sleeps.getOrDefault(player.getUUID(), 0);
        count++;
        // The count is stored before the dimension check, so a sleep still counts when the
        // teleport below does not happen.
        sleeps.put(player.getUUID(), count);

        if (level.dimension() == ModDimensions.CEMETERY) {

            ServerLevel targetLevel = player.server.getLevel(ModDimensions.STONERY);
            // If the stonery level is not present on this server, nothing else happens.
            if (targetLevel == null) return;

            // X and Z come from the stonery's shared spawn, centred on the block with +0.5. Y is
            // fixed at 44, and the player's yaw and pitch are kept.
            BlockPos pos = targetLevel.getSharedSpawnPos();
            player.teleportTo(
                    targetLevel,
                    pos.getX() + 0.5,
                    44,
                    pos.getZ() + 0.5,
                    player.getYRot(),
                    player.getXRot()
            );
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        // The tick event fires in both the START and END phases; handling only END makes each
        // cooldown drop by one per game tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        ServerLevel level = player.serverLevel();
        UUID uuid = player.getUUID();

        // Seeding each map with 0 lets the handlers call get() and unbox the value without a null
        // check on a player's first tick.
        fogCooldowns.putIfAbsent(uuid, 0);
        flashCooldowns.putIfAbsent(uuid, 0);
        caveSoundCooldowns.putIfAbsent(uuid, 0);
        miningSequenceTicks.putIfAbsent(uuid, 0);

        // Cooldowns count down before the handlers run, so a value of 12000 lets that roll run
        // again 12000 ticks later.
        decreaseCooldown(fogCooldowns, uuid);
        decreaseCooldown(flashCooldowns, uuid);
        decreaseCooldown(caveSoundCooldowns, uuid);

        // The tickCount test runs per player, so with several players online resentment rises once
        // for each player whose count hits a multiple of 40.
        if (player.tickCount % 40 == 0) {
            ModConfig.setResentment((ModConfig.getResentmentIncrease() + ModConfig.getResentment()));
        }

        if (level.dimension() == ModDimensions.BASEMENT) {
            handleBasementEvents(level, player);
        }

        // These three run in every dimension; only the basement handler is limited to one
        // dimension.
        handleSkyFlashEvent(level, player);
        handleFogEvent(level, player);
        handleCaveEvents(level, player);
    }

    private static void handleBasementEvents(ServerLevel level, ServerPlayer player) {

        BlockPos center = player.blockPosition();

        // Samples six random positions each tick in a box spanning -5..4 blocks on X and Z and
        // -2..1 on Y around the player.
        for (int i = 0; i < 6; i++) {

            BlockPos pos = center.offset(
                    random.nextInt(10) - 5,
                    random.nextInt(4) - 2,
                    random.nextInt(10) - 5
            );

            BlockState state = level.getBlockState(pos);
            Block block = state.getBlock();

            // sbatto la porta
            if (block instanceof DoorBlock) {

                // Horizontal distance from the door's centre to the player; height is ignored.
                double dx = player.getX() - (pos.getX() + 0.5D);
                double dz = player.getZ() - (pos.getZ() + 0.5D);
                double distSq = dx * dx + dz * dz;

                // A squared distance under 64 means the door is within 8 blocks.
                if (distSq < 64) {

                    double dist = Math.sqrt(distSq);

                    // più vicino porta = più probabilità
                    float chance = (float) ((8.0 - dist) / 8.0);
                    // Example: a door 2 blocks away gives (8-2)/8 = 0.75, so each sample that
                    // lands on it has a 0.75*0.15, about 11%, chance to open it.
                    chance = Math.max(0.0F, Math.min(1.0F, chance));

                    if (!state.getValue(BlockStateProperties.OPEN) && random.nextFloat() < chance * 0.15F) {

                        // Picks the horizontal face closest to the door-to-player vector; for
                        // example dx 3, dz -1 gives EAST.
                        Direction toPlayer = Direction.getNearest(dx, 0, dz);

                        BlockState newState = state
                                .setValue(BlockStateProperties.OPEN, true)
                                .setValue(BlockStateProperties.HORIZONTAL_FACING, toPlayer);

                        // Flag 3 updates neighbours and sends the change to clients.
                        level.setBlock(pos, newState, 3);
                    }
                }
            }

            // luci (torce)
            if (block instanceof TorchBlock || block instanceof WallTorchBlock) {

                // Each sampled torch is destroyed with an 8% chance and drops nothing.
                if (random.nextFloat() < 0.08f) {
                    level.destroyBlock(pos, false);
                }
            }
        }
    }

    private static void handleFogEvent(ServerLevel level, ServerPlayer player) {
        UUID uuid = player.getUUID();

        if (fogCooldowns.get(uuid) > 0) return;

        // Passes about once in 4500 eligible ticks.
        if (random.nextFloat() > 0.00022F) return;
        // The player needs open sky above their head.
        if (!level.canSeeSky(player.blockPosition().above())) return;

        // 12000 ticks is ten minutes at 20 ticks per second.
        fogCooldowns.put(uuid, 12000);

        // meteo speciale nebbia
        level.setWeatherParameters(0, 600 + random.nextInt(1000), true, false);
    }

    private static void handleSkyFlashEvent(ServerLevel level, ServerPlayer player) {
        UUID uuid = player.getUUID();

        if (flashCooldowns.get(uuid) > 0) return;
        // Passes about once in 6250 eligible ticks.
        if (random.nextFloat() > 0.00016F) return;
        if (!level.canSeeSky(player.blockPosition().above())) return;

        flashCooldowns.put(uuid, 18000); // 15 min

        for (int i = 0; i < 8; i++) {
            // Each pass sets the flash time to 2 or 3.
            level.setSkyFlashTime(2 + random.nextInt(2));
        }
    }

    private static void handleCaveEvents(ServerLevel level, ServerPlayer player) {

        // Everything below, including a running mining sequence, is skipped outside a cave.
        if (!isPlayerInCave(level, player)) return;

        UUID uuid = player.getUUID();

        if (caveSoundCooldowns.get(uuid) <= 0) {

            // One roll picks at most one event by band: below 0.0018 footsteps, 0.0018 up to
            // 0.0030 a minecart, 0.0030 up to 0.0039 a mining sequence; anything higher does
            // nothing.
            float chance = random.nextFloat();

            if (chance < 0.0018F) {
                playFarStep(level, player);
                caveSoundCooldowns.put(uuid, 200 + random.nextInt(300));
            }

            else if (chance < 0.0030F) {
                playMinecart(level, player);
                caveSoundCooldowns.put(uuid, 300 + random.nextInt(400));
            }

            else if (chance < 0.0039F) {
                miningSequenceTicks.put(uuid, 80 + random.nextInt(120));
                caveSoundCooldowns.put(uuid, 500 + random.nextInt(600));
            }
        }

        // The sequence advances even while the sound cooldown is active, because it reads only
        // this map.
        int ticks = miningSequenceTicks.get(uuid);

        if (ticks > 0) {

            ticks--;
            miningSequenceTicks.put(uuid, ticks);

            if (random.nextFloat() < 0.16F) {

                // Maps the ticks left to progress. For example, 150 left gives 0.25, and the
                // distance line then gives 26 - 4.5 = 21.5 blocks, closing to 8 blocks as the
                // ticks reach 0.
                double progress = 1.0D - (ticks / 200.0D); // da 0 → 1
                progress = Mth.clamp(progress, 0.0D, 1.0D);

                double distance = 26.0D - (progress * 18.0D);

                double angle = random.nextDouble() * (float) (Math.PI * 2);

                double x = player.getX() + Math.cos(angle) * distance;
                // Height offset of -1, 0 or 1.
                double y = player.getY() + random.nextInt(3) - 1;
                double z = player.getZ() + Math.sin(angle) * distance;

                level.playSound(
                        null,
                        x,
                        y,
                        z,
                        SoundEvents.STONE_BREAK,
                        SoundSource.AMBIENT,
                        1.2F,
                        0.8F + random.nextFloat() * 0.3F
                );

                // About 45% of the stone-break sounds are followed by SoundEvents.f_12019_ at the
                // same point, quieter and lower in pitch.
                if (random.nextFloat() < 0.45F) {
                    level.playSound(
                            null,
                            x,
                            y,
                            z,
                            SoundEvents.f_12019_,
                            SoundSource.AMBIENT,
                            0.8F,
                            0.5F + random.nextFloat() * 0.3F
                    );
                }

                // Each played sound has an 8% chance to end the sequence early.
                if (random.nextFloat() < 0.08F) {
                    miningSequenceTicks.put(uuid, 0);
                }
            }
        }
    }

    private static boolean isPlayerInCave(ServerLevel level, ServerPlayer player) {
        BlockPos pos = player.blockPosition();

        // controllo luce cielo
        if (level.getBrightness(LightLayer.SKY, pos) <= 0) {
            // Zero sky light alone counts as a cave, at any height.
            return true;
        }

        // Otherwise the player counts as in a cave only when more than 3 blocks below the
        // motion-blocking, non-leaf heightmap of their column. For example, a height of 70 makes y
        // 66 count but not 67.
        BlockPos surface = level.getHeightmapPos(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                pos
        );

        return player.getY() < surface.getY() - 3;
    }

    private static void playFarStep(ServerLevel level, ServerPlayer player) {

        double angle = random.nextDouble() * (float) (Math.PI * 2);
        // Footsteps sound 18 to 38 blocks away, at the player's own height.
        double distance = 18 + random.nextDouble() * 20;

        double x = player.getX() + Math.cos(angle) * distance;
        double y = player.getY();
        double z = player.getZ() + Math.sin(angle) * distance;

        level.playSound(
                null,
                x,
                y,
                z,
                SoundEvents.STONE_STEP,
                SoundSource.AMBIENT,
                1.0F,
                0.5F + random.nextFloat() * 0.2F
        );
    }

    private static void playMinecart(ServerLevel level, ServerPlayer player) {

        double angle = random.nextDouble() * (float) (Math.PI * 2);
        // A minecart sounds farther off than footsteps: 35 to 65 blocks away, with a height offset
        // of -2 to 2.
        double distance = 35 + random.nextDouble() * 30;

        double x = player.getX() + Math.cos(angle) * distance;
        double y = player.getY() + random.nextInt(5) - 2;
        double z = player.getZ() + Math.sin(angle) * distance;

        level.playSound(
                null,
                x,
                y,
                z,
                SoundEvents.MINECART_RIDING,
                SoundSource.AMBIENT,
                1.0F,
                0.7F + random.nextFloat() * 0.2F
        );
    }

    /**
     * Missing keys read as 0; values stop at 0 and are never written below it.
     */
    private static void decreaseCooldown(Map<UUID, Integer> map, UUID uuid) {
        int val = map.getOrDefault(uuid, 0);
        if (val > 0) map.put(uuid, val - 1);
    }
}
