// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.model.geom.ModelLayers: the vanilla layer the mod uses, plus the layer definitions registered at start-up.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> DEFINITIONS = new HashMap<>();

    /** The humanoid (player-shaped) layer the mod's humanoid renderers bake. */
    public static final ModelLayerLocation f_171162_ = vanilla("f_171162_", () -> LayerDefinition.m_171565_(HumanoidModel.humanoidMesh(), 64, 64));

    private static ModelLayerLocation vanilla(String name, Supplier<LayerDefinition> definition) {
        ModelLayerLocation location = new ModelLayerLocation(new ResourceLocation("minecraft", name), "main");
        register(location, definition);
        return location;
    }

    /** Internal: RegisterLayerDefinitions puts the mod's layers here. */
    public static void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
        DEFINITIONS.put(location, definition);
    }

    /** Internal: builds a fresh part tree for the layer. */
    public static ModelPart bake(ModelLayerLocation location) {
        Supplier<LayerDefinition> definition = DEFINITIONS.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.get().bakeRoot();
    }
}
