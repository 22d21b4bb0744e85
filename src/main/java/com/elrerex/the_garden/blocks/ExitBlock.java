/*
 * Defines a block that sends a server-side player who touches it to the overworld. A player
 * already in the overworld is only nudged away from the block's centre by pushEntityOut. In any
 * other dimension the target is the player's respawn position if that lies in the overworld,
 * otherwise the block's own X and Z in the overworld. In both cases the landing height comes from
 * the overworld heightmap rather than the stored Y.
 */
package com.elrerex.the_garden.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class ExitBlock extends Block {

    public ExitBlock() {
        // The light lambda ignores its state argument, so every state of this block gets the same
        // value 12.
        super(BlockBehaviour.Properties.m_284310_()
                .m_280606_()
                .m_60910_()
                .m_60913_(-1.0f, 3_600_000.0f)
                .m_222994_()
                .m_60953_(state -> 12)
        );
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true; // släpper igenom himmelsljus
    }

    @Override
    public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
        if (world.f_46443_) return;

        // Any entity other than a ServerPlayer passes over the block with no effect.
        if (!(entity instanceof ServerPlayer sp)) return;

        var server = sp.m_20194_();
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        // If the server returns no overworld level, the touch does nothing at all.
        if (overworld == null) return;

        // Om spelaren redan är i Overworld pushar vi bara ut
        if (sp.m_284548_() == overworld) {
            pushEntityOut(sp, pos);
            return;
        }

        // Spelaren är i Garden/annan dimension -> gå alltid till Overworld
        BlockPos bedPos = sp.m_8961_();
        ServerLevel bedLevel = (sp.m_8963_() != null)
                ? sp.m_20194_().m_129880_(sp.m_8963_())
                : null;

        ServerLevel targetLevel;
        BlockPos targetPos;

        // The bed is used only when both its position and dimension are known and that dimension
        // is the overworld; a bed in any other dimension falls back to the block's X/Z.
        if (bedPos != null && bedLevel == overworld) {
            // Spawn i Overworld -> teleportera till sängen
            targetLevel = bedLevel;
            targetPos = bedPos;
        } else {
            // Ingen Overworld-säng/spawn -> använd blockets X/Z i Overworld
            targetLevel = overworld;
            targetPos = pos; // Y bestäms nedan med Heightmap
        }

        // Säkerställ att chunken är laddad (respawn-stil)
        int safeY = targetLevel.m_6924_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                targetPos.m_123341_(),
                targetPos.m_123343_()
        );
        // Only Y is replaced: a target at X 10, Z -3 with a heightmap value of 64 gives safePos
        // (10, 64, -3) and, below, a landing point of (10.5, 65.0, -3.5).
        BlockPos safePos = new BlockPos(targetPos.m_123341_(), safeY, targetPos.m_123343_());
        targetLevel.m_46745_(safePos);

        double x = safePos.m_123341_() + 0.5;
        double y = safePos.m_123342_() + 1.0;
        double z = safePos.m_123343_() + 0.5;

        // Nollställ rörelse / fallskada
        sp.m_20256_(Vec3.f_82478_);
        sp.f_19789_ = 0.0f;

        // Viktigt: byta både dimension + position i ett svep
        sp.m_8999_(targetLevel, x, y, z, sp.m_146908_(), sp.m_146909_());
    }

    private void pushEntityOut(Entity entity, BlockPos pos) {
        // Offsets are measured from the block's centre, so the push points horizontally away from
        // it; a player exactly at the centre gets zero dx and dz and only the upward part.
        double dx = entity.m_20185_() - (pos.m_123341_() + 0.5);
        double dz = entity.m_20189_() - (pos.m_123343_() + 0.5);

        double strength = 0.5;
        // With strength 0.5, a player 0.4 blocks east of the centre gets an X velocity of 0.2; the
        // Y part is 0.2 whatever the position.
        entity.m_20256_(new Vec3(dx * strength, 0.2, dz * strength));
        entity.f_19864_ = true;
    }
}
