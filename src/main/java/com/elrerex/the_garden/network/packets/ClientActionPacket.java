/*
 * Carries one boolean from server to client. handle queues the action onto the receiving side's
 * work queue and runs it only on the client distribution. There, true closes the Minecraft client
 * and false hands it a new TitleScreen.
 */
package com.elrerex.the_garden.network.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ClientActionPacket {
    private final boolean crash;

    public ClientActionPacket(boolean crash) {
        this.crash = crash;
    }

    public static void encode(ClientActionPacket pkt, FriendlyByteBuf buf) {
        buf.writeBoolean(pkt.crash);
    }

    public static ClientActionPacket decode(FriendlyByteBuf buf) {
        return new ClientActionPacket(buf.readBoolean());
    }

    public static void handle(ClientActionPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued instead of run inline, so the client calls happen on the thread that
        // enqueueWork targets rather than on the network thread.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                    Minecraft mc = Minecraft.m_91087_();
                    System.out.println("heya");
                    if (msg.crash) {
                        mc.close();
                    } else {
                        mc.m_91152_(new TitleScreen());
                    }
                })
        );
        // The packet is marked handled as soon as the work is queued, before it has run.
        ctx.get().setPacketHandled(true);
    }
}
