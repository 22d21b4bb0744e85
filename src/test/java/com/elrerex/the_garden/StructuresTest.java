package com.elrerex.the_garden;

import static org.junit.jupiter.api.Assertions.*;

import com.elrerex.the_garden.world.ModDimensions;
import com.elrerex.the_garden.world.features.config.StructureConfig;
import com.elrerex.the_garden.world.features.config.WhereConfig;
import com.elrerex.the_garden.world.noise.Voronoi2D;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Console;
import standin.Game;

class StructuresTest extends InGameTest {

    /**
     * Filled only by these tests, then reset after each one.
     */
    private static final ResourceLocation HOUSE = new ResourceLocation("the_garden", "test_house");
    /**
     * Template names the runtime spawner chooses from.
     */
    private static final List<ResourceLocation> RUNTIME = new ArrayList<>();

    @BeforeAll
    static void listRuntimeTemplates() {
        for (String name : List.of("well", "obsidian", "wood", "question", "cross", "cooking", "torch", "signs", "crafting", "pile"))
            RUNTIME.add(new ResourceLocation("the_garden", name));
    }

    @AfterEach
    void restore() throws CommandSyntaxException {
        // Resets every id a test filled, so no fake template leaks into the next test.
        manager().put(HOUSE, null);
        for (ResourceLocation id : RUNTIME) manager().put(id, null);
        for (String line : new String[]{"/thegarden grace true", "/thegarden time 12000", "/thegarden spawn_multiplier 1"}) Console.run(line);
        Console.run("tp minecraft:overworld 0.5 64 0.5");
    }

    private static StructureTemplateManager manager() {
        return Game.server().m_236738_();
    }

    /** A template of fake grass, width x 1 x length, as a structure file would hold. */
    private static StructureTemplate fakeGrass(int width, int length) {
        List<StructureTemplate.StructureBlockInfo> blocks = new ArrayList<>();
        // Blocks fill x 0..width-1 and z 0..length-1 at y 0. For example, 2 x 2 gives four blocks.
        for (int x = 0; x < width; x++)
            for (int z = 0; z < length; z++) blocks.add(new StructureTemplate.StructureBlockInfo(new BlockPos(x, 0, z), Garden.FAKEGRASS_BLOCK.get().m_49966_()));
        return new StructureTemplate(new Vec3i(width, 1, length), blocks);
    }

    private static void clear(ServerLevel level, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) level.m_7731_(new BlockPos(x, y, z), y < 63 ? Blocks.f_50069_.m_49966_() : y == 63 ? Blocks.f_50440_.m_49966_() : Blocks.f_50016_.m_49966_(), 3);
        Game.drainLog();
    }

    @Test
    void theRuntimeSpawnerPlacesOneOfItsTemplatesInTheOverworldAfterGrace() throws CommandSyntaxException {
        // 1 x 1 templates, so one logged fake-grass block marks one placement.
        for (ResourceLocation id : RUNTIME) manager().put(id, fakeGrass(1, 1));
        Console.run("/thegarden grace false");
        Console.run("/thegarden spawn_multiplier 0");
        Console.run("tp the_garden:cemetery 0.5 64 0.5");
        // 1500 ticks in the cemetery must place nothing: the spawner works only in the overworld.
        Console.run("tick 1500");
        assertTrue(Game.drainLog().stream().noneMatch(l -> l.startsWith("block the_garden:fake_grass")), "only in the overworld");

        Console.run("tp minecraft:overworld 0.5 64 0.5");
        // Seeded so the same placement comes within the 3000-tick bound on every run.
        Game.server().m_129880_(Level.f_46428_).f_46441_.setSeed(1);
        String placed = null;
        for (int i = 0; i < 3000 && placed == null; i++)
            placed = Console.run("tick").stream().filter(l -> l.startsWith("block the_garden:fake_grass at ")).findFirst().orElse(null);
        assertNotNull(placed);
        String[] xyz = placed.substring("block the_garden:fake_grass at ".length()).split(", ");
        int x = Integer.parseInt(xyz[0]), y = Integer.parseInt(xyz[1]), z = Integer.parseInt(xyz[2]);
        // Within 150 blocks of the player's column at 0, 0, and at ground height, 62 to 65.
        assertTrue(Math.abs(x) <= 150 && Math.abs(z) <= 150 && y >= 62 && y <= 65, placed);
        clear(Game.server().m_129880_(Level.f_46428_), x, y, z, x, y, z);
    }

    @Test
    void theAdaptiveStructureIsBuiltColumnByColumnOnTheGround() throws CommandSyntaxException {
        // Only "obsidian" is replaced, by a 2 x 2, so its placement logs four blocks on one tick.
        manager().put(new ResourceLocation("the_garden", "obsidian"), fakeGrass(2, 2));
        Console.run("/thegarden grace false");
        Game.server().m_129880_(Level.f_46428_).f_46441_.setSeed(1);
        List<String> placed = List.of();
        for (int i = 0; i < 3000 && placed.isEmpty(); i++)
            placed = Console.run("tick").stream().filter(l -> l.startsWith("block the_garden:fake_grass at ")).toList();
        assertEquals(4, placed.size(), placed.toString());
        for (String line : placed) {
            String[] xyz = line.substring("block the_garden:fake_grass at ".length()).split(", ");
            int x = Integer.parseInt(xyz[0]), z = Integer.parseInt(xyz[2]);
            // Built into the ground's top block at 63, not on top of it.
            assertEquals(63, Integer.parseInt(xyz[1]), "in the ground's top block: " + line);
            clear(Game.server().m_129880_(Level.f_46428_), x, 63, z, x, 63, z);
        }
    }

    @Test
    void theStructureFeatureSnapsToTheGridCellItsOriginIsIn() {
        ServerLevel overworld = Game.server().m_129880_(Level.f_46428_);
        manager().put(HOUSE, fakeGrass(3, 3));
        // The grid is 3 wide: -21 = 3 * -7, so the cell from -21 to -19 holds -20 and the 3 x 3
        // starts at -21, -21.
        assertTrue(ModFeatures.GARDEN_STRUCTURE.get().m_142674_(new FeaturePlaceContext<>(overworld, new BlockPos(-20, 64, -20), RandomSource.m_216335_(0), new StructureConfig(HOUSE))));
        assertTrue(overworld.m_8055_(new BlockPos(-21, 64, -21)).m_60713_(Garden.FAKEGRASS_BLOCK.get()), "the cell from -21 to -19 holds -20");
        clear(overworld, -22, 64, -22, -16, 64, -16);
    }

    @Test
    void theWhereFeatureLaysFakeGrassWhereTheVoronoiEdgesAre() {
        ServerLevel where = Game.server().m_129880_(ModDimensions.WHERE);
        BlockPos origin = new BlockPos(2000, 200, 2000);
        assertTrue(ModFeatures.WHERE_STRUCTURE.get().m_142674_(new FeaturePlaceContext<>(where, origin, RandomSource.m_216335_(0), new StructureConfig(HOUSE))));
        int grass = 0;
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                for (int y = 0; y < 4; y++) {
                    int wy = 200 + y;
                    // Repeats the feature's formula: x and z are shifted by sin and cos of y *
                    // 0.12, times 6, over cells of 18, with grass where the edge value is below
                    // 0.4. At y 200 the shift is about -5.4 in x and +2.5 in z.
                    double edge = Voronoi2D.get(2000 + x + Math.sin(wy * 0.12) * 6, 2000 + z + Math.cos(wy * 0.12) * 6, 18.0, where.m_7328_());
                    boolean isGrass = where.m_8055_(origin.m_7918_(x, y, z)).m_60713_(Garden.FAKEGRASS_BLOCK.get());
                    assertEquals(edge < 0.4, isGrass, "at " + x + ", " + y + ", " + z);
                    if (isGrass) grass++;
                }
        // Neither none nor all, so the check really tells edges from cells.
        assertTrue(grass > 0 && grass < 16 * 16 * 4, grass + " fake grass");
        clear(where, 2000, 200, 2000, 2015, 203, 2015);
    }

    @Test
    void theWhere2FeaturePlacesOnFlatGroundAndRefusesSteepOrHangingGround() {
        ServerLevel where = Game.server().m_129880_(ModDimensions.WHERE);
        manager().put(HOUSE, fakeGrass(2, 2));
        BlockPos origin = new BlockPos(1000, 64, 1000);
        RandomSource random = RandomSource.m_216335_(0);

        // The offset lifts the template two blocks; with only air under it, placement is refused
        // and returns false.
        assertFalse(ModFeatures.WHERE2_STRUCTURE.get().m_142674_(new FeaturePlaceContext<>(where, origin, random, new WhereConfig(HOUSE, new BlockPos(0, 2, 0)))),
                "lifted two blocks, the ground under it is air");
        // Stone pillars every 2 blocks at y 70, across 12 blocks each way from the origin, leave
        // no flat spot anywhere.
        for (int x = 1000 - 12; x <= 1000 + 12; x += 2)
            for (int z = 1000 - 12; z <= 1000 + 12; z += 2) where.m_7731_(new BlockPos(x, 70, z), Blocks.f_50069_.m_49966_(), 3);
        assertFalse(ModFeatures.WHERE2_STRUCTURE.get().m_142674_(new FeaturePlaceContext<>(where, origin, random, new WhereConfig(HOUSE, BlockPos.f_121853_))),
                "pillars make every spot uneven");
        // Clears up to y 70 to take the pillars away before the flat case.
        clear(where, 1000 - 12, 64, 1000 - 12, 1000 + 12, 70, 1000 + 12);

        assertTrue(ModFeatures.WHERE2_STRUCTURE.get().m_142674_(new FeaturePlaceContext<>(where, origin, random, new WhereConfig(HOUSE, BlockPos.f_121853_))));
        int grass = 0;
        for (int x = 1000 - 12; x <= 1000 + 12; x++)
            for (int z = 1000 - 12; z <= 1000 + 12; z++) {
                BlockState s = where.m_8055_(new BlockPos(x, 64, z));
                if (s.m_60713_(Garden.FAKEGRASS_BLOCK.get())) grass++;
            }
        // Exactly four blocks at y 64 within 12 of the origin: the whole 2 x 2 stands on the
        // ground once.
        assertEquals(4, grass, "the 2 x 2 template stands on the ground");
        clear(where, 1000 - 12, 64, 1000 - 12, 1000 + 12, 64, 1000 + 12);
    }
}
