// Stand-in launcher: the host's part of a singleplayer Minecraft 1.20.1 + Forge session (integrated server and
// client in one JVM): loads the mod, starts the server, logs the player in and runs the game ticks.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

public final class Game {

    private static final List<String> LOG = new ArrayList<>();
    private static MinecraftServer server;
    private static ServerPlayer player;
    private static final CommandDispatcher<CommandSourceStack> SERVER_COMMANDS = new CommandDispatcher<>();
    private static final CommandDispatcher<CommandSourceStack> CLIENT_COMMANDS = new CommandDispatcher<>();

    private Game() {}

    /** Something the player would notice: printed by the console after the action, read by tests. */
    public static void log(String line) {
        LOG.add(line);
    }

    /** The lines logged since the last call. */
    public static List<String> drainLog() {
        List<String> lines = new ArrayList<>(LOG);
        LOG.clear();
        return lines;
    }

    public static MinecraftServer server() {
        return server;
    }

    public static Minecraft client() {
        return Minecraft.m_91087_();
    }

    public static ServerPlayer player() {
        return player;
    }

    /** Loads the mod as Forge does, starts the integrated server and logs the player in (permission level 4, as a world's owner). */
    public static void start() {
        if (server != null) return;
        ModLoader.load();
        server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(SERVER_COMMANDS));
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(CLIENT_COMMANDS));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        player = new ServerPlayer(server, server.m_129880_(Level.f_46428_), "Dev");
        player.m_6021_(0.5, 64, 0.5);
        server.m_129880_(Level.f_46428_).m_7967_(player);
        client().joinWorld(player);
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(player));
    }

    /** One game tick: server tick, level and entity ticks, player ticks, then the client tick. */
    public static void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerLevel level : new ArrayList<>(server.levels())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
        for (ServerPlayer p : new ArrayList<>(server.m_6846_().m_11314_())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            p.m_8119_();
            BlockPos pos = p.m_20183_();
            p.m_9236_().m_8055_(pos).m_60734_().m_7892_(p.m_9236_().m_8055_(pos), p.m_9236_(), pos, p);
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
        server.tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        client().tickClient();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public static void tick(int n) {
        for (int i = 0; i < n; i++) tick();
    }

    /** The player types a chat line. */
    public static void chat(String message) {
        ServerChatEvent event = new ServerChatEvent(player, message);
        // A listener that changes the message has no effect here, since the original text is
        // always broadcast; Forge's ServerChatEvent lets a listener replace the message before it
        // is sent.
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            server.m_6846_().m_240416_(Component.m_237113_("<" + player.m_7755_().getString() + "> " + message), false);
        }
    }

    /** The player runs a command (without the slash): client commands first, as the game does. */
    public static void command(String line) throws CommandSyntaxException {
        try {
            CLIENT_COMMANDS.execute(line, new CommandSourceStack(player, player.permissionLevel()));
        } catch (CommandSyntaxException clientError) {
            SERVER_COMMANDS.execute(line, new CommandSourceStack(player, player.permissionLevel()));
        }
    }
}
