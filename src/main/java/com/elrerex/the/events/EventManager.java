package com.elrerex.the.events;

import net.minecraftforge.fml.common.Mod;

/**
 * Registered as an event-bus subscriber for mod id the, but has no handlers.
 */
@Mod.EventBusSubscriber(modid = "the")
public class EventManager {
}
