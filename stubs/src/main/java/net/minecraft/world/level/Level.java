// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.Level: one dimension's blocks (changes over a flat ground), block entities, entities, random, time and weather; the client's level shares this state with the server's.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Game;

public abstract class Level implements BlockGetter {
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));

    private static final int MIN_Y = -64, MAX_Y = 320, GROUND_TOP = 63;

    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_;
    private final ResourceKey<Level> dimension;
    private final State state;

    /** The state a server level and the client's level share. */
    private static final class State {
        final Map<BlockPos, BlockState> blocks = new HashMap<>();
        final Map<Long, Integer> columnTop = new HashMap<>();
        final Set<BlockPos> lights = new HashSet<>();
        final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
        final List<Entity> entities = new ArrayList<>();
        final RandomSource random = RandomSource.create();
        final DamageSources damageSources = new DamageSources();
        final String effects;
        long gameTime, dayTime;
        boolean raining, thundering;
        int weatherTicks, skyFlash;

        State(String effects) {
            this.effects = effects;
        }
    }

    /** Internal: a server level of that dimension; effects = its dimension type's "effects" id. */
    protected Level(ResourceKey<Level> dimension, String effects) {
        this.f_46443_ = false;
        this.dimension = dimension;
        this.state = new State(effects);
        this.f_46441_ = state.random;
    }

    /** Internal: a client level sharing blocks, entities, random, time and weather with the given (server) level. */
    protected Level(Level shareStateWith) {
        this.f_46443_ = true;
        this.dimension = shareStateWith.dimension;
        this.state = shareStateWith.state;
        this.f_46441_ = state.random;
    }

    // ---- identity, server, misc ----

    /** dimension */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    /** getServer (null on the client) */
    public MinecraftServer m_7654_() {
        return null;
    }

    /** getRandom */
    public RandomSource m_213780_() {
        return f_46441_;
    }

    /** damageSources */
    public DamageSources m_269111_() {
        return state.damageSources;
    }

    /** Internal: the dimension type's sky effects id (e.g. "the_garden:darkness"). */
    public String effects() {
        return state.effects;
    }

    /** getMinBuildHeight */
    public int m_141937_() {
        return MIN_Y;
    }

    /** getMaxBuildHeight */
    public int m_151558_() {
        return MAX_Y;
    }

    /** getHeight (of the world) */
    public int m_141928_() {
        return MAX_Y - MIN_Y;
    }

    /** getSeaLevel */
    public int m_5736_() {
        return GROUND_TOP;
    }

    /** isLoaded: everything inside the build height is */
    public boolean m_46805_(BlockPos pos) {
        return pos.m_123342_() >= MIN_Y && pos.m_123342_() < MAX_Y;
    }

    /** getChunkAt: nothing to load in the stand-in */
    public void m_46745_(BlockPos pos) {
    }

    // ---- blocks ----

    private static BlockState ground(int y) {
        if (y == MIN_Y) return Blocks.f_50752_.m_49966_();
        if (y > MIN_Y && y < GROUND_TOP) return Blocks.f_50069_.m_49966_();
        if (y == GROUND_TOP) return Blocks.f_50440_.m_49966_();
        return Blocks.f_50016_.m_49966_();
    }

    private static long column(int x, int z) {
        return ((long) x << 32) | (z & 0xffffffffL);
    }

    /** getBlockState */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = state.blocks.get(pos);
        return s != null ? s : ground(pos.m_123342_());
    }

    public BlockState getBlockState(BlockPos pos) {
        return m_8055_(pos);
    }

    /** getBlockEntity */
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return state.blockEntities.get(pos);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return m_7702_(pos);
    }

    /** getFluidState: no fluids in the stand-in */
    public FluidState m_6425_(BlockPos pos) {
        return FluidState.EMPTY;
    }

    /** isEmptyBlock */
    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /** setBlock: stores the state, keeps the block entity in step, logs the change. */
    public boolean m_7731_(BlockPos pos, BlockState newState, int flags) {
        // flags is ignored, so there are no neighbour updates or client notices, unlike Minecraft,
        // where flag 1 updates neighbours and flag 2 notifies clients.
        if (!m_46805_(pos)) return false;
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old.equals(newState)) return false;
        if (newState.equals(ground(pos.m_123342_()))) state.blocks.remove(pos);
        else state.blocks.put(pos, newState);
        state.columnTop.merge(column(pos.m_123341_(), pos.m_123343_()), pos.m_123342_(), Math::max);
        if (newState.lightEmission() > 0) state.lights.add(pos);
        else state.lights.remove(pos);
        if (old.m_60734_() != newState.m_60734_()) {
            state.blockEntities.remove(pos);
            BlockEntity be = newState.m_60734_().createBlockEntity(pos, newState);
            if (be != null) state.blockEntities.put(pos, be);
        } else if (state.blockEntities.containsKey(pos)) {
            state.blockEntities.get(pos).setBlockState(newState);
        }
        Game.log("block " + newState.m_60734_().id() + " at " + pos);
        return true;
    }

    public boolean setBlock(BlockPos pos, BlockState newState, int flags) {
        return m_7731_(pos, newState, flags);
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState newState) {
        return m_7731_(pos, newState, 3);
    }

    /** destroyBlock(pos, drop): replaces it with air (drops are not simulated) */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        return !m_8055_(pos).m_60795_() && m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public boolean destroyBlock(BlockPos pos, boolean drop) {
        return m_46961_(pos, drop);
    }

    /** destroyBlock(pos, drop, breaker) */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        return m_46961_(pos, drop);
    }

    // ---- height, sky and light ----

    private int columnTop(int x, int z) {
        return Math.max(GROUND_TOP, state.columnTop.getOrDefault(column(x, z), MIN_Y));
    }

    /** getHeight(type, x, z): the highest non-air block's y + 1 */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // type is ignored and any non-air block counts, unlike Minecraft, where MOTION_BLOCKING
        // skips blocks that do not block motion.
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos(x, columnTop(x, z), z);
        for (; p.m_123342_() >= MIN_Y; p.m_122184_(0, -1, 0))
            if (!m_8055_(p).m_60795_()) return p.m_123342_() + 1;
        return MIN_Y;
    }

    /** getHeightmapPos */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        return m_5452_(type, pos);
    }

    /** canSeeSky: nothing above lets no sky light through */
    public boolean m_45527_(BlockPos pos) {
        int top = columnTop(pos.m_123341_(), pos.m_123343_());
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
        for (; p.m_123342_() <= top; p.m_122184_(0, 1, 0)) {
            BlockState s = m_8055_(p);
            if (!s.m_60795_() && !s.m_60734_().m_7420_(s, this, p)) return false;
        }
        return true;
    }

    public boolean canSeeSky(BlockPos pos) {
        return m_45527_(pos);
    }

    /** getBrightness: sky 15 where the sky is visible else 0; block light from light-giving blocks, one less per block of distance */
    public int m_45517_(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) return m_45527_(pos) ? 15 : 0;
        int light = 0;
        for (BlockPos l : state.lights) {
            int d = Math.abs(l.m_123341_() - pos.m_123341_()) + Math.abs(l.m_123342_() - pos.m_123342_()) + Math.abs(l.m_123343_() - pos.m_123343_());
            // Walls do not stop light here, unlike Minecraft, so emission 15 three blocks away
            // gives 12 even through stone.
            light = Math.max(light, m_8055_(l).lightEmission() - d);
        }
        return light;
    }

    public int getBrightness(LightLayer layer, BlockPos pos) {
        return m_45517_(layer, pos);
    }

    /** clip: walks the ray block by block; the first block that stops it is a BLOCK hit, else MISS at the end. */
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.from(), to = ctx.to();
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        int x = (int) Math.floor(from.f_82479_), y = (int) Math.floor(from.f_82480_), z = (int) Math.floor(from.f_82481_);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : 1 / Math.abs(dx);
        double tdy = sy == 0 ? Double.MAX_VALUE : 1 / Math.abs(dy);
        double tdz = sz == 0 ? Double.MAX_VALUE : 1 / Math.abs(dz);
        double tx = sx == 0 ? Double.MAX_VALUE : (sx > 0 ? x + 1 - from.f_82479_ : from.f_82479_ - x) * tdx;
        double ty = sy == 0 ? Double.MAX_VALUE : (sy > 0 ? y + 1 - from.f_82480_ : from.f_82480_ - y) * tdy;
        double tz = sz == 0 ? Double.MAX_VALUE : (sz > 0 ? z + 1 - from.f_82481_ : from.f_82481_ - z) * tdz;
        double t = 0;
        Direction face = Direction.m_122366_(-dx, -dy, -dz);
        for (int steps = 0; steps < 100000; steps++) {
            BlockPos p = new BlockPos(x, y, z);
            BlockState s = m_8055_(p);
            boolean stops = ctx.block() == ClipContext.Block.COLLIDER ? s.hasCollision() : !s.m_60795_();
            if (stops) return new BlockHitResult(from.m_82520_(dx * t, dy * t, dz * t), face, p, false);
            if (tx <= ty && tx <= tz) {
                if (tx > 1) break;
                t = tx; tx += tdx; x += sx; face = sx > 0 ? Direction.WEST : Direction.EAST;
            } else if (ty <= tz) {
                if (ty > 1) break;
                t = ty; ty += tdy; y += sy; face = sy > 0 ? Direction.DOWN : Direction.UP;
            } else {
                if (tz > 1) break;
                t = tz; tz += tdz; z += sz; face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
            }
        }
        return new BlockHitResult(to, Direction.m_122366_(-dx, -dy, -dz), BlockPos.m_274446_(to), true);
    }

    // ---- time and weather ----

    /** getGameTime */
    public long m_46467_() {
        return state.gameTime;
    }

    /** getTimeOfDay: 0 at noon, 0.5 at midnight */
    public float m_46942_(float partialTick) {
        // Linear here, so dayTime 0 gives 0.75 and 6000 gives 0. Minecraft eases this with a
        // cosine, so only noon and midnight match.
        double f = ((state.dayTime % 24000L) + partialTick) / 24000.0 - 0.25;
        return (float) (f - Math.floor(f));
    }

    /** Internal. */
    public boolean raining() { return state.raining; }
    /** Internal. */
    public boolean thundering() { return state.thundering; }

    /** setWeatherParameters(clearTime, weatherTime, raining, thundering) */
    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        state.raining = raining;
        state.thundering = thundering;
        // clearTime is ignored and weather never changes on its own, unlike Minecraft. Rain with
        // weatherTime 0 lasts until set again.
        state.weatherTicks = raining || thundering ? weatherTime : 0;
        Game.log("weather " + (thundering ? "thunder" : raining ? "rain" : "clear") + (raining || thundering ? " for " + weatherTime + " ticks" : ""));
    }

    public void setSkyFlashTime(int ticks) {
        if (state.skyFlash == 0 && ticks > 0) Game.log("sky flash");
        state.skyFlash = ticks;
    }

    // ---- sounds and particles ----

    /** playSound(player, pos, ...): logged, with the player it is not played to */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Game.log("sound " + sound + (except == null ? "" : " (not to " + except.m_36316_().getName() + ")"));
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Game.log("sound " + sound);
    }

    // ---- entities ----

    /** Internal: every entity in this level, players included. */
    public List<Entity> entities() {
        return state.entities;
    }

    private static String typeId(Entity e) {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(e.getType());
        return id != null ? id.toString() : e.getClass().getSimpleName();
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity e) {
        if (state.entities.contains(e)) return false;
        state.entities.add(e);
        if (!(e instanceof Player))
            Game.log(String.format(Locale.ROOT, "entity added %s at %.1f, %.1f, %.1f", typeId(e), e.m_20185_(), e.m_20186_(), e.m_20189_()));
        return true;
    }

    /** Internal: one game tick of this level: time and weather advance, every entity but the players ticks, removed ones are dropped. */
    public void tick() {
        state.gameTime++;
        state.dayTime++;
        if (state.weatherTicks > 0 && --state.weatherTicks == 0) setWeatherParameters(0, 0, false, false);
        if (state.skyFlash > 0) state.skyFlash--;
        for (Entity e : new ArrayList<>(state.entities))
            if (!e.isRemoved() && !(e instanceof Player) && state.entities.contains(e)) e.m_8119_();
        state.entities.removeIf(e -> {
            if (!e.isRemoved()) return false;
            if (!(e instanceof Player)) Game.log("entity removed " + typeId(e));
            return true;
        });
    }

    /** getEntities(except, box) */
    public List<Entity> m_45933_(Entity except, AABB box) {
        return getEntities(except, box);
    }

    public List<Entity> getEntities(Entity except, AABB box) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : state.entities)
            if (e != except && !e.isRemoved() && e.m_20191_().intersects(box)) list.add(e);
        return list;
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> list = new ArrayList<>();
        for (Entity e : getEntities(null, box))
            if (type.isInstance(e)) list.add(type.cast(e));
        return list;
    }

    /** getEntities(type, box, filter) */
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> m_142425_(EntityType<T> type, AABB box, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity e : getEntities(null, box))
            if (e.getType() == type && filter.test((T) e)) list.add((T) e);
        return list;
    }

    /** getNearestPlayer(entity, maxDistance): a negative distance means any */
    public Player m_45930_(Entity from, double maxDistance) {
        Player best = null;
        double bestSq = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (Entity e : state.entities) {
            if (!(e instanceof Player p) || e == from || e.isRemoved()) continue;
            double dx = e.m_20185_() - from.m_20185_(), dy = e.m_20186_() - from.m_20186_(), dz = e.m_20189_() - from.m_20189_();
            double sq = dx * dx + dy * dy + dz * dz;
            if (sq <= bestSq) {
                bestSq = sq;
                best = p;
            }
        }
        return best;
    }

    /** isUnobstructed: no other entity is in its box */
    public boolean m_45786_(Entity e) {
        // Any other entity obstructs here, while Minecraft counts only entities that block
        // building, so a dropped item does not.
        return getEntities(e, e.m_20191_()).isEmpty();
    }

    /** noCollision(entity, box): no block with collision inside the box */
    public boolean m_45756_(Entity e, AABB box) {
        // Each block with collision fills its whole cell, while Minecraft tests real collision
        // shapes and also hard entities and the world border.
        for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++)
            for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++)
                for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++)
                    if (m_8055_(new BlockPos(x, y, z)).hasCollision()) return false;
        return true;
    }
}
