// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.event.entity.EntityAttributeCreationEvent: the mod gives the attributes of its living entity types.
package net.minecraftforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<?>, AttributeSupplier> attributes = new LinkedHashMap<>();

    public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
        if (attributes.containsKey(entity)) throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
        attributes.put(entity, map);
        AttributeSupplier.putForType(entity, map);
    }

    /** Internal: the types given attributes, in order. */
    public Map<EntityType<?>, AttributeSupplier> attributes() {
        return attributes;
    }
}
