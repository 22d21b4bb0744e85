package com.elrerex.the_garden.effects;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModDimensionEffects {

    /**
     * Registers custom dimension effects with the {@link RegisterDimensionSpecialEffectsEvent}.
     * <p>
     * Runs on the client during mod loading.
     *
     * @param event the event used to register dimension-specific client effects
     */
    @SubscribeEvent
    public static void registerEffects(RegisterDimensionSpecialEffectsEvent event) {
        // Map each effects id to its sky and fog implementation
        event.register(GardenEffects.ID, new GardenEffects());
        event.register(ScaryEffects.ID, new ScaryEffects());
    }
}
