// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.server.network.ServerGamePacketListenerImpl: the player's connection.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    private String disconnectReason;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    /** disconnect: records the reason. */
    public void m_9942_(Component reason) {
        disconnectReason = reason.getString();
        standin.Game.log("disconnected: " + disconnectReason);
    }

    public boolean isDisconnected() { return disconnectReason != null; }

    public String disconnectReason() { return disconnectReason; }

    /** teleport: puts the player there (client sync is immediate here). */
    public void m_9774_(double x, double y, double z, float yRot, float xRot) { player.m_7678_(x, y, z, yRot, xRot); }
}
