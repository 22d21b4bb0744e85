// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.server.players.PlayerList: the server's players (found in its levels).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** getPlayers */
    public List<ServerPlayer> m_11314_() {
        List<ServerPlayer> list = new ArrayList<>();
        // Rebuilt per call from levels; Minecraft keeps a list.
        for (ServerLevel level : server.levels()) list.addAll(level.m_6907_());
        return list;
    }

    /** broadcastSystemMessage(message, overlay): to every player's chat, or action bar when overlay */
    public void m_240416_(Component message, boolean overlay) {
        for (ServerPlayer p : m_11314_()) {
            if (overlay) p.m_5661_(message, true);
            else p.m_213846_(message);
        }
    }
}
