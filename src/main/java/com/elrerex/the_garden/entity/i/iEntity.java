/*
 * Runs a two-phase stalking cycle on each tick, driven by visiblePhase and tick counters. While
 * hidden it counts up to a rolled duration, then teleports to a ground spot opposite the chosen
 * player's view direction and turns toward them. While visible it holds still facing the target,
 * and returns to hiding when the visible timer expires, a player gets too close, or someone has
 * kept looking long enough. Each tick, a target is re-picked from nearby living players in the
 * same level, scored by distance and whether they are looking. m_6469_ always returns false.
 */
package com.elrerex.the_garden.entity.i;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class iEntity extends Monster {

    /**
     * Reassigned every tick by chooseTarget; it is not kept between phases.
     */
    private ServerPlayer target;

    private int hiddenTime = 0;
    private int visibleTime = 0;

    private int nextHiddenDuration = 0;
    private int nextVisibleDuration = 0;

    /**
     * Counts consecutive watched ticks in the visible phase; any unwatched tick resets it.
     */
    private int noticeTime = 0;

    private boolean visiblePhase = false;

    public iEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_6842_(true); // invisible
        // Rolling here means the first hidden phase already has a nonzero duration to count
        // toward.
        rollCycle();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.32D)
                .m_22268_(Attributes.f_22277_,64);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (m_9236_().f_46443_) return;

        var players = getValidPlayers();
        if (players.isEmpty()) return;

        target = chooseTarget(players);
        if (target == null) return;

        // Checks every valid player, not just the target, so any watcher blocks appearing and
        // feeds noticeTime.
        boolean anyoneLooking = isAnyoneLookingAt(players);
        double dist = target.m_20270_(this);

        // ================= INVISIBLE SNEAK =================
        if (!visiblePhase) {

            hiddenTime++;

            // emergency unstuck
            if (dist < 6) {
                // While hidden, vanish only rerolls durations and zeroes the counters, so staying
                // within 6 keeps restarting the hidden countdown.
                vanish(players);
                return;
            }

            // appear far from player
            if (hiddenTime >= nextHiddenDuration && !anyoneLooking) {

                spawnFar(target);

                visiblePhase = true;
                visibleTime = 0;
                hiddenTime = 0;
                noticeTime = 0;
            }

            return;
        }

        // ================= VISIBLE AMBUSH =================
        visibleTime++;

        // track player (stay rotated toward player)
        forceLookAt(target);

        // hover frozen
        this.m_20256_(Vec3.f_82478_);
        this.f_19789_ = 0;

        // ===== LOOKING PLAYER CHECK =====
        if (anyoneLooking) {
            noticeTime++;

            // The bound is redrawn on every check rather than stored like nextVisibleDuration.
            if (noticeTime > 20 * (10 + f_19796_.m_188503_(11))) {
                vanish(players);
            }
            return;
        }

        // Looking must be continuous; one unwatched tick starts the count over.
        noticeTime = 0;

        // emergency unstuck only
        if (dist < 4) {
            // Stricter than the hidden phase's 6, since the entity stays frozen while visible.
            vanish(players);
            return;
        }

        // timer expired
        if (visibleTime > nextVisibleDuration) {
            // visibleTime still rises while someone looks, but this check is skipped then, so an
            // overdue entity vanishes on the first unwatched tick.
            vanish(players);
        }
    }

    // ================= SPAWN ONLY =================
    private void spawnFar(ServerPlayer player) {

        Vec3 look = player.m_20154_().m_82541_();

        // Offset along the view axis is 25 plus up to 40 times the random value.
        double distance = 25 + f_19796_.m_188500_() * 40;

        // behind the player, with some random spread
        Vec3 pos = player.m_20182_()
                .m_82546_(look.m_82490_(distance))
                .m_82520_(
                        f_19796_.m_188583_() * 6,
                        0,
                        f_19796_.m_188583_() * 6
                );

        this.m_6842_(true);
        // Only x and z of pos are used; height comes from findGroundY.
        safeTeleport(pos.f_82479_, pos.f_82481_, player);
    }

    // ================= VANISH =================
    private void vanish(List<ServerPlayer> players) {

        this.m_6842_(true);

        visiblePhase = false;

        rollCycle();

        hiddenTime = 0;
        visibleTime = 0;
        noticeTime = 0;
    }

    // ================= RANDOM CYCLE =================
    private void rollCycle() {

        nextHiddenDuration = (20 * (25 + f_19796_.m_188503_(90))); // invisible time
        nextVisibleDuration = (20 * (4 + f_19796_.m_188503_(7))); // visible time
    }

    // ================= SELECTION =================
    private ServerPlayer chooseTarget(List<ServerPlayer> players) {

        ServerPlayer best = null;
        // Valid players are within 80, so 80 - dist is never negative. Example: a watcher 20 away
        // scores 60, a non-watcher 50 away scores 30 + 30 = 60, and the random term decides.
        double bestScore = -1;

        for (ServerPlayer p : players) {

            double dist = p.m_20270_(this);
            boolean looking = isPlayerLookingAt(p);

            double score = 80 - dist;

            if (!looking) score += 30;

            score += f_19796_.m_188500_() * 10;

            // Strict comparison keeps the earlier player on an exact tie.
            if (score > bestScore) {
                bestScore = score;
                best = p;
            }
        }

        return best;
    }

    private List<ServerPlayer> getValidPlayers() {
        // Throws NullPointerException if m_7654_ returns null.
        return Objects.requireNonNull(m_9236_().m_7654_())
                .m_6846_()
                .m_11314_()
                .stream()
                .filter(p -> !p.m_21224_())
                .filter(p -> p.m_9236_() == m_9236_())
                .filter(p -> p.m_20270_(this) <= 80f)
                .toList();
    }

    private boolean isAnyoneLookingAt(List<ServerPlayer> players) {
        for (ServerPlayer p : players) {
            if (isPlayerLookingAt(p)) return true;
        }
        return false;
    }

    // ================= TELEPORT =================
    private void safeTeleport(double x, double z, ServerPlayer player) {

        double y = findGroundY(x, z);

        this.m_6021_(x, y, z);

        this.m_20256_(Vec3.f_82478_);
        this.f_19789_ = 0;

        forceLookAt(player);

        // The flag is cleared only after position, motion and rotation are set.
        this.m_6842_(false);
    }

    private double findGroundY(double x, double z) {

        int top = m_9236_().m_151558_();
        BlockPos.MutableBlockPos pos =
                new BlockPos.MutableBlockPos((int) Math.floor(x), top, (int) Math.floor(z));

        // Scans downward for the first position where m_46859_ fails but holds one block above,
        // returning the y just above it; falls back to m_5736_ if none is found.
        while (pos.m_123342_() > m_9236_().m_141937_()) {

            if (!m_9236_().m_46859_(pos) && m_9236_().m_46859_(pos.m_7494_())) {
                return pos.m_123342_() + 1;
            }

            pos.m_122184_(0, -1, 0);
        }

        return m_9236_().m_5736_();
    }

    // ================= LOOK =================
    private void forceLookAt(ServerPlayer player) {

        Vec3 dir = player.m_146892_().m_82546_(this.m_20182_());

        // Example: dir (0,0,1) gives atan2 90 degrees, so yaw 0; dir (1,0,0) gives yaw -90.
        float yaw = (float) (Math.atan2(dir.f_82481_, dir.f_82479_) * (180 / Math.PI)) - 90f;

        // Negated, so a target above (positive y) yields a negative pitch.
        float pitch = (float) -(Math.atan2(
                dir.f_82480_,
                Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_)
        ) * (180 / Math.PI));

        this.m_146922_(yaw);
        this.m_146926_(pitch);

        // Copies the yaw into these fields too, so they match the body rotation.
        this.f_20885_ = yaw;
        this.f_20883_ = yaw;
    }

    private boolean isPlayerLookingAt(ServerPlayer player) {

        Vec3 camPos = player.m_146892_();
        Vec3 look = player.m_20154_().m_82541_();

        Vec3 toEntity = this.m_20182_().m_82520_(0, this.m_20206_() * 0.5, 0)
                .m_82546_(camPos)
                .m_82541_();

        // Aims at half of m_20206_ above the entity's position; a dot product above 0.85 means the
        // view is within about 31.8 degrees of it.
        return look.m_82526_(toEntity) > 0.85D;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }
}
