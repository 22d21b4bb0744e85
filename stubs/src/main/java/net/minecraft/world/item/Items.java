// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.item.Items: the vanilla items the stand-in needs.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /** Internal: the item of an empty stack and of blocks without an item ("minecraft:air"). */
    public static final Item AIR = new Item(new Item.Properties());

    static {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "air"), AIR);
    }
}
