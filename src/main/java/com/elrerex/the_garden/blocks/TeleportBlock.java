/*
 * Moves a server player, passed in through m_7892_, to a fixed block position in a fixed target
 * dimension, both set once in the constructor. If the player is already in that dimension, it
 * pushes them away from the block instead. TeleportHandler keeps the per-player cooldown, which is
 * started before either branch, and performs the move itself.
 */
package com.elrerex.the_garden.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TeleportBlock extends Block {

    private final ResourceKey<Level> targetDimension;
    private final BlockPos targetPos;

    public TeleportBlock(ResourceKey<Level> targetDimension, BlockPos targetPos) {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60910_()
                .m_60913_(-1.0f, 3_600_000.0f)
                .m_222994_()
                .m_280606_()
        );
        this.targetDimension = targetDimension;
        this.targetPos = targetPos;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true; // släpper igenom himmelsljus
    }

    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
        if (world.f_46443_) return;

        if (!(entity instanceof ServerPlayer sp)) return;

        // The cooldown starts before the dimension check. So the push branch and a missing target
        // level also block any new attempt for 40 ticks.
        if (TeleportHandler.isOnCooldown(sp)) return;
        TeleportHandler.startCooldown(sp);

        ServerLevel currentLevel = sp.m_284548_();

        // Om vi redan är i måldimensionen pushar vi bort spelaren
        if (currentLevel.m_46472_() == targetDimension) {
            double dx = sp.m_20185_() - (pos.m_123341_() + 0.5);
            double dz = sp.m_20189_() - (pos.m_123343_() + 0.5);

            // Example: a player at x 10.8, z 5.1 over block (10, 5) gives dx 0.3, dz -0.4 and
            // length 0.5, so the horizontal push is (0.3, -0.4), scaled to length 0.5.
            double length = Math.sqrt(dx * dx + dz * dz);
            // A player exactly at the block centre gives length 0. Using 1 avoids dividing by zero
            // and leaves only the 0.3 upward part.
            if (length == 0) length = 1;

            double strength = 0.5;
            sp.m_5997_((dx / length) * strength, 0.3, (dz / length) * strength);

            sp.f_19864_ = true;
            return;
        }

        // Teleportera till måldimensionen
        ServerLevel target = sp.m_20194_().m_129880_(targetDimension);
        // Cooldown is already running here even though nothing moves.
        if (target == null) return;

        TeleportHandler.teleport(sp, target, targetPos.m_123341_(), targetPos.m_123342_(), targetPos.m_123343_());
    }
}
