// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.entity.ai.attributes.AttributeSupplier: base attribute values of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;

public class AttributeSupplier {
    private static final Map<EntityType<?>, AttributeSupplier> BY_TYPE = new HashMap<>();
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) { this.values = Map.copyOf(values); }

    /** Registers the attributes of an entity type (the EntityAttributeCreationEvent's put). */
    public static void putForType(EntityType<?> type, AttributeSupplier supplier) { BY_TYPE.put(type, supplier); }

    /** The attributes registered for the type, or null. */
    public static AttributeSupplier forType(EntityType<?> type) { return BY_TYPE.get(type); }

    public Map<Attribute, Double> values() { return values; }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22268_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public Builder add(Attribute attribute) { return m_22268_(attribute, attribute.defaultValue()); }

        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
