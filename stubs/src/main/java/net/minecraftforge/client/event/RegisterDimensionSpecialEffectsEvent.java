// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent: the mod registers sky/fog effects by id (passed to the client's effects registry).
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterDimensionSpecialEffectsEvent extends Event {
    private final Map<ResourceLocation, DimensionSpecialEffects> effects = new LinkedHashMap<>();

    public void register(ResourceLocation effectsId, DimensionSpecialEffects effects) {
        if (this.effects.containsKey(effectsId)) throw new IllegalStateException("Duplicate dimension effects " + effectsId);
        this.effects.put(effectsId, effects);
        DimensionSpecialEffects.register(effectsId, effects);
    }

    /** Internal: the registered effects by id. */
    public Map<ResourceLocation, DimensionSpecialEffects> effects() {
        return effects;
    }
}
