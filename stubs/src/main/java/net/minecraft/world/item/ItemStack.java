// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.item.ItemStack: an item, a count and the damage taken.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null);
    public static final ItemStack f_41583_ = EMPTY;

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? Items.AIR : item.m_5456_();
        this.count = count;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public Item m_41720_() {
        return getItem();
    }

    public boolean isEmpty() {
        return this == EMPTY || item == Items.AIR || count <= 0;
    }

    public boolean m_41619_() {
        return isEmpty();
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean m_150930_(Item other) {
        return is(other);
    }

    /** hurtAndBreak: takes damage; at max damage the stack shrinks by one and onBroken runs. */
    public <T extends LivingEntity> void hurtAndBreak(int amount, T entity, Consumer<T> onBroken) {
        // There is no creative-mode or Unbreaking check, unlike Minecraft, so every call adds the
        // full amount.
        if (isEmpty() || item.maxDamage() <= 0 || amount <= 0) return;
        damage += amount;
        if (damage >= item.maxDamage()) {
            onBroken.accept(entity);
            count--;
            damage = 0;
        }
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        hurtAndBreak(amount, entity, onBroken);
    }

    /** No stand-in item is food (the mod gives none a food property). */
    public FoodProperties getFoodProperties(LivingEntity entity) {
        return null;
    }

    /** Internal. */
    public int damage() {
        return damage;
    }

    /** Internal. */
    public int maxDamage() {
        return getItem().maxDamage();
    }

    @Override
    public String toString() {
        if (isEmpty()) return "empty";
        String s = count + " " + item;
        return item.maxDamage() > 0 ? s + " (damage " + damage + "/" + item.maxDamage() + ")" : s;
    }
}
