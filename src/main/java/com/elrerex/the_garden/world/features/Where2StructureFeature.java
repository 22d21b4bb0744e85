/*
 * Searches near the feature origin for fairly flat, grounded terrain and places a template
 * structure there in the first rotation that fits. Up to ten random positions are tried, and at
 * each one the four rotations are tested in enum order. For each rotation the heightmap is sampled
 * across the rotated footprint, and a flat enough spot is placed at its lowest height plus the
 * rotated config offset. A spot whose underlying layer is too much air is skipped. The method
 * returns true on the first placement reported successful, and false once every attempt is spent.
 */
package com.elrerex.the_garden.world.features;

import com.mojang.serialization.Codec;
import com.elrerex.the_garden.world.features.config.WhereConfig;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class Where2StructureFeature extends Feature<WhereConfig> {

    public Where2StructureFeature(Codec<WhereConfig> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<WhereConfig> context) {
        WorldGenLevel world = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();
        WhereConfig config = context.m_159778_();

        StructureTemplateManager structureManager = world.m_6018_().m_215082_();
        Optional<StructureTemplate> optionalStructure = structureManager.m_230407_(config.structure());
        if (optionalStructure.isEmpty()) {
            return false;
        }

        StructureTemplate structure = optionalStructure.get();
        Vec3i rawSize = structure.m_163801_();
        int maxAttempts = 10;
        int searchRadius = 24;

        for (int attempt = 0; attempt < maxAttempts; attempt++) {
            // Half the bound is subtracted so that the random offset spreads to both sides of the
            // origin instead of only toward positive x and z.
            int posX = origin.m_123341_() + random.m_188503_(searchRadius) - searchRadius / 2;
            int posZ = origin.m_123343_() + random.m_188503_(searchRadius) - searchRadius / 2;

            for (Rotation rotation : Rotation.values()) {
                // Quarter turns swap the footprint's x and z extents: a 10 by 4 template covers 4
                // by 10 when rotated 90 degrees.
                int width = (rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90) ? rawSize.m_123343_() : rawSize.m_123341_();
                int length = (rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90) ? rawSize.m_123341_() : rawSize.m_123343_();

                int minY = Integer.MAX_VALUE;
                int maxY = Integer.MIN_VALUE;

                for (int dx = 0; dx < width; dx++) {
                    for (int dz = 0; dz < length; dz++) {
                        int x = posX + dx;
                        int z = posZ + dz;

                        int groundY = world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);

                        if (groundY < minY) minY = groundY;
                        if (groundY > maxY) maxY = groundY;
                    }
                }

                int deltaY = maxY - minY;
                // A height spread of up to 6 is accepted, so heights from 64 to 70 pass and
                // heights from 64 to 71 do not.
                if (deltaY <= 6) {
                    BlockPos placePos = new BlockPos(posX, minY, posZ);
                    // The config offset is rotated along with the structure, so it points the same
                    // way relative to the template.
                    placePos = placePos.m_121955_(rotateOffset(config.offset(), rotation));

                    // <<<<< VÉRIFIER SI LA BASE DE LA STRUCTURE EST DANS L'AIR >>>>>
                    if (isGroundMostlyAir(world, placePos, width, length)) {
                        continue; // Trop déterré, essayer la rotation suivante
                    }

                    // <<<<< Placer la structure ici si valide >>>>>
                    StructurePlaceSettings settings = new StructurePlaceSettings()
                            .m_74379_(rotation)
                            .m_74392_(false);

                    boolean success = structure.m_230328_(world, placePos, placePos, settings, random, 2);
                    // A failed placement falls through to the next rotation, and after the last
                    // rotation to the next random position.
                    if (success) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private BlockPos rotateOffset(BlockPos offset, Rotation rotation) {
        // Rotates the offset about the vertical axis and keeps y: (2, 0, 5) becomes (-5, 0, 2) at
        // 90 degrees clockwise and (-2, 0, -5) at 180.
        return switch (rotation) {
            case NONE -> offset;
            case CLOCKWISE_90 -> new BlockPos(-offset.m_123343_(), offset.m_123342_(), offset.m_123341_());
            case CLOCKWISE_180 -> new BlockPos(-offset.m_123341_(), offset.m_123342_(), -offset.m_123343_());
            case COUNTERCLOCKWISE_90 -> new BlockPos(offset.m_123343_(), offset.m_123342_(), -offset.m_123341_());
        };
    }

    /**
     * Counts the air cells in the layer directly below the footprint at the given position. A
     * zero-area footprint gives a total of 0 and is never reported as mostly air.
     */
    private boolean isGroundMostlyAir(WorldGenLevel world, BlockPos pos, int width, int length) {
        int airBlocks = 0;
        // With a 10 by 8 footprint (80 cells) the 15% limit is 12, so 13 air cells reject the spot
        // and 12 still pass.
        int totalBlocks = width * length;

        for (int dx = 0; dx < width; dx++) {
            for (int dz = 0; dz < length; dz++) {
                BlockPos groundPos = pos.m_7918_(dx, -1, dz); // -1 = la couche sous la structure
                if (world.m_46859_(groundPos)) {
                    airBlocks++;
                }
            }
        }

        // Si plus de 15% du sol sous la structure est en l'air => structure trop déterrée
        return airBlocks > totalBlocks * 0.15;
    }
}
