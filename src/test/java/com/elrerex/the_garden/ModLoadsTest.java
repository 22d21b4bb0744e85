package com.elrerex.the_garden;

import static org.junit.jupiter.api.Assertions.*;

import com.elrerex.the_garden.config.ModConfig;
import com.elrerex.the_garden.items.Cross;
import com.elrerex.the_garden.items.Miscs;
import com.elrerex.the_garden.items.Ores;
import com.elrerex.the_garden.items.Tools;
import com.elrerex.the_garden.procedures.ModTab;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModLoadsTest extends InGameTest {

    @Test
    void registersEveryEntryAndTheTabListsNoAir() {
        for (EntityType<?> type : List.of(ModEntities.STALKER_MOB.get(), ModEntities.HELPME_MOB.get(), ModEntities.CRAWLER.get(),
                ModEntities.INVISSTALKER.get(), ModEntities.DRAGGER.get(), ModEntities.HUMAN.get(), ModEntities.N.get(),
                ModEntities.I.get(), ModEntities.SAINT.get())) {
            // Every mob type needs attributes registered for it.
            assertNotNull(AttributeSupplier.forType(type), "attributes of " + EntityType.m_20613_(type));
        }
        for (String sound : List.of("stalker_morph", "stalker_noise", "helpmechase", "music_box", "murder",
                "music_disc_animal", "music_disc_sincerity", "stress", "whistle")) {
            assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_garden", sound)), sound);
        }
        for (String feature : List.of("structure_feature", "stonery_structure", "chunk_structure", "where_structure", "where2_structure")) {
            assertNotNull(ForgeRegistries.FEATURES.getValue(new ResourceLocation("the_garden", feature)), feature);
        }
        List<ItemStack> tab = ModTab.THE_TAB.get().items();
        // Exactly 33 stacks, none of them empty or air; each added item changes this count.
        assertEquals(33, tab.size());
        assertTrue(tab.stream().noneMatch(stack -> stack.m_41619_() || stack.m_41720_() == Items.AIR));
        assertTrue(tab.stream().anyMatch(stack -> stack.m_41720_() == Ores.SILVER_ORE.get()));

        // These defaults are what the other tests restore after changing them.
        assertTrue(ModConfig.isGraceEnabled());
        assertEquals(12000, ModConfig.getGraceTicks());
        assertEquals(1.0, ModConfig.getGlobalSpawnMultiplier());
        assertTrue(ModConfig.getCanCrash());
    }

    @Test
    void tinToolsRepairWithTinIngotsAndCrossesWearOut() {
        ItemStack pickaxe = new ItemStack(Tools.TIN_PICKAXE.get());
        // A tin ingot is accepted for the tin pickaxe; a silver ingot is not.
        assertTrue(Tools.TIN_PICKAXE.get().m_6880_(pickaxe, new ItemStack(Ores.TIN_INGOT.get())));
        assertFalse(Tools.TIN_PICKAXE.get().m_6880_(pickaxe, new ItemStack(Ores.SILVER_INGOT.get())));
        assertEquals(140, Tools.TIN_SWORD.get().maxDamage());
        // CrossTest spends 141 of these 176 points.
        assertEquals(176, Cross.SILVER_CROSS.get().maxDamage());
        assertEquals(ModSounds.DISC_ANIMAL.get(), ((RecordItem) Miscs.DISC_ANIMAL.get()).sound());
    }
}
