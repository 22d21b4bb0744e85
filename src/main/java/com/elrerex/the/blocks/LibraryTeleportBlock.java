/*
 * Teleporter block for THE_LIBRARY. While already in that dimension, a server player inside it
 * gets a horizontal vector away from the block centre. Elsewhere, the player is sent to x 8, y
 * 205, z 8 of THE_LIBRARY by calling sp.m_8999_ directly, passing their own m_146908_ and
 * m_146909_ values.
 */
package com.elrerex.the.blocks;

import com.elrerex.the.world.LibraryDimension;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class LibraryTeleportBlock extends Block {

    public LibraryTeleportBlock() {
        super(Block.Properties
                .m_284310_()
                .m_60910_()
                .m_60913_(-1.0f, 3600000.0f)
                .m_222994_());
    }

    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
        if (world.f_46443_) return;

        // No TeleportHandler cooldown is checked or started here, so each call with a player
        // inside runs this branch again.
        if (entity instanceof ServerPlayer sp) {
            ServerLevel currentLevel = sp.m_284548_();
            ResourceKey<Level> currentDim = currentLevel.m_46472_();

            if (currentDim == LibraryDimension.THE_LIBRARY) {
                // The centre offset of 0.5 means a player at block x + 1.5, z + 0.5 gives dx=1,
                // dz=0 and the vector (0.5, 0.3, 0). Zero length is replaced by 1 to avoid
                // dividing by zero.
                double dx = sp.m_20185_() - (pos.m_123341_() + 0.5);
                double dz = sp.m_20189_() - (pos.m_123343_() + 0.5);
                double length = Math.sqrt(dx * dx + dz * dz);
                if (length == 0) length = 1;
                sp.m_5997_((dx / length) * 0.5, 0.3, (dz / length) * 0.5);
                sp.f_19864_ = true;

                return;
            }

            ServerLevel target = sp.m_20194_().m_129880_(LibraryDimension.THE_LIBRARY);
            if (target != null) {
                // The destination height is fixed; only the target level and the player's own
                // angles vary.
                int y = 205;
                sp.m_8999_(target, 8, y, 8, sp.m_146908_(), sp.m_146909_());
            }
        }
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) { return true; }
}
