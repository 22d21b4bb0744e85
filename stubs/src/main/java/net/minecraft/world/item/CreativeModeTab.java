// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.item.CreativeModeTab: a titled tab whose items are collected from its generator.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder b) {
        this.title = b.title;
        this.icon = b.icon;
        this.generator = b.generator;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Internal. */
    public Component title() {
        return title;
    }

    /** Internal. */
    public ItemStack icon() {
        return icon.get();
    }

    /** Internal: runs the tab's generator and returns the stacks it put in (air entries are skipped, as the game does). */
    public List<ItemStack> items() {
        List<ItemStack> out = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(), (item) -> {
            ItemStack stack = new ItemStack(item);
            if (!stack.isEmpty()) out.add(stack);
        });
        return out;
    }

    public static class Builder {
        private Component title = Component.m_237119_();
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator generator = (params, output) -> { };

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        /** title */
        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters params, Output output);
    }

    /** The display parameters (feature flags, operator tab) are not simulated. */
    public static class ItemDisplayParameters {
    }

    @FunctionalInterface
    public interface Output {
        /** accept */
        void m_246326_(ItemLike item);
    }
}
