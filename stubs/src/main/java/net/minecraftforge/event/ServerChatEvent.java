// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.event.ServerChatEvent: a player's chat line reaching the server; cancelling stops its broadcast.
package net.minecraftforge.event;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class ServerChatEvent extends Event {
    private final ServerPlayer player;
    private final Component message;

    public ServerChatEvent(ServerPlayer player, String message) {
        this.player = player;
        this.message = Component.m_237113_(message);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public Component getMessage() {
        return message;
    }
}
