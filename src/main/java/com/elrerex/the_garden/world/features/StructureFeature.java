/*
 * Places a template structure on a world-aligned grid with no rotation or mirroring, so that
 * repeated copies line up edge to edge. The template's footprint is turned into a chunk count per
 * axis, and placement happens only from chunks whose coordinates are multiples of those counts.
 * The block position is then snapped down to a multiple of the template's width and length.
 * Returns false when the server or template is missing or the chunk is off the grid.
 */
package com.elrerex.the_garden.world.features;

import com.mojang.serialization.Codec;
import com.elrerex.the_garden.world.features.config.StructureConfig;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class StructureFeature extends Feature<StructureConfig> {

    public StructureFeature(Codec<StructureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<StructureConfig> context) {
        WorldGenLevel world = context.m_159774_();
        RandomSource random = context.m_225041_();
        StructureConfig config = context.m_159778_();
        BlockPos origin = context.m_159777_();

        MinecraftServer server = world.m_6018_().m_7654_();
        if (server == null) return false;

        StructureTemplateManager structureManager = server.m_236738_();
        Optional<StructureTemplate> optionalStructure = structureManager.m_230407_(config.structure());
        if (optionalStructure.isEmpty()) return false;

        StructureTemplate structure = optionalStructure.get();

        // Taille de la structure
        Vec3i size = structure.m_163801_();
        int structureWidth = size.m_123341_();
        int structureLength = size.m_123343_();

        // Chunks de la structure (arrondi vers le haut)
        int chunksX = (int) Math.ceil(structureWidth / 16.0);
        // Example: a 40-block width gives ceil(40 / 16.0) = 3 chunks, while a 16-block width gives
        // exactly 1.
        int chunksZ = (int) Math.ceil(structureLength / 16.0);

        // Position du chunk dans le monde
        int chunkX = origin.m_123341_() >> 4;
        // Shifting right by 4 floors the division by 16, so block x = -1 lands in chunk -1 rather
        // than 0.
        int chunkZ = origin.m_123343_() >> 4;

        // Vérifie si le chunk actuel est "aligné" pour placer la structure
        if (chunkX % chunksX != 0 || chunkZ % chunksZ != 0) {
            // Java's remainder keeps the sign of the dividend, but the zero test still works for
            // negatives: with chunksX = 3, chunk -3 passes and chunk -4 (remainder -1) is
            // rejected.
            return false;
        }

        // Rotation, mirroring et position
        Rotation rotation = Rotation.NONE;
        Mirror mirroring = Mirror.NONE;

        // On "snap" la position sur une grille de la taille de la structure
        int placeX = Math.floorDiv(origin.m_123341_(), structureWidth) * structureWidth;
        // floorDiv rounds toward negative infinity: origin x = 100 with width 40 gives 80, and x =
        // -5 gives -40.
        int placeZ = Math.floorDiv(origin.m_123343_(), structureLength) * structureLength;

        BlockPos placePos = new BlockPos(placeX, origin.m_123342_(), placeZ);
        // The template adjusts this snapped corner for the unrotated, unmirrored settings before
        // placement.
        placePos = structure.m_74583_(placePos, mirroring, rotation);

        StructurePlaceSettings settings = new StructurePlaceSettings()
                .m_74379_(rotation)
                .m_74377_(mirroring)
                .m_74392_(false);

        // Place la structure
        structure.m_230328_(world, placePos, placePos, settings, random, 4);

        return true;
    }
}
