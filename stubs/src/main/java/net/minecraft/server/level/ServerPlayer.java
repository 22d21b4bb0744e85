// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.server.level.ServerPlayer: the player on the server, teleports across levels.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /** The server, under its SRG and Mojang names. */
    public final MinecraftServer f_8924_, server;
    /** connection. */
    public final ServerGamePacketListenerImpl f_8906_;
    private ResourceKey<Level> respawnDimension = Level.f_46428_;
    private BlockPos respawnPosition;
    /**
     * Minecraft instead takes this from the server's operator list.
     */
    private int permissionLevel = 4;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = this.server = server;
        this.f_8906_ = new ServerGamePacketListenerImpl(this);
    }

    @Override
    public MinecraftServer m_20194_() { return server; }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    public ServerLevel serverLevel() { return m_284548_(); }

    /** teleportTo: moves the player, into another level if needed (leaves the old level's entity list, joins the new one). */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        Level old = m_9236_();
        if (level != old) {
            // Minecraft also tells the client of the new level here.
            old.entities().remove(this);
            setLevel(level);
            level.entities().add(this);
        }
        m_7678_(x, y, z, yRot, xRot);
        f_19789_ = fallDistance = 0f;
    }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        m_8999_(level, x, y, z, yRot, xRot);
    }

    /** The command permission level (default 4, the world's owner in singleplayer). */
    public int permissionLevel() { return permissionLevel; }

    public void setPermissionLevel(int level) { permissionLevel = level; }

    public BlockPos m_8961_() { return respawnPosition; }

    public ResourceKey<Level> m_8963_() { return respawnDimension; }

    public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos) {
        this.respawnDimension = dimension;
        this.respawnPosition = pos;
    }
}
