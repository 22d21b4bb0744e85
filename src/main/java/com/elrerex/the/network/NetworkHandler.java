package com.elrerex.the.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {

    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("the", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private static int packetId = 0;

    public static void register() {
        CHANNEL.registerMessage(
                packetId++,
                OverlayPacket.class,
                OverlayPacket::encode,
                OverlayPacket::decode,
                OverlayPacket::handle
        );
    }

    public static void sendOverlay(ServerPlayer player, boolean show) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new OverlayPacket(show));
    }
}
