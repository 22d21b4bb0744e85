/*
 * Registers the garden effects and the ScaryEffects instance with the client on the mod event bus,
 * keyed by each class's ID so dimension types naming those IDs pick up the matching effects.
 */
package com.elrerex.the.effects;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "the",
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public class ModDimensionEffects {

    @SubscribeEvent
    public static void registerEffects(RegisterDimensionSpecialEffectsEvent event) {

        event.register(GardenEffects.ID, new GardenEffects());
        event.register(ScaryEffects.ID, new ScaryEffects());
    }
}
