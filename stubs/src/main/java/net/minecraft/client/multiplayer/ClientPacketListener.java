// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.multiplayer.ClientPacketListener: the client's connection to the integrated server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ClientPacketListener {
    private final Minecraft minecraft;

    /** Internal. */
    public ClientPacketListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** onDisconnect: the client leaves the world and goes back to the title screen. */
    public void m_7026_(Component reason) {
        standin.Game.log("disconnected: " + reason.getString());
        minecraft.disconnect();
    }
}
