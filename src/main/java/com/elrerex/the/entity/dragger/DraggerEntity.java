/*
 * Runs a short-lived entity that counts its m_8119_ calls in lifeTicks and, on the tenth counted
 * call, acts once on a player given earlier through setTarget, then calls m_146870_. The action is
 * picked at random from three cases: 12.0F damage, Float.MAX_VALUE damage followed by a chat
 * message, or a teleport to a random TELEPORT_TABLE entry. No action happens when no target was
 * set or when the entity's own level is listed in DISABLED_DIMENSIONS. setTarget therefore has to
 * be called before the tenth counted call to have any effect.
 */
package com.elrerex.the.entity.dragger;

import com.elrerex.the.world.BasementDimension;
import com.elrerex.the.world.CemeteryDimension;
import com.elrerex.the.world.GardenDimension;
import com.elrerex.the.world.StoneryDimension;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class DraggerEntity extends Monster {

    /**
     * Stays null until setTarget is called, in which case performAction returns without doing
     * anything.
     */
    private ServerPlayer target;
    /**
     * Counts only the m_8119_ calls where f_46443_ is false.
     */
    private int lifeTicks = 0;

    /**
     * One generator shared by every instance; it picks the action, the table entry and both
     * position offsets.
     */
    private static final Random RANDOM = new Random();

    public DraggerEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    /**
     * Starts from Monster.m_33035_ and overrides two attributes, one with 9999.0 and one with 0.0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 9999.0)
                .m_22268_(Attributes.f_22279_, 0.0);
    }

    public void setTarget(ServerPlayer player) {
        this.target = player;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Returning here means the counter, the action and m_146870_ only run when f_46443_ is
        // false.
        if (m_9236_().f_46443_) return;

        lifeTicks++;

        // The equality test makes the action fire exactly once, at the tenth count, and never
        // again even if the entity keeps ticking.
        if (lifeTicks == 10) {
            performAction();
            this.m_146870_();
        }

        // safety removal (in case something is odd)
        if (lifeTicks > 40) {
            this.m_146870_();
        }
    }

    private void performAction() {
        // A missing target still leads to m_146870_ at the tenth count, just with no effect on any
        // player.
        if (target == null) return;
        // The check uses the dimension the entity is in, not the target's.
        if(DISABLED_DIMENSIONS.contains(m_9236_().m_46472_())) {
            return;
        }

        // nextInt(3) returns 0, 1 or 2 with equal odds, one value per case below.
        int action = RANDOM.nextInt(3);

        switch (action) {

            case 0 -> {
                // DAMAGE
                target.m_6469_(target.m_269291_().m_269425_(), 12.0F);
            }

            case 1 -> {
                // KILL
                target.m_6469_(target.m_269291_().m_269333_(this), Float.MAX_VALUE);
                // The fixed chat text is sent through the target's f_8906_ after the damage call.
                target.f_8906_.m_9942_(Component.m_237113_("b\u0336\u0344\u034a\u031b\u0315\u034a\u0351\u0305\u031c\u033b\u0320\u0355\u0355\u0330\u0323\u0354\u0324\u0317\u0325\u0318\u0318\u033a\u0326e\u0338\u0306\u035b\u030d\u0346\u0315\u0350\u0360\u0310\u0312\u0313\u030c\u0359\u0316c\u0337\u0346\u0344\u0307\u0357\u0303\u0314\u033f\u030f\u0341\u0346\u030d\u0360\u030a\u031c\u0319\u032b\u031f\u031da\u0337\u0314\u035b\u035b\u0328\u0325\u032d\u0349\u0333\u0318\u035c\u032e\u033c\u035c\u0319\u0345\u032d\u0353u\u0337\u0315\u0344\u0300\u0360\u0351\u0343\u0314\u0301\u033f\u0343\u0300\u031b\u0348s\u0335\u034c\u0352\u030e\u0351\u0342\u0344\u030d\u0309\u0341\u0358\u0305\u034c\u034b\u031a\u0326\u0330\u0323\u032e\u033c\u0319\u0339\u033c\u0339\u032a\u0318\u0330\u0320\u0327e\u0335\u0342\u0358\u0346\u0313\u033d\u0302\u034c\u030d\u030d\u0324\u0348\u0322\u0316\u035a\u033b\u0327 \u0338\u0312\u0309\u030e\u0351\u0305\u035d\u033e\u0357\u0359\u0328\u033b\u0326\u0339\u0325\u0333\u0355\u0354\u0332\u0353\u0348w\u0337\u033e\u0352\u0344\u035d\u035b\u0351\u0308\u0341\u0311\u030f\u0313\u0331\u0347\u0345\u0355\u0317e\u0334\u0341\u0310\u030a\u0343\u0321\u0319\u0332\u031e\u0354 \u0336\u030f\u033f\u0341\u0351\u0310\u0314\u0300\u030b\u0342\u035d\u030e\u0305\u0358\u034b\u0342\u033b\u034d\u0327\u0329\u0331\u0322\u032b\u0355\u0348\u0328\u0339\u0329\u0348\u032b\u0345c\u0337\u0350\u0360\u0343\u0341\u0341\u0311\u0340\u0344\u0341\u0341\u0302\u032d\u0318\u0333\u0333\u0317\u032e\u031fa\u0338\u0303\u0360\u030c\u030a\u033f\u030d\u033f\u0315\u0305\u0343\u0342\u0314\u0301\u030d\u030d\u031f\u034e\u0323\u031c\u0319\u031f\u0345\u0320n\u0338\u0350\u0312\u033f\u035d\u031a\u0356\u0349\u035a\u0348\u035a\u032b\u0359\u0333\u032ct\u0336\u035d\u030d\u030a\u0313\u030f\u0329\u034d\u0331\u0321\u0349\u031f\u0328\u0325\u033b\u032e\u0349\u0321\u032a."));
            }

            case 2 -> {
                // TELEPORT
                teleportPlayer();
            }
        }
    }

    /**
     * Picks one of the four table entries uniformly; if the server has no level for that key, the
     * player is not moved.
     */
    private void teleportPlayer() {

        // random dimension
        TeleportEntry entry = TELEPORT_TABLE.get(RANDOM.nextInt(TELEPORT_TABLE.size()));

        ServerLevel dest = target.f_8924_.m_129880_(entry.dimension);
        if (dest == null) return;

        // small randomization around the destination
        double x = entry.x + (RANDOM.nextInt(20) - 10);
        double y = entry.y;
        double z = entry.z + (RANDOM.nextInt(20) - 10);

        // Passes the target's own m_146908_ and m_146909_ values, so only position and level
        // change.
        target.m_8999_(dest, x, y, z, target.m_146908_(), target.m_146909_());
    }

    /**
     * Three of these four destinations also appear in DISABLED_DIMENSIONS, so a teleport can move
     * the player into a dimension where this entity takes no action.
     */
    private static final List<TeleportEntry> TELEPORT_TABLE = List.of(

            // Overworld
            new TeleportEntry(Level.f_46428_, 0, 100, 0),

            // Autre dimension
            new TeleportEntry(GardenDimension.THE_GARDEN, 0, 80, 0),
            new TeleportEntry(StoneryDimension.STONERY, 0, 43, 0),
            new TeleportEntry(CemeteryDimension.CEMETERY, 0, 80, 0)
    );

    /**
     * Also read by isDimensionDisabled, so code elsewhere checks the same list.
     */
    private static final List<ResourceKey<Level>> DISABLED_DIMENSIONS = List.of(
            GardenDimension.THE_GARDEN,
            StoneryDimension.STONERY,
            BasementDimension.BASEMENT,
            CemeteryDimension.CEMETERY
    );

    private record TeleportEntry(ResourceKey<Level> dimension, int x, int y, int z) {}

    @Override
    protected AABB m_142242_() {
        // The box is 3 blocks wide in x and z, centred on the entity, and runs from m_20186_ up to
        // 6 blocks higher.
        return new AABB(
                this.m_20185_() - 1.5,
                this.m_20186_(),
                this.m_20189_() - 1.5,
                this.m_20185_() + 1.5,
                this.m_20186_() + 6.0,
                this.m_20189_() + 1.5
        );
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * Static, so the list can be checked without an instance.
     */
    public static boolean isDimensionDisabled(ResourceKey<Level> dim) {
        return DISABLED_DIMENSIONS.contains(dim);
    }
}
