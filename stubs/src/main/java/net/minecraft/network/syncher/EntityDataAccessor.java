// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.network.syncher.EntityDataAccessor: a key for one synced value.
package net.minecraft.network.syncher;

/**
 * Has identity equality; the game's accessor compares ids.
 */
public class EntityDataAccessor<T> {
    private final int id;
    private final EntityDataSerializer<T> serializer;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    @Override
    public String toString() { return "data#" + id + "(" + serializer + ")"; }
}
