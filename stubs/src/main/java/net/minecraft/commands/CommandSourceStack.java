// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.commands.CommandSourceStack: who runs a command (player, permission level).
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import java.util.function.Supplier;

public class CommandSourceStack {
    private final Player player;
    private final int permissionLevel;

    /** The player running the command (null for the server console) and its permission level (0..4). */
    public CommandSourceStack(Player player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    /** hasPermission */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** getPlayer: the running player if it is a server player, else null. */
    public ServerPlayer m_230896_() {
        return player instanceof ServerPlayer serverPlayer ? serverPlayer : null;
    }

    /** sendSuccess: the message goes to the running player's message log (or the console when no player runs it). */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        Component text = message.get();
        if (player != null) player.m_213846_(text);
        else standin.Game.log("[server] " + text.getString());
    }
}
