package com.elrerex.the_garden.network;

import com.elrerex.the_garden.client.overlay.FearOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;

// Shows the fear overlay for a moment when a chat trigger answers the player.
@Mod.EventBusSubscriber(Dist.CLIENT)
public class PopupPacket {

    private static final int SHOW_TICKS = 40;
    private static int ticksLeft = 0;

    public static void encode(PopupPacket msg, FriendlyByteBuf buf) {
    }

    public static PopupPacket decode(FriendlyByteBuf buf) {
        return new PopupPacket();
    }

    public static void handle(PopupPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                    FearOverlay.setVisible(true);
                    ticksLeft = SHOW_TICKS;
                })
        );
        ctx.get().setPacketHandled(true);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && ticksLeft > 0 && --ticksLeft == 0) {
            FearOverlay.setVisible(false);
        }
    }
}
