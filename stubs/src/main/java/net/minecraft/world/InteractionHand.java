// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.InteractionHand: which hand holds an item.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND;
}
