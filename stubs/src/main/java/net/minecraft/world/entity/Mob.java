// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.entity.Mob: goals (stored), navigation (walks straight), look-at.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    /** goalSelector. */
    protected final GoalSelector f_21345_ = new GoalSelector();
    /** xpReward. */
    protected int f_21364_;
    private final PathNavigation navigation;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = m_6037_(level);
        m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22279_).m_22268_(Attributes.f_22277_, 16.0);
    }

    /** registerGoals. */
    protected void m_8099_() {}

    /** createNavigation. */
    protected PathNavigation m_6037_(Level level) { return new GroundPathNavigation(this, level); }

    public PathNavigation m_21573_() { return navigation; }

    protected SoundEvent m_7515_() { return null; }

    public boolean m_6785_(double distanceToClosestPlayer) { return true; }

    /** lookAt: turns towards the entity's eyes, by at most the given degrees. */
    public void m_21391_(Entity target, float maxYRotChange, float maxXRotChange) {
        double dx = target.m_20185_() - m_20185_(), dz = target.m_20189_() - m_20189_();
        double dy = target.m_20188_() - m_20188_();
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        m_146922_(turn(m_146908_(), yaw, maxYRotChange));
        m_146926_(turn(m_146909_(), pitch, maxXRotChange));
        f_20885_ = m_146908_();
    }

    private static float turn(float from, float to, float max) {
        float diff = ((to - from) % 360f + 540f) % 360f - 180f;
        return from + Math.max(-max, Math.min(max, diff));
    }

    @Override
    protected void serverAiStep() { navigation.tick(); }
}
