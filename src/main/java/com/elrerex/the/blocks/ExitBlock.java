/*
 * Defines a block that sends server players out of any level other than the one held as overworld.
 * A player already in that level is pushed horizontally away from the block. Elsewhere the player
 * goes to the position from m_8961_ in the level keyed by m_8963_, or, if either lookup yields
 * null, to the top of column (0, 0) in the overworld. Unlike CemeteryTeleportBlock, it sets no
 * cooldown and schedules no delayed re-apply.
 */
package com.elrerex.the.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class ExitBlock extends Block {

    public ExitBlock() {
        super(Block.Properties
                .m_284310_()
                .m_60910_()
                .m_60913_(-1.0f, 3600000.0f)
                .m_222994_());
    }

    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
        if (world.f_46443_) return;

        if (entity instanceof ServerPlayer sp) {
            ServerLevel overworld = sp.m_20194_().m_129880_(Level.f_46428_);
            if (overworld == null) return;

            if (sp.m_9236_() == overworld) {
                pushEntityOut(sp, pos);
                return;
            }

            BlockPos spawn = sp.m_8961_();

            // The level lookup can still return null for a non-null key; that case falls through
            // to the column fallback below.
            ServerLevel spawnLevel = sp.m_8963_() != null
                    ? sp.m_20194_().m_129880_(sp.m_8963_())
                    : overworld;

            if (spawn != null && spawnLevel != null) {
                // Adding 0.5 centres the player on the block, and 1.0 places them one block above
                // the stored position.
                sp.m_8999_(spawnLevel, spawn.m_123341_() + 0.5, spawn.m_123342_() + 1.0, spawn.m_123343_() + 0.5, sp.m_146908_(), sp.m_146909_());
            } else {
                // The column's heightmap value plus one puts the player above the surface at (0.5,
                // y, 0.5).
                int y = overworld.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 0, 0) + 1;
                sp.m_8999_(overworld, 0.5, y, 0.5, sp.m_146908_(), sp.m_146909_());
            }
        }
    }

    /**
     * The offset is not normalized, so the push grows with distance from the centre: dx = 0.4
     * gives 0.2. A player at the exact centre gets only the 0.2 upward part.
     */
    private void pushEntityOut(Entity entity, BlockPos pos) {
        double dx = entity.m_20185_() - (pos.m_123341_() + 0.5);
        double dz = entity.m_20189_() - (pos.m_123343_() + 0.5);

        double strength = 0.5;
        entity.m_20256_(new Vec3(dx * strength, 0.2, dz * strength));
        entity.f_19864_ = true;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) { return true; }
}
