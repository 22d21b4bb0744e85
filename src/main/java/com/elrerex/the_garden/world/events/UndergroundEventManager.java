/*
 * This class is registered on the_garden's event bus but declares no handlers, so it handles no
 * events.
 */
package com.elrerex.the_garden.world.events;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_garden")
public class UndergroundEventManager {
}
