/*
 * Registers three world-generation features under the "the" namespace, each built from
 * StructureConfig.CODEC, so the configured-feature data for all three is read with the same config
 * format.
 */
package com.elrerex.the;

import com.elrerex.the.world.features.ChunkStructureFeature;
import com.elrerex.the.world.features.StoneryStructureFeature;
import com.elrerex.the.world.features.StructureFeature;
import com.elrerex.the.world.features.config.StructureConfig;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {

    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, "the");

    /**
     * The registry ID is "the:structure_feature", not a name taken from the field, so data files
     * that refer to this feature must use that ID.
     */
    public static final RegistryObject<Feature<StructureConfig>> GARDEN_STRUCTURE =
            FEATURES.register("structure_feature", () -> new StructureFeature(StructureConfig.CODEC));

    // Кастомный feature для каменной структуры
    public static final RegistryObject<Feature<StructureConfig>> STONERY_STRUCTURE =
            FEATURES.register("stonery_structure", () -> new StoneryStructureFeature(StructureConfig.CODEC));
    /**
     * Like the others, this supplier runs only after FEATURES is registered on the mod event bus.
     */
    public static final RegistryObject<Feature<StructureConfig>> CHUNK_STRUCTURE =
            FEATURES.register("chunk_structure", () -> new ChunkStructureFeature(StructureConfig.CODEC));

}
