/*
 * Carries an effect mode, a duration and an intensity to the client. There, handle passes all
 * three unchanged to ClientRunEffect.start through the work queue. The Mode enum limits which
 * effects can be requested.
 */
package com.elrerex.the_garden.network.packets;

import com.elrerex.the_garden.client.effects.ClientRunEffect;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class RunPacket {

    public enum Mode {
        RUN,    // обычный бег
        ALERT,  // паника
        FLASH   // вспышка
    }

    private final Mode mode;
    private final int duration;
    /**
     * Sent as a raw float; the packet puts no range on it or on duration.
     */
    private final float intensity;

    public RunPacket(Mode mode, int duration, float intensity) {
        this.mode = mode;
        this.duration = duration;
        this.intensity = intensity;
    }

    public static void encode(RunPacket packet, FriendlyByteBuf buf) {
        // encode and decode must keep the order mode, duration, intensity. decode passes
        // Mode.class so the written value can be turned back into a Mode.
        buf.m_130068_(packet.mode);
        buf.writeInt(packet.duration);
        buf.writeFloat(packet.intensity);
    }

    public static RunPacket decode(FriendlyByteBuf buf) {
        return new RunPacket(
                buf.m_130066_(Mode.class),
                buf.readInt(),
                buf.readFloat()
        );
    }

    public static void handle(RunPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                        () -> ClientRunEffect.start(
                                packet.mode,
                                packet.duration,
                                packet.intensity
                        )
                )
        );
        ctx.get().setPacketHandled(true);
    }
}
