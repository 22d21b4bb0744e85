// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.common.IPlantable: a plant a block may sustain (type only).
package net.minecraftforge.common;

public interface IPlantable {
}
