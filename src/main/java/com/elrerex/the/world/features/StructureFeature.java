package com.elrerex.the.world.features;

import com.mojang.serialization.Codec;
import com.elrerex.the.world.features.config.StructureConfig;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * Places a template only on chunks aligned to a GRID_SIZE grid.
 */
public class StructureFeature extends Feature<StructureConfig> {

    public StructureFeature(Codec<StructureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<StructureConfig> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        StructureConfig config = context.m_159778_();

        int GRID_SIZE = 32;   // tamaño de celdas en bloques (ajustable)
        int CHUNK_SIZE = 16;  // tamaño estándar de chunk
        // GRID_SIZE must be a multiple of 16; 40 would truncate to 2 and give a 32-block grid.
        int CHUNKS_PER_CELL = GRID_SIZE / CHUNK_SIZE; // 32/16 = 2 chunks por lado

        // Coordenadas de chunk
        int chunkX = origin.m_123341_() >> 4;
        // The shift floors, so block -1 lands in chunk -1, not 0.
        int chunkZ = origin.m_123343_() >> 4;

        // --- Sólo generamos en la esquina del grid: chunkX y chunkZ deben ser múltiplos de CHUNKS_PER_CELL ---
        if ((chunkX % CHUNKS_PER_CELL) != 0 || (chunkZ % CHUNKS_PER_CELL) != 0) {
            // No es una celda activa para generar — regresamos false para no gastar trabajo
            return false;
        }

        // Posición clavada en la esquina del grid (bloque absoluto)
        int snappedX = chunkX * CHUNK_SIZE;
        // Example: chunk (4, -6) snaps to block (64, -96).
        int snappedZ = chunkZ * CHUNK_SIZE;

        BlockPos pos = new BlockPos(snappedX, origin.m_123342_(), snappedZ);

        // Cargar plantilla desde datapack / templates
        StructureTemplateManager manager =
                level.m_6018_().m_7654_().m_236738_();

        // Intentar obtener la plantilla
        Optional<StructureTemplate> optional = manager.m_230407_(config.structure());
        if (optional.isEmpty())
            return false;

        StructureTemplate template = optional.get();
        if (template == null) return false;

        // Se consume una rotación aleatoria, pero la colocación usa rotación fija
        Rotation.m_221990_(random);

        StructurePlaceSettings settings = new StructurePlaceSettings()
                .m_74379_(Rotation.NONE)
                .m_74377_(Mirror.NONE)
                .m_74392_(false);

        // Uses update flag 2, unlike the Stonery feature's 4.
        template.m_230328_(level, pos, pos, settings, random, 2);

        return true;
    }
}
