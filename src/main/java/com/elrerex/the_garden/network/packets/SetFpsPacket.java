/*
 * Sends one int to the client. There, handle queues it into the same f_91066_ accessor chain that
 * ClientSettingsPacket uses for its fps field. Unlike that packet, the value is never optional: it
 * is applied whenever the client and f_91066_ are both non-null.
 */
package com.elrerex.the_garden.network.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SetFpsPacket {
    private final int fps;

    public SetFpsPacket(int fps) { this.fps = fps; }

    public static void encode(SetFpsPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.fps);
    }

    public static SetFpsPacket decode(FriendlyByteBuf buf) {
        return new SetFpsPacket(buf.readInt());
    }

    public static void handle(SetFpsPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Работаем только на клиентской стороне
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                Minecraft mc = Minecraft.m_91087_();
                // When either is null, the value is dropped without any message.
                if (mc != null && mc.f_91066_ != null) {
                    mc.f_91066_.m_232035_().m_231514_(msg.fps);
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
