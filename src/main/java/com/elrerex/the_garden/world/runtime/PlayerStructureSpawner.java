/*
 * Runs on each player tick on the server and, once a shared cooldown has run out and a 1-in-150
 * roll succeeds, picks a weighted random structure template and tries to place it on the terrain
 * near the player. Only the first player in the level's player list drives this, and only in the
 * one dimension checked against Level.f_46428_. The static globalCooldown is shared by all players
 * and is reset after a placement or when the player is underground. FLAT and SURFACE entries go
 * through RuntimeStructurePlacer.place, while ADAPTIVE entries go through placeAdaptive, which
 * lays the template one column at a time with placePartialColumn.
 */
package com.elrerex.the_garden.world.runtime;

import com.elrerex.the_garden.debug.GracePeriodManager;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_garden")
public class PlayerStructureSpawner {

    /**
     * FLAT entries must also pass isAreaFlat, SURFACE entries only the dry check, and ADAPTIVE
     * entries are laid over the terrain column by column instead of as one block.
     */
    private enum PlacementMode {
        FLAT,
        SURFACE,
        ADAPTIVE
    }

    /**
     * Weight is relative to the other entries. yOffset is added to the Y of the chosen surface
     * position before placement.
     */
    private record StructureEntry(ResourceLocation id, PlacementMode mode, int yOffset, int Weight) {}

    /**
     * List order matters to the weighted pick: the weights sum to 82, so rolls 0–1 give well and
     * rolls 2–31 give obsidian.
     */
    private static final List<StructureEntry> STRUCTURES = List.of(
            new StructureEntry(new ResourceLocation("the_garden", "well"), PlacementMode.FLAT, -3, 2),
            new StructureEntry(new ResourceLocation("the_garden", "obsidian"), PlacementMode.ADAPTIVE, -1, 30),
            new StructureEntry(new ResourceLocation("the_garden", "wood"), PlacementMode.FLAT, -1, 3),
            new StructureEntry(new ResourceLocation("the_garden", "question"), PlacementMode.SURFACE, -1, 5),
            new StructureEntry(new ResourceLocation("the_garden", "cross"), PlacementMode.SURFACE, -1, 5),
            new StructureEntry(new ResourceLocation("the_garden", "cooking"), PlacementMode.SURFACE, -1, 7),
            new StructureEntry(new ResourceLocation("the_garden", "torch"), PlacementMode.SURFACE, 0, 13),
            new StructureEntry(new ResourceLocation("the_garden", "signs"), PlacementMode.FLAT, 0, 3),
            new StructureEntry(new ResourceLocation("the_garden", "crafting"), PlacementMode.SURFACE, -1, 8),
            new StructureEntry(new ResourceLocation("the_garden", "pile"), PlacementMode.FLAT, -1, 6)
    );

    /**
     * Bound for the per-tick roll, which must come out 0, so about 1 eligible tick in 150 goes on
     * to try a placement.
     */
    private static final int SPAWN_CHANCE = 150;

    /**
     * Starts at 80, so the first attempt is delayed. Only placements and the underground case
     * reset it, so a rejected site (wet, uneven, missing template) allows a new roll on the next
     * tick.
     */
    private static int globalCooldown = 80;
    private static final int COOLDOWN_TICKS = 600;

    /**
     * Every column of the width × length footprint, from origin toward +X and +Z, must have a
     * heightmap height within 2 of origin's Y: with origin Y 64, a column at 66 passes and one at
     * 67 fails.
     */
    private static boolean isAreaFlat(ServerLevel level, BlockPos origin, int width, int length) {
        int baseY = origin.m_123342_();

        for (int x = 0; x < width; x++) {
            for (int z = 0; z < length; z++) {
                int worldX = origin.m_123341_() + x;
                int worldZ = origin.m_123343_() + z;

                int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, worldX, worldZ);

                if (Math.abs(y - baseY) > 2) {
                    return false;
                }

                // The block just under each column's surface must also fail this test, or the
                // whole area is rejected.
                if (level.m_6425_(new BlockPos(worldX, y - 1, worldZ)).m_76170_()) {
                    return false;
                }
            }
        }

        return true;
    }

    private static boolean isPlayerUnderground(ServerLevel level, BlockPos pos) {
        int surfaceY = level.m_6924_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                pos.m_123341_(),
                pos.m_123343_()
        );
        // With a surface height of 70, a player at Y 63 counts as underground and one at Y 64 does
        // not.
        return pos.m_123342_() < surfaceY - 6;
    }

    private static boolean isAreaDry(ServerLevel level, BlockPos origin, int width, int length) {
        for (int x = 0; x < width; x++) {
            for (int z = 0; z < length; z++) {
                int worldX = origin.m_123341_() + x;
                int worldZ = origin.m_123343_() + z;

                int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, worldX, worldZ);

                BlockPos ground = new BlockPos(worldX, y - 1, worldZ);
                // Each column's block just under the heightmap surface must pass this test, or the
                // area counts as not dry.
                if (!level.m_6425_(ground).m_76178_()) {
                    return false;
                }
            }
        }
        return true;
    }

    // Places one vertical column of the template at the given position
    public static void placePartialColumn(ServerLevel level, BlockPos pos, ResourceLocation id, int templateX, int templateZ, RandomSource random) {

        StructureTemplateManager manager = level.m_215082_();
        Optional<StructureTemplate> optional = manager.m_230407_(id);
        if (optional.isEmpty()) {
            return;
        }
        StructureTemplate template = optional.get();
        Vec3i size = template.m_163801_();

        // One clipped placement per template layer, stacked upward from pos, so a template 5
        // blocks tall costs 5 placement calls for a single column.
        for (int y = 0; y < size.m_123342_(); y++) {
            BlockPos placePos = pos.m_7918_(0, y, 0);
            // the template's block at (templateX, y, templateZ) lands on placePos; the placement is clipped to that block
            StructurePlaceSettings cell = new StructurePlaceSettings().m_74381_(new BoundingBox(placePos.m_123341_(), placePos.m_123342_(), placePos.m_123343_(), placePos.m_123341_(), placePos.m_123342_(), placePos.m_123343_()));
            template.m_230328_(level, placePos.m_7918_(-templateX, -y, -templateZ), placePos, cell, random, 3);
        }
    }

    // Places the template column by column, each column following the terrain height
    private static void placeAdaptive(ServerLevel level, BlockPos origin, ResourceLocation id, RandomSource random) {
        StructureTemplateManager manager = level.m_215082_();
        Optional<StructureTemplate> optional = manager.m_230407_(id);
        if (optional.isEmpty()) return;
        StructureTemplate template = optional.get();
        Vec3i size = template.m_163801_();

        // Only origin's X and Z are read here: each template column is rebased to one below that
        // world column's heightmap height, so the structure follows the ground.
        for (int x = 0; x < size.m_123341_(); x++) {
            for (int z = 0; z < size.m_123343_(); z++) {
                int worldX = origin.m_123341_() + x;
                int worldZ = origin.m_123343_() + z;

                int y = level.m_6924_(
                        Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        worldX,
                        worldZ
                );

                BlockPos columnPos = new BlockPos(worldX, y - 1, worldZ);

                // Columns whose base block fails this test are skipped and leave a gap in the
                // structure.
                if (level.m_6425_(columnPos).m_76178_()) {
                    placePartialColumn(level, columnPos, id, x, z, random);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        // Only the END phase is used, so each player counts once per tick.
        if (event.phase != TickEvent.Phase.END)
            return;

        if (!(event.player.m_9236_() instanceof ServerLevel level))
            return;

        if (GracePeriodManager.isGraceEnabled())
            return;

        // Only the first player in the level's player list drives spawning
        if (event.player != level.m_6907_().get(0))
            return;

        if (level.m_46472_() != Level.f_46428_)
            return;

        RandomSource random = level.m_213780_();

        // The countdown only advances on ticks that pass the guards above, so it pauses during the
        // grace period or while the driving player is in another dimension.
        if (globalCooldown > 0) {
            globalCooldown--;
            return;
        }

        if (random.m_188503_(SPAWN_CHANCE) != 0)
            return;

        Player player = event.player;

        if (isPlayerUnderground(level, player.m_20183_())) {
            // An underground player still sets the full cooldown, so the next attempt waits 600
            // ticks.
            globalCooldown = COOLDOWN_TICKS;
            return;
        }

        // The radius is 50 to 149. With distance 80, each offset falls in -80..79, so the site can
        // be close to the player.
        int distance = 50 + random.m_188503_(100);

        int x = player.m_20183_().m_123341_() + random.m_188503_(distance * 2) - distance;
        int z = player.m_20183_().m_123343_() + random.m_188503_(distance * 2) - distance;

        int y = level.m_6924_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                x,
                z
        );

        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(x, y, z);
        BlockPos pos = mutablePos.m_7494_();

        if (level.m_6425_(pos.m_7495_()).m_76170_())
            return;

        // The roll is taken against the total weight of 82 and each candidate's weight is taken
        // off in turn: roll 35 leaves 33 after well, 3 after obsidian and 0 after wood, then goes
        // negative at question. The roll is always below the total, so the get(0) default is
        // always replaced.
        int roll = random.m_188503_(STRUCTURES.stream().mapToInt(StructureEntry::Weight).sum());
        StructureEntry entry = STRUCTURES.get(0);
        for (StructureEntry candidate : STRUCTURES) {
            if ((roll -= candidate.Weight()) < 0) { entry = candidate; break; }
        }

        StructureTemplateManager manager = level.m_215082_();
        Optional<StructureTemplate> optional = manager.m_230407_(entry.id());

        if (optional.isEmpty())
            return;

        StructureTemplate template = optional.get();
        Vec3i size = template.m_163801_();

        BlockPos finalPos = pos;

        // The footprint uses the template's size as stored, and the dry check applies to every
        // mode.
        if (!isAreaDry(level, pos, size.m_123341_(), size.m_123343_()))
            return;

        if (entry.mode() == PlacementMode.FLAT) {
            if (!isAreaFlat(level, pos, size.m_123341_(), size.m_123343_()))
                return;
        }

        // ADAPTIVE placement skips the flatness check and the minimum-height check below.
        if (entry.mode() == PlacementMode.ADAPTIVE) {
            placeAdaptive(
                    level,
                    pos.m_7918_(0, entry.yOffset(), 0),
                    entry.id(),
                    random
            );
            globalCooldown = COOLDOWN_TICKS;
            return;
        }

        finalPos = finalPos.m_7918_(0, entry.yOffset(), 0);

        // Placements at or below the level's m_141937_ value are dropped without setting the
        // cooldown.
        if (finalPos.m_123342_() <= level.m_141937_())
            return;

        RuntimeStructurePlacer.place(
                level,
                finalPos,
                entry.id(),
                random
        );

        // The cooldown is reset whatever place returns.
        globalCooldown = COOLDOWN_TICKS;
    }
    }
