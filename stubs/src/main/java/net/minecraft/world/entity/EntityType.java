// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.entity.EntityType: id, size, category and factory of an entity kind.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;
    private final String id;

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, String id) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    /** Creates a new entity of this type in the level (not yet added to it). */
    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    /** getKey: the id the type is registered under (its built id when not registered). */
    public static ResourceLocation m_20613_(EntityType<?> type) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return key != null ? key : new ResourceLocation(type.id());
    }

    public MobCategory category() { return category; }

    public float width() { return width; }

    public float height() { return height; }

    public String id() { return id; }

    @Override
    public String toString() { return id; }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6f, height = 1.8f;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20702_(int clientTrackingRange) { return this; }

        public Builder<T> m_20717_(int updateInterval) { return this; }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, width, height, id); }
    }

    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }
}
