// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager: the stand-in reads no structure files, so a template is found only if one was supplied in code (as a data pack would); a lookup that finds none is logged.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

    /** get */
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        StructureTemplate t = templates.get(id);
        if (t == null) standin.Game.log("no structure template " + id);
        return Optional.ofNullable(t);
    }

    /** Internal: supplies a template under that id (null takes it away), as a data pack's structure file would. */
    public void put(ResourceLocation id, StructureTemplate template) {
        if (template == null) templates.remove(id);
        else templates.put(id, template);
    }
}
