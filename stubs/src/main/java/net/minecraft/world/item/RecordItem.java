// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.item.RecordItem: a music disc with its sound.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

public class RecordItem extends Item {
    private final Supplier<SoundEvent> sound;
    private final int lengthInTicks;

    public RecordItem(int comparatorOutput, Supplier<SoundEvent> sound, Item.Properties properties, int lengthInTicks) {
        super(properties);
        this.sound = sound;
        this.lengthInTicks = lengthInTicks;
    }

    /** Internal. */
    public SoundEvent sound() {
        return sound.get();
    }

    /** Internal. */
    public int lengthInTicks() {
        return lengthInTicks;
    }
}
