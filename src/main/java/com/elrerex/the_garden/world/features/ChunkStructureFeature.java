/*
 * Places a saved structure template at the feature's origin during world generation. The config
 * names the template, and the server's template manager loads it. If there is no server or no such
 * template, nothing is placed and false is returned. Otherwise the template is placed without
 * rotation or mirroring, and true is returned.
 */
package com.elrerex.the_garden.world.features;

import com.mojang.serialization.Codec;
import com.elrerex.the_garden.world.features.config.StructureConfig;

import java.util.Optional;

import net.minecraft.core.BlockPos;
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

public class ChunkStructureFeature extends Feature<StructureConfig> {

    public ChunkStructureFeature(Codec<StructureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<StructureConfig> context) {
        WorldGenLevel world = context.m_159774_();
        RandomSource random = context.m_225041_();
        StructureConfig config = context.m_159778_();
        BlockPos origin = context.m_159777_();
        int posY = origin.m_123342_();

        // The server is reached through the level behind this generation context. Without a server
        // there is no template manager, so the feature gives up.
        MinecraftServer server = world.m_6018_().m_7654_();
        if (server == null) return false;

        StructureTemplateManager structureManager = server.m_236738_();
        Optional<StructureTemplate> optionalStructure = structureManager.m_230407_(config.structure());
        // An unknown template name is not treated as an error; the feature only reports that
        // nothing was placed.
        if (optionalStructure.isEmpty()) {
            return false;
        }

        StructureTemplate structure = optionalStructure.get();

        // Ni rotation ni mirroring
        Rotation rotation = Rotation.NONE;
        Mirror mirroring = Mirror.NONE;

        BlockPos placePos = new BlockPos(origin.m_123341_(), posY, origin.m_123343_());
        // The position passes through the template's transform with the same mirror and rotation
        // that the settings below use, so the anchor matches how the blocks are laid out.
        placePos = structure.m_74583_(placePos, mirroring, rotation);

        StructurePlaceSettings settings = new StructurePlaceSettings().m_74379_(rotation).m_74377_(mirroring).m_74392_(false);
        structure.m_230328_(world, placePos, placePos, settings, random, 4);

        return true;
    }
}
