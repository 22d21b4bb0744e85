/*
 * Registers world-generation feature types in the Forge feature registry under Garden.MODID. Each
 * entry pairs a feature class with a config codec, and that codec decides how configured-feature
 * data naming the entry is parsed. Four entries share StructureConfig.CODEC, while
 * where2_structure uses WhereConfig.CODEC. FEATURES holds these entries only as suppliers, so they
 * exist once FEATURES has been registered on the mod event bus, as ModEntities.register does for
 * its own registers.
 */
package com.elrerex.the_garden;

import com.elrerex.the_garden.world.features.ChunkStructureFeature;
import com.elrerex.the_garden.world.features.StoneryStructureFeature;
import com.elrerex.the_garden.world.features.StructureFeature;
import com.elrerex.the_garden.world.features.Where2StructureFeature;
import com.elrerex.the_garden.world.features.WhereStructureFeature;
import com.elrerex.the_garden.world.features.config.StructureConfig;
import com.elrerex.the_garden.world.features.config.WhereConfig;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {

    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, Garden.MODID);

    /**
     * Data files refer to this feature by its namespaced name, for example "structure_feature"
     * combined with Garden.MODID.
     */
    public static final RegistryObject<Feature<StructureConfig>> GARDEN_STRUCTURE =
            FEATURES.register("structure_feature", () -> new StructureFeature(StructureConfig.CODEC));

    public static final RegistryObject<Feature<StructureConfig>> STONERY_STRUCTURE =
            FEATURES.register("stonery_structure", () -> new StoneryStructureFeature(StructureConfig.CODEC));

    public static final RegistryObject<Feature<StructureConfig>> CHUNK_STRUCTURE =
            FEATURES.register("chunk_structure", () -> new ChunkStructureFeature(StructureConfig.CODEC));

    public static final RegistryObject<Feature<StructureConfig>> WHERE_STRUCTURE =
            FEATURES.register("where_structure", () -> new WhereStructureFeature(StructureConfig.CODEC));

    /**
     * The generic type here differs from the other four entries, so configs for this feature must
     * match WhereConfig's codec rather than StructureConfig's.
     */
    public static final RegistryObject<Feature<WhereConfig>> WHERE2_STRUCTURE =
            FEATURES.register("where2_structure", () -> new Where2StructureFeature(WhereConfig.CODEC));
}
