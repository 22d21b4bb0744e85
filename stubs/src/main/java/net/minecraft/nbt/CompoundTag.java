// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.nbt.CompoundTag: a map of named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** putInt */
    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    /** getInt: 0 when absent or not a number. */
    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    /**
     * Prints {a=1}, where the game prints {a:1}.
     */
    @Override
    public String toString() {
        return values.toString();
    }
}
