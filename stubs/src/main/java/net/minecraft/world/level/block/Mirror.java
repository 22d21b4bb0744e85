// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.Mirror: how a structure is mirrored.
package net.minecraft.world.level.block;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;
}
