/*
 * Carries one boolean from server to client. encode and decode write and read it in the same
 * single field. On arrival, the handler queues work that passes the flag to
 * CrawlerOverlay.setVisible, only on the client.
 */
package com.elrerex.the_garden.network;

import com.elrerex.the_garden.client.overlay.CrawlerOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class OverlayPacket {

    private final boolean show;

    public OverlayPacket(boolean show) {
        this.show = show;
    }

    public static void encode(OverlayPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.show);
    }

    public static OverlayPacket decode(FriendlyByteBuf buf) {
        return new OverlayPacket(buf.readBoolean());
    }

    public static void handle(OverlayPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork moves the change off the network thread onto the main thread, and the nested
        // supplier keeps the client-only class out of server code.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                        () -> CrawlerOverlay.setVisible(msg.show)
                )
        );
        // Marked handled at once, even though the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}
