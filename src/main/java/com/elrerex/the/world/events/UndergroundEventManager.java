/*
 * Subscribed to the event bus for mod "the", but declares no handlers.
 */
package com.elrerex.the.world.events;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the")
public class UndergroundEventManager {
}
