/*
 * A world-generation feature that places the structure template named in its config, with the
 * template's corner at the corner of the origin's chunk and at the origin's height. It finds the
 * template through the server's template manager and places it with no rotation or mirror. It
 * reports false when there is no server or no such template, and true otherwise.
 */
package com.elrerex.the.world.features;

import com.mojang.serialization.Codec;
import com.elrerex.the.world.features.config.StructureConfig;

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

    /**
     * The codec reads the StructureConfig that names the template.
     */
    public ChunkStructureFeature(Codec<StructureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<StructureConfig> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        StructureConfig config = context.m_159778_();
        BlockPos origin = context.m_159777_();

        // Snap a la esquina de chunk
        int chunkX = origin.m_123341_() >> 4;
        int chunkZ = origin.m_123343_() >> 4;
        // The arithmetic shift rounds toward negative infinity, so x 37 gives chunk 2 and corner
        // 32, while x -5 gives chunk -1 and corner -16, the lower corner rather than 0.
        int x = chunkX << 4;
        int z = chunkZ << 4;
        // Only X and Z are aligned; the height stays as given.
        int y = origin.m_123342_();

        BlockPos placePos = new BlockPos(x, y, z);

        // Obtener StructureTemplateManager desde el servidor
        MinecraftServer server = level.m_6018_().m_7654_();
        // Without a server there is no template manager, so nothing is placed and failure is
        // reported.
        if (server == null) return false;

        StructureTemplateManager manager = server.m_236738_();

        // Sin plantilla no se coloca nada
        Optional<StructureTemplate> optional = manager.m_230407_(config.structure());
        if (optional.isEmpty()) return false;

        StructureTemplate template = optional.get();

        // Rotación y espejo fijos
        Rotation rotation = Rotation.NONE;
        Mirror mirror = Mirror.NONE;

        // The same fixed settings are used on every call, so every placement has the same
        // orientation.
        StructurePlaceSettings settings = new StructurePlaceSettings()
                .m_74379_(rotation)
                .m_74377_(mirror)
                .m_74392_(false);

        // Colocar la estructura
        template.m_230328_(level, placePos, placePos, settings, random, 4);

        // True means placement was attempted, because the result of m_230328_ is not checked.
        return true;
    }
}
