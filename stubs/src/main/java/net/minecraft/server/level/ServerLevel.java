// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.server.level.ServerLevel: a dimension on the integrated server.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;

    /** Internal: effects = the dimension type's "effects" id. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, String effects) {
        super(dimension, effects);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    /** getLevel */
    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    /** getSeed */
    @Override
    public long m_7328_() {
        return server.seed;
    }

    /** getStructureManager */
    public StructureTemplateManager m_215082_() {
        return server.m_236738_();
    }

    /** players */
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> list = new ArrayList<>();
        for (Entity e : entities())
            if (e instanceof ServerPlayer p) list.add(p);
        return list;
    }

    /** getAllEntities */
    public Iterable<Entity> m_8583_() {
        return new ArrayList<>(entities());
    }

    /** getSharedSpawnPos: above the ground at 0, 0 */
    public BlockPos m_220360_() {
        return new BlockPos(0, m_6924_(Heightmap.Types.WORLD_SURFACE, 0, 0), 0);
    }

    public BlockPos getSharedSpawnPos() {
        return m_220360_();
    }

    /** sendParticles: particles are not shown; returns how many would be sent. */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                    double dx, double dy, double dz, double speed) {
        return count;
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                          double dx, double dy, double dz, double speed) {
        return m_8767_(type, x, y, z, count, dx, dy, dz, speed);
    }
}
