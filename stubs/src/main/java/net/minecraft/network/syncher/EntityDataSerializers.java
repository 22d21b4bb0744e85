// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.network.syncher.EntityDataSerializers: the value kinds the mod uses.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>("int");
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>("boolean");
}
