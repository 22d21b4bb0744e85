// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.client.event.ClientPlayerNetworkEvent: the client player's connection events (LoggingIn: joined a world).
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event {
    private final Player player;

    protected ClientPlayerNetworkEvent(Player player) {
        this.player = player;
    }

    public static class LoggingIn extends ClientPlayerNetworkEvent {
        public LoggingIn(Player player) {
            super(player);
        }
    }
}
