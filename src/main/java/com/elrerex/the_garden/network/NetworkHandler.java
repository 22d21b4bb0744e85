/*
 * Sets up the mod's one network channel and the helpers for sending to a single player. register
 * gives each packet class a numeric id in call order, so the client and the server must register
 * the same classes in the same order. The channel accepts a peer only when its protocol string
 * equals "1".
 */
package com.elrerex.the_garden.network;

import com.elrerex.the_garden.network.packets.ClientActionPacket;
import com.elrerex.the_garden.network.packets.ClientSettingsPacket;
import com.elrerex.the_garden.network.packets.ForceKickPacket;
import com.elrerex.the_garden.network.packets.RunPacket;
import com.elrerex.the_garden.network.packets.SetFpsPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {

    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("the_garden", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * This counter is not reset, so running register again would continue numbering from 7.
     */
    private static int packetId = 0;

    public static void register() {
        // The postfix increment hands out the current value and then advances it, so OverlayPacket
        // gets id 0 and SetFpsPacket, the seventh, gets id 6. Reordering these calls changes every
        // later id.
        CHANNEL.registerMessage(
                packetId++,
                OverlayPacket.class,
                OverlayPacket::encode,
                OverlayPacket::decode,
                OverlayPacket::handle
        );
        CHANNEL.registerMessage(packetId++, PopupPacket.class, PopupPacket::encode, PopupPacket::decode, PopupPacket::handle);
        CHANNEL.registerMessage(packetId++, RunPacket.class, RunPacket::encode, RunPacket::decode, RunPacket::handle);
        CHANNEL.registerMessage(packetId++, ForceKickPacket.class, ForceKickPacket::encode, ForceKickPacket::decode, ForceKickPacket::handle);
        CHANNEL.registerMessage(packetId++, ClientActionPacket.class, ClientActionPacket::encode, ClientActionPacket::decode, ClientActionPacket::handle);
        CHANNEL.registerMessage(packetId++, ClientSettingsPacket.class, ClientSettingsPacket::encode, ClientSettingsPacket::decode, ClientSettingsPacket::handle);
        CHANNEL.registerMessage(packetId++, SetFpsPacket.class, SetFpsPacket::encode, SetFpsPacket::decode, SetFpsPacket::handle);
    }

    /**
     * The flag reaches the client, where OverlayPacket.handle passes it to
     * CrawlerOverlay.setVisible.
     */
    public static void sendOverlay(ServerPlayer player, boolean show) {
        sendToPlayer(new OverlayPacket(show), player);
    }

    public static void sendToPlayer(Object msg, ServerPlayer player) {
        // Sends to this player's connection only. msg must be of a class registered above, or the
        // channel has no encoder for it.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}
