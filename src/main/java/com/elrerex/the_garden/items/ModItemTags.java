/*
 * Generates item tag data for the "the_garden" namespace. The constructor passes the pack output,
 * the lookup future and the block-tag future straight to the superclass. The overridden m_6577_
 * then fills the one tag ItemTags.f_13158_ with the mod's two disc items.
 */
package com.elrerex.the_garden.items;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;

public class ModItemTags extends ItemTagsProvider {

    public ModItemTags(PackOutput output,
            CompletableFuture<HolderLookup.Provider> lookupProvider,
            CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, blockTags, "the_garden", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {
        // The m_255245_ calls are chained on the result of m_206424_ for ItemTags.f_13158_, one
        // call per item, so adding another item means appending another call to the chain.
        m_206424_(ItemTags.f_13158_).m_255245_(Miscs.DISC_ANIMAL.get()).m_255245_(Miscs.DISC_SINCERITY.get());
    }
    
}
