// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.event.server.ServerStartingEvent: the integrated server is starting.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

/**
 * No getServer() here, unlike Forge's.
 */
public class ServerStartingEvent extends Event {
    private final MinecraftServer server;

    public ServerStartingEvent(MinecraftServer server) {
        this.server = server;
    }
}
