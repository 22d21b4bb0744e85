/*
 * Declares the mod's entity types and spawn egg items in two deferred registers under the "the"
 * namespace, plus one register method that attaches both to an event bus. Each static field holds
 * a RegistryObject whose supplier runs only when Forge fires the matching registry event. So get()
 * on these fields works only after register has been called during mod setup. Spawn egg items
 * point back at their entity fields, which links the item register to the entity register without
 * either having to be filled first.
 */
package com.elrerex.the;

import com.elrerex.the.entity.HelpMe;
import com.elrerex.the_garden.entity.crawler.crawlerEntity;
import com.elrerex.the.entity.dragger.DraggerEntity;
import com.elrerex.the.entity.human.HumanEntity;
import com.elrerex.the.entity.invisStalker.InvisStalkerEntity;
import com.elrerex.the.entity.stalker.StalkerEntity;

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
     * Entity types and items need separate registers because each targets a different Forge
     * registry; both use the "the" namespace, so IDs become e.g. "the:stalker".
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the");
    public static final DeferredRegister<Item> ENTITY_ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "the");

    public static final RegistryObject<EntityType<StalkerEntity>> STALKER_MOB = ENTITIES.register("stalker",
            () -> EntityType.Builder.m_20704_(StalkerEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6f, 1.8f)
                    .m_20712_("stalker"));

    /**
     * The egg takes the RegistryObject itself rather than its value, so the entity type is looked
     * up only when the egg is used, and it does not matter which register fills first. Both
     * colours are 0xFFFFFF, so the egg shows as plain white.
     */
    public static final RegistryObject<Item> STALKER_SPAWN_EGG = ENTITY_ITEMS.register("stalker_spawn_egg",
            () ->  new ForgeSpawnEggItem(ModEntities.STALKER_MOB, 0xFFFFFF,
                    0xFFFFFF, new Item.Properties()));

    public static final RegistryObject<EntityType<HelpMe>> HELPME_MOB = ENTITIES.register("help_me",
            () -> EntityType.Builder.m_20704_(HelpMe::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.8F) // стандартный рост взрослого игрока
                    .m_20712_("help_me"));

    public static final RegistryObject<Item> HELPME_SPAWN_EGG = ENTITY_ITEMS.register("helpme_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.HELPME_MOB, 0xFFFFFF,
                    0xFFFFFF, new Item.Properties()));

    public static final RegistryObject<EntityType<crawlerEntity>> CRAWLER = ENTITIES.register("crawler",
            () -> EntityType.Builder
                    .m_20704_(crawlerEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.7f, 1.5f) // выше, чем обычный паук
                    .m_20712_("crawler"));

    public static final RegistryObject<Item> CRAWLER_SPAWN_EGG = ENTITY_ITEMS.register("crawler_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CRAWLER, 0xFFFFFF,
                    0xFFFFFF, new Item.Properties()));

    /**
     * From here on the types use MobCategory.MONSTER rather than CREATURE, and this class
     * registers no spawn egg for these three.
     */
    public static final RegistryObject<EntityType<InvisStalkerEntity>> INVISSTALKER = ENTITIES.register("invisstalker",
            () -> EntityType.Builder
                    .m_20704_(InvisStalkerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.8f)
                    .m_20712_("invisstalker"));

    public static final RegistryObject<EntityType<DraggerEntity>> DRAGGER = ENTITIES.register("dragger",
            () -> EntityType.Builder.m_20704_(DraggerEntity::new, MobCategory.MONSTER)
                    .m_20699_(3.0F, 6.0F) // размер тела
                    .m_20702_(64) // дальность видимости
                    .m_20717_(1)
                    .m_20712_("the:dragger"));
    public static final RegistryObject<EntityType<HumanEntity>> HUMAN = ENTITIES.register("human",
            () -> EntityType.Builder.m_20704_(HumanEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F)
                    .m_20702_(64)
                    .m_20717_(1)
                    .m_20712_("the:human"));

    /**
     * Both registers must be attached, or the RegistryObject fields above stay empty and their
     * get() calls fail; call this once, with the mod event bus.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
        ENTITY_ITEMS.register(bus);
    }
}
