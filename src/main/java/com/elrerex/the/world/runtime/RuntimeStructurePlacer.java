/*
 * Places a saved structure template into a server level at a given position. It fetches the
 * template by its identifier from the level's template manager, builds placement settings with a
 * rotation drawn from the supplied random source and no mirroring, then places the template and
 * reports whether one was found.
 */
package com.elrerex.the.world.runtime;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class RuntimeStructurePlacer {

    public static boolean place(ServerLevel level,
                                BlockPos pos,
                                ResourceLocation structureId,
                                RandomSource random) {

        StructureTemplateManager manager = level.m_215082_();

        Optional<StructureTemplate> optional = manager.m_230407_(structureId);
        // An unknown identifier gives an empty Optional, so the method returns false and places
        // nothing.
        if (optional.isEmpty()) return false;

        StructureTemplate template = optional.get();

        // Each call can pick a different rotation because it is drawn from the caller's random
        // source, while mirroring stays fixed at none.
        StructurePlaceSettings settings = new StructurePlaceSettings()
                .m_74379_(Rotation.m_221990_(random))
                .m_74377_(Mirror.NONE)
                .m_74392_(false)
                .m_74383_(BlockIgnoreProcessor.f_74047_);

        // The same position is passed for both position arguments, and the random source is used
        // again here after it chose the rotation.
        template.m_230328_(
                level,
                pos,
                pos,
                settings,
                random,
                2
        );

        // True means only that the template was found; it is returned whatever the placement call
        // above did.
        return true;
    }
}
