// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.levelgen.structure.BoundingBox: a box of block positions, corners included.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;

public record BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {

    /** Internal: isInside */
    public boolean contains(BlockPos pos) {
        return pos.m_123341_() >= minX && pos.m_123341_() <= maxX && pos.m_123342_() >= minY && pos.m_123342_() <= maxY
                && pos.m_123343_() >= minZ && pos.m_123343_() <= maxZ;
    }
}
