// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.tags.ItemTags: the vanilla item tags the mod uses.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    /** The music discs tag (the mod adds its disc to it). */
    public static final TagKey<Item> f_13158_ = new TagKey<>(new ResourceLocation("minecraft", "item"),
            new ResourceLocation("minecraft", "music_discs"));
}
