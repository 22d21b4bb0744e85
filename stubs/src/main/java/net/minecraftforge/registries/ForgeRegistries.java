// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.registries.ForgeRegistries: the game registries the mod registers into.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.named(new ResourceLocation("minecraft", "block"));
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.named(new ResourceLocation("minecraft", "item"));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.named(new ResourceLocation("minecraft", "entity_type"));
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.named(new ResourceLocation("minecraft", "sound_event"));
    public static final IForgeRegistry<Feature<?>> FEATURES = ForgeRegistry.named(new ResourceLocation("minecraft", "worldgen/feature"));

    // The vanilla constants register themselves as "minecraft:<name>" when their classes initialise: do it now, so a lookup finds them.
    static {
        for (String holder : new String[] { "net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
                "net.minecraft.sounds.SoundEvents" }) {
            try {
                Class.forName(holder, true, ForgeRegistries.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
