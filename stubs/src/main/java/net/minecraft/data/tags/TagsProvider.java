// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.data.tags.TagsProvider: a data generator collecting tag entries in memory.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> {
    private final Map<TagKey<T>, List<T>> tags = new LinkedHashMap<>();

    /** addTags: the subclass fills its tags here. */
    protected abstract void m_6577_(HolderLookup.Provider provider);

    /** tag: the appender of a tag's entries. */
    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return new TagAppender<>(tags.computeIfAbsent(tag, k -> new ArrayList<>()));
    }

    /** Internal: runs addTags and returns the tags it made. */
    public Map<TagKey<T>, List<T>> collectTags(HolderLookup.Provider provider) {
        tags.clear();
        m_6577_(provider);
        return tags;
    }

    public static class TagAppender<T> {
        private final List<T> entries;

        TagAppender(List<T> entries) {
            this.entries = entries;
        }

        /** add */
        public TagAppender<T> m_255245_(T value) {
            entries.add(value);
            return this;
        }
    }

    /** Tag lookups of another provider (not simulated). */
    public static class TagLookup<T> {
    }
}
