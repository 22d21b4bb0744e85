// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.WorldGenLevel: the level a feature places into (a ServerLevel here).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public interface WorldGenLevel extends BlockGetter {
    /** isEmptyBlock */
    boolean m_46859_(BlockPos pos);

    /** getLevel */
    ServerLevel m_6018_();

    /** getHeight(type, x, z) */
    int m_6924_(Heightmap.Types type, int x, int z);

    /** getSeed */
    long m_7328_();

    /** setBlock */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
}
