// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.sounds.SoundEvent: a sound id (toString gives the id, for the sound log).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    /** createVariableRangeEvent */
    public static SoundEvent m_262824_(ResourceLocation location) {
        return new SoundEvent(location);
    }

    /** Internal. */
    public ResourceLocation location() {
        return location;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
