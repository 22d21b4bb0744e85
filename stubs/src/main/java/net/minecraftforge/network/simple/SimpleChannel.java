// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.network.simple.SimpleChannel: a sent message is encoded to bytes, decoded and handled at once (no sockets).
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        for (Codec<?> c : codecs.values())
            if (c.index == index) throw new IllegalArgumentException("Channel " + name + ": duplicate message index " + index);
        codecs.put(messageType, new Codec<>(index, encoder, decoder, messageConsumer));
    }

    /** Server to client: the client side (the one client) handles it for each target player. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        for (ServerPlayer ignored : target.players()) deliver(message, null);
    }

    /** Client to server: handled with the client's player as the sender. */
    public <MSG> void sendToServer(MSG message) {
        deliver(message, standin.Game.player());
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, ServerPlayer sender) {
        Codec<MSG> codec = (Codec<MSG>) codecs.get(message.getClass());
        if (codec == null)
            throw new IllegalArgumentException("Channel " + name + ": unregistered message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        codec.encoder.accept(message, buf);
        MSG decoded = codec.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        standin.Game.log("packet " + decoded.getClass().getSimpleName());
        codec.handler.accept(decoded, () -> context);
    }
}
