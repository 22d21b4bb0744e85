/*
 * Declares Forge deferred registers for entity types and items in the "the_garden" namespace, and
 * fills them with mob types plus spawn eggs for some of them. Each entry is a supplier, so no
 * builder or item is constructed while this class initializes; Forge calls the suppliers during
 * registry events once register(modBus) has attached both registers. Spawn eggs reach their entity
 * type through a nested supplier, so constructing an egg does not require the type's
 * RegistryObject to be resolved yet.
 */
package com.elrerex.the_garden;

import com.elrerex.the_garden.entity.crawler.crawlerEntity;
import com.elrerex.the_garden.entity.dragger.DraggerEntity;
import com.elrerex.the_garden.entity.helpme.HelpMe;
import com.elrerex.the_garden.entity.human.HumanEntity;
import com.elrerex.the_garden.entity.i.iEntity;
import com.elrerex.the_garden.entity.invisStalker.InvisStalkerEntity;
import com.elrerex.the_garden.entity.n.NEntity;
import com.elrerex.the_garden.entity.stalker.StalkerEntity;
import com.elrerex.the_garden.entity.thesaint.SaintEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    /**
     * Names passed to register are joined to this namespace, so "stalker" below becomes
     * the_garden:stalker in the entity type registry.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(
        ForgeRegistries.ENTITY_TYPES,
        "the_garden"
    );



    /**
     * The returned RegistryObject is only a handle; calling get() on it works only after the
     * entity type registry event has run.
     */
    public static final RegistryObject<EntityType<StalkerEntity>> STALKER_MOB = ENTITIES.register(
        "stalker",
        () -> EntityType.Builder.<StalkerEntity>m_20704_(StalkerEntity::new, MobCategory.CREATURE)
            .m_20699_(0.6F, 1.8F)
            .m_20712_("the_garden:stalker")
    );


    /**
     * Static fields initialize top to bottom, so this declaration must stay above the first
     * ENTITY_ITEMS.register call; moving an egg entry above it would call register on a null field
     * during class initialization.
     */
    public static final DeferredRegister<Item> ENTITY_ITEMS = DeferredRegister.create(
        ForgeRegistries.ITEMS,
        "the_garden"
    );

    /**
     * ForgeSpawnEggItem takes its entity type as a supplier, so STALKER_MOB.get() runs only when
     * the egg needs the type, not when the item is built. Both colour arguments are the same
     * value, so the two egg layers are tinted alike.
     */
    public static final RegistryObject<Item> STALKER_SPAWN_EGG = ENTITY_ITEMS.register(
        "stalker_spawn_egg",
        () -> new ForgeSpawnEggItem(
            () -> STALKER_MOB.get(),
            0xFFFFFF,
            0xFFFFFF,
            new Item.Properties()
        )
    );

    public static final RegistryObject<EntityType<HelpMe>> HELPME_MOB = ENTITIES.register(
        "help_me",
        () -> EntityType.Builder.<HelpMe>m_20704_(HelpMe::new, MobCategory.CREATURE)
            .m_20699_(0.6F, 1.8F)
            .m_20712_("the_garden:help_me")
    );

    public static final RegistryObject<Item> HELPME_SPAWN_EGG = ENTITY_ITEMS.register(
        "helpme_spawn_egg",
        () -> new ForgeSpawnEggItem(
            () -> HELPME_MOB.get(),
            0xFFFFFF,
            0xFFFFFF,
            new Item.Properties()
        )
    );

    /**
     * This entry uses a wider, lower size pair (0.7, 0.8) than the standing mobs' (0.6, 1.8).
     */
    public static final RegistryObject<EntityType<crawlerEntity>> CRAWLER = ENTITIES.register(
        "crawler",
        () -> EntityType.Builder.<crawlerEntity>m_20704_(crawlerEntity::new, MobCategory.CREATURE)
            .m_20699_(0.7F, 0.8F)
            .m_20712_("the_garden:crawler")
    );


    public static final RegistryObject<Item> CRAWLER_SPAWN_EGG = ENTITY_ITEMS.register(
        "crawler_spawn_egg",
        () -> new ForgeSpawnEggItem(
            () -> CRAWLER.get(),
            0xFFFFFF,
            0xFFFFFF,
            new Item.Properties()
        )
    );

    /**
     * MONSTER places this and every later entry in the hostile mob category, which counts against
     * different spawn limits than the CREATURE entries above.
     */
    public static final RegistryObject<EntityType<InvisStalkerEntity>> INVISSTALKER = ENTITIES.register(
        "invisstalker",
        () -> EntityType.Builder.<InvisStalkerEntity>m_20704_(InvisStalkerEntity::new, MobCategory.MONSTER)
            .m_20699_(0.6F, 1.8F)
            .m_20712_("the_garden:invisstalker")
    );

    /**
     * From here on each chain adds two more settings, 64 and 1, that the earlier entries leave at
     * the builder's defaults; this entry also has the largest size pair (3, 6).
     */
    public static final RegistryObject<EntityType<DraggerEntity>> DRAGGER = ENTITIES.register(
        "dragger",
        () -> EntityType.Builder.<DraggerEntity>m_20704_(DraggerEntity::new, MobCategory.MONSTER)
            .m_20699_(3F, 6F)
            .m_20702_(64)
            .m_20717_(1)
            .m_20712_("the_garden:dragger")
    );

    public static final RegistryObject<EntityType<HumanEntity>> HUMAN = ENTITIES.register(
        "human",
        () -> EntityType.Builder.<HumanEntity>m_20704_(HumanEntity::new, MobCategory.MONSTER)
            .m_20699_(0.6F, 1.8F)
            .m_20702_(64)
            .m_20717_(1)
            .m_20712_("the_garden:human")
    );

    public static final RegistryObject<EntityType<NEntity>> N = ENTITIES.register(
        "n",
        () -> EntityType.Builder.<NEntity>m_20704_(NEntity::new, MobCategory.MONSTER)
            .m_20699_(0.6F, 1.8F)
            .m_20702_(64)
            .m_20717_(1)
            .m_20712_("the_garden:N")
    );


    public static final RegistryObject<EntityType<iEntity>> I = ENTITIES.register(
        "i",
        () -> EntityType.Builder.<iEntity>m_20704_(iEntity::new, MobCategory.MONSTER)
            .m_20699_(0.6F, 5F)
            .m_20702_(64)
            .m_20717_(1)
            .m_20712_("the_garden:i")
    );


    public static final RegistryObject<EntityType<SaintEntity>> SAINT = ENTITIES.register(
        "the_saint",
        () -> EntityType.Builder.<SaintEntity>m_20704_(SaintEntity::new, MobCategory.MONSTER)
            .m_20699_(0.6F, 3F)
            .m_20702_(64)
            .m_20717_(1)
            .m_20712_("the_garden:the_saint")
    );

    /**
     * Pass the mod event bus, not the game event bus, so both registers receive their registry
     * events; entries declared above exist only after this call.
     */
    public static void register(IEventBus modBus) {
        ENTITIES.register(modBus);
        ENTITY_ITEMS.register(modBus);
    }
}
