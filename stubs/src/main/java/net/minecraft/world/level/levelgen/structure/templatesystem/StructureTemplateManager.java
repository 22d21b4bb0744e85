// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager: the stand-in reads no structure files, so no template is ever found.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    /** get */
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return Optional.empty();
    }
}
