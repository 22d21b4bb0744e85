// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.network.PacketDistributor: whom a server-to-client message goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(input);
    }

    public static class PacketTarget {
        private final Supplier<?> input;

        PacketTarget(Supplier<?> input) {
            this.input = input;
        }

        /** Internal: the receiving players. */
        public List<ServerPlayer> players() {
            return input.get() instanceof ServerPlayer p ? List.of(p) : List.of();
        }
    }
}
