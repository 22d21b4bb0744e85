// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.item.ItemCooldowns: a player's item cooldowns, counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ticksLeft = new HashMap<>();

    public boolean isOnCooldown(Item item) {
        return ticksLeft.getOrDefault(item, 0) > 0;
    }

    public boolean m_41519_(Item item) {
        return isOnCooldown(item);
    }

    public void addCooldown(Item item, int ticks) {
        if (ticks > 0) ticksLeft.put(item, ticks);
        else ticksLeft.remove(item);
    }

    public void m_41524_(Item item, int ticks) {
        addCooldown(item, ticks);
    }

    /** Internal: one tick passes (the player's tick calls it). */
    public void tick() {
        ticksLeft.replaceAll((item, t) -> t - 1);
        ticksLeft.values().removeIf(t -> t <= 0);
    }
}
