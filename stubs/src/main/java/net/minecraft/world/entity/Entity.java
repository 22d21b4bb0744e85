// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.entity.Entity: keeps the state the mod reads and writes.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }

    private final EntityType<?> type;
    private Level level;
    /** Internal (tests): the seed the next entity's random starts from, so the rolls of its constructor are fixed too. */
    private static Long nextSeed;
    protected final RandomSource f_19796_ = nextSeed == null ? RandomSource.create() : RandomSource.m_216335_(takeSeed());
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final UUID uuid;
    private CompoundTag persistentData;
    /** tickCount, under its SRG and Mojang names (both kept equal by the base tick). */
    public int f_19797_, tickCount;
    /** fallDistance, under its SRG and Mojang names (the mod writes both; physics uses the larger). */
    public float f_19789_, fallDistance;
    /** hurtMarked: motion changed, send it to the client. */
    public boolean f_19864_;
    /** noPhysics: moves through blocks, no gravity. */
    public boolean f_19794_;
    /** Set by the mod; not used by the stand-in. */
    public boolean f_19811_;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 motion;
    private boolean onGround, noGravity, invisible;
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = UUID.randomUUID();
        this.motion = Vec3.f_82478_;
        m_8097_();
    }

    // ---- type, level, identity ----

    public EntityType<?> getType() { return type; }

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    public Level level() { return level; }

    /** Moves this entity's membership to another level (used when changing dimension). */
    public void setLevel(Level level) { this.level = level; }

    public MinecraftServer m_20194_() { return level.m_7654_(); }

    public UUID m_20148_() { return uuid; }

    public UUID getUUID() { return uuid; }

    /**
     * Gives the type id as plain text, unlike Minecraft, which prefers a custom name and otherwise
     * uses the type's translated name.
     */
    public Component m_7755_() { return Component.m_237113_(type.id()); }

    public RandomSource m_217043_() { return f_19796_; }

    /** Internal (tests): the next entity made gets a random started from this seed. */
    public static void seedNextEntity(long seed) { nextSeed = seed; }

    private static long takeSeed() {
        long seed = nextSeed;
        nextSeed = null;
        return seed;
    }

    public DamageSources m_269291_() { return level.m_269111_(); }

    /** Forge's per-entity persistent data. */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // ---- overridable hooks (defaults) ----

    /** defineSynchedData: subclasses define their synced values here. */
    protected void m_8097_() {}

    /** tick: the base tick counts the ticks. */
    public void m_8119_() {
        // Counts the tick here, unlike Minecraft, where the level bumps tickCount before calling
        // tick and the base tick also handles fire, fluids and portals.
        f_19797_++;
        tickCount = f_19797_;
    }

    public boolean m_6094_() { return true; }

    protected void m_6138_() {}

    public boolean m_5829_() { return false; }

    public boolean m_6052_() { return true; }

    public boolean m_20067_() { return false; }

    public boolean m_5825_() { return false; }

    public boolean m_142066_() { return true; }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }

    protected void m_7355_(BlockPos pos, BlockState state) {}

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    // ---- position, rotation, motion ----

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public BlockPos blockPosition() { return m_20183_(); }

    public int m_146904_() { return (int) Math.floor(y); }

    public float m_20192_() { return type.height() * 0.85f; }

    public double m_20188_() { return y + m_20192_(); }

    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }

    public float m_20206_() { return type.height(); }

    public float getBbHeight() { return m_20206_(); }

    /** makeBoundingBox: the type's size at the entity's position. */
    protected AABB m_142242_() {
        double w = type.width() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + type.height(), z + w);
    }

    public AABB m_20191_() { return m_142242_(); }

    public AABB getBoundingBox() { return m_142242_(); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    /**
     * Clamps to [-90, 90], unlike Minecraft's setXRot, which stores any finite value; there the
     * clamp happens when the entity turns.
     */
    public void m_146926_(float xRot) { this.xRot = Math.max(-90f, Math.min(90f, xRot)); }

    /** getViewVector: unit vector the entity looks along, from its yaw and pitch. */
    public Vec3 m_20252_(float partialTick) {
        // partialTick is ignored; Minecraft blends the previous and current rotation by it.
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() { return m_20252_(1.0f); }

    /** getDirection: the horizontal direction the entity faces. */
    public Direction m_6350_() {
        Vec3 v = m_20154_();
        return Direction.m_122366_(v.f_82479_, 0, v.f_82481_);
    }

    public Vec3 m_20184_() { return motion; }

    public void m_20256_(Vec3 motion) { this.motion = motion; }

    public void m_20334_(double x, double y, double z) { this.motion = new Vec3(x, y, z); }

    public void m_5997_(double x, double y, double z) { this.motion = motion.m_82520_(x, y, z); }

    /** resetFallDistance. */
    public void m_183634_() { f_19789_ = fallDistance = 0f; }

    public boolean m_20096_() { return onGround; }

    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public boolean m_20068_() { return noGravity; }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    public float m_20270_(Entity other) {
        double dx = other.x - x, dy = other.y - y, dz = other.z - z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** hasLineOfSight: no collider block between the two eyes (the level's clip). */
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != level) return false;
        HitResult hit = level.m_45547_(new ClipContext(m_146892_(), other.m_146892_(),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        return hit.m_6662_() == HitResult.Type.MISS;
    }

    // ---- visibility, sound, removal ----

    public boolean m_20145_() { return invisible; }

    public void m_6842_(boolean invisible) { this.invisible = invisible; }

    /** playSound at the entity, through the level (which logs it), unless silent. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!m_20067_()) level.m_5594_(null, m_20183_(), sound, m_5720_(), volume, pitch);
    }

    public boolean m_6084_() { return removalReason == null; }

    public boolean isRemoved() { return removalReason != null; }

    /** remove: marks the entity removed; the level drops it. */
    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
    }

    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    public void discard() { m_146870_(); }

    @Override
    public String toString() {
        return String.format("%s[%s %.1f %.1f %.1f]", getClass().getSimpleName(), type.id(), x, y, z);
    }
}
