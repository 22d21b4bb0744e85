/*
 * Sends any subset of five client settings as nullable Integers, so a sender can change, for
 * example, only the field of view and leave the rest alone. encode and decode walk the fields in
 * the same fixed order, each as a presence flag plus an optional int. handle applies only the
 * non-null values, on the client, through the work queue.
 */
package com.elrerex.the_garden.network.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class ClientSettingsPacket {
    /**
     * A null in any of these five fields means that setting is not touched by handle.
     */
    private final Integer fps;
    private final Integer fov;
    private final Integer renderDistance;
    private final Integer simulationDistance;
    private final Integer brightness;

    // Конструктор позволяет задавать только нужные значения
    public ClientSettingsPacket(Integer fps, Integer fov, Integer renderDistance, Integer simulationDistance, Integer brightness) {
        this.fps = fps;
        this.fov = fov;
        this.renderDistance = renderDistance;
        this.simulationDistance = simulationDistance;
        this.brightness = brightness;
    }

    // Кодирование: перед каждым полем пишем флаг наличия значения
    public static void encode(ClientSettingsPacket msg, FriendlyByteBuf buf) {
        // The write order here must match the read order in decode, because the flags carry no
        // field names; swapping two lines would move values onto the wrong settings.
        writeOptionalInt(buf, msg.fps);
        writeOptionalInt(buf, msg.fov);
        writeOptionalInt(buf, msg.renderDistance);
        writeOptionalInt(buf, msg.simulationDistance);
        writeOptionalInt(buf, msg.brightness);
    }

    // Декодирование
    public static ClientSettingsPacket decode(FriendlyByteBuf buf) {
        Integer fps = readOptionalInt(buf);
        Integer fov = readOptionalInt(buf);
        Integer renderDistance = readOptionalInt(buf);
        Integer simulationDistance = readOptionalInt(buf);
        Integer brightness = readOptionalInt(buf);
        return new ClientSettingsPacket(fps, fov, renderDistance, simulationDistance, brightness);
    }

    // Обработчик
    public static void handle(ClientSettingsPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                Minecraft mc = Minecraft.m_91087_();
                // Returns early when the client or its f_91066_ field is null, so in that case
                // none of the values are applied.
                if (mc == null || mc.f_91066_ == null) return;

                if (msg.fps != null) mc.f_91066_.m_232035_().m_231514_(msg.fps);
                if (msg.fov != null) mc.f_91066_.m_231837_().m_231514_(msg.fov);
                if (msg.renderDistance != null) mc.f_91066_.m_231984_().m_231514_(msg.renderDistance);
                if (msg.simulationDistance != null) mc.f_91066_.m_232001_().m_231514_(msg.simulationDistance);
                // The cast widens the int to double, so brightness is passed as a Double while the
                // other four are passed as Integer; for example, 1 becomes 1.0.
                if (msg.brightness != null) mc.f_91066_.m_231927_().m_231514_((double) msg.brightness);
            });
        });
        ctx.get().setPacketHandled(true);
    }

    // --- Помощники для optional Integer ---
    private static void writeOptionalInt(FriendlyByteBuf buf, Integer value) {
        // Example: null writes only a false flag, while 90 writes true followed by the four-byte
        // int 90; readOptionalInt reads the flag first and reads the int only when the flag is
        // true.
        buf.writeBoolean(value != null);
        if (value != null) buf.writeInt(value);
    }
    private static Integer readOptionalInt(FriendlyByteBuf buf) {
        return buf.readBoolean() ? buf.readInt() : null;
    }
}
