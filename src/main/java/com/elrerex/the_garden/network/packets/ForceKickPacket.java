/*
 * Carries a message string and an int time to the client. There, handle queues a call to
 * KickScreenController.start with both values and true. encode writes the string before the int,
 * and decode reads them back in that same order.
 */
package com.elrerex.the_garden.network.packets;

import com.elrerex.the_garden.client.KickScreenController;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ForceKickPacket
{
    private final String message;
    private final int time;

    public ForceKickPacket(String msg,int time)
    {
        this.message = msg;
        this.time = time;
    }

    public static void encode(ForceKickPacket pkt, FriendlyByteBuf buf)
    {
        buf.m_130070_(pkt.message);
        buf.writeInt(pkt.time);
    }

    public static ForceKickPacket decode(FriendlyByteBuf buf)
    {
        return new ForceKickPacket(buf.m_130277_(),buf.readInt());
    }

    public static void handle(ForceKickPacket pkt, Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                        () -> KickScreenController.start(pkt.message,pkt.time,true))
        );
        // The packet counts as handled once the start call is queued, not after it has run.
        ctx.get().setPacketHandled(true);
    }
}
