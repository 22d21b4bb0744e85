// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.entity.ai.navigation.PathNavigation: walks the mob straight to its target.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private Vec3 target;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    /** Heads for the point; true as a straight path always exists here. */
    public boolean m_26519_(double x, double y, double z, double speedModifier) {
        this.target = new Vec3(x, y, z);
        this.speedModifier = speedModifier;
        return true;
    }

    /** moveTo(entity, speed): heads for where the entity is now. */
    public boolean m_5624_(Entity entity, double speedModifier) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speedModifier);
    }

    public void m_26573_() { target = null; }

    /** Each tick: sets the mob's horizontal motion towards the target, speed attribute x modifier blocks a tick. */
    public void tick() {
        if (target == null) return;
        double dx = target.f_82479_ - mob.m_20185_(), dz = target.f_82481_ - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 0.5) {
            target = null;
            mob.m_20334_(0, mob.m_20184_().f_82480_, 0);
            return;
        }
        double step = Math.min(dist, mob.getAttributeValue(Attributes.f_22279_) * speedModifier);
        // The mob moves in a straight line through anything, while Minecraft's navigation follows
        // a computed path around blocks.
        mob.m_20334_(dx / dist * step, mob.m_20184_().f_82480_, dz / dist * step);
        mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90f);
    }
}
