// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.core.BlockPos: a block position (immutable; MutableBlockPos can move).
package net.minecraft.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    /** ZERO */
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
    /** CODEC: a JSON array [x, y, z]. */
    public static final Codec<BlockPos> f_121852_ = json -> {
        if (json == null || !json.isJsonArray() || json.getAsJsonArray().size() != 3)
            throw new JsonParseException("Expected [x, y, z], found " + json);
        JsonArray a = json.getAsJsonArray();
        try {
            return new BlockPos(a.get(0).getAsInt(), a.get(1).getAsInt(), a.get(2).getAsInt());
        } catch (RuntimeException e) {
            throw new JsonParseException("Expected [x, y, z] of integers, found " + json);
        }
    };

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** containing(Position) */
    public static BlockPos m_274446_(Vec3 v) {
        return m_274561_(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    /** containing(x, y, z) */
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static BlockPos containing(double x, double y, double z) {
        return m_274561_(x, y, z);
    }

    /** betweenClosed: every position in the box spanned by the two corners. */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        List<BlockPos> list = new ArrayList<>();
        for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++)
            for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++)
                for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++)
                    list.add(new BlockPos(x, y, z));
        return list;
    }

    /** offset(dx, dy, dz) */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return m_7918_(dx, dy, dz);
    }

    /** offset(Vec3i) */
    public BlockPos m_121955_(Vec3i v) {
        return m_7918_(v.x, v.y, v.z);
    }

    /** relative(Direction) */
    public BlockPos m_121945_(Direction d) {
        return m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_());
    }

    /** above(n) */
    public BlockPos m_6630_(int n) {
        return m_7918_(0, n, 0);
    }

    /** above */
    public BlockPos m_7494_() {
        return m_7918_(0, 1, 0);
    }

    public BlockPos above() {
        return m_7494_();
    }

    /** below */
    public BlockPos m_7495_() {
        return m_7918_(0, -1, 0);
    }

    /** below(n) */
    public BlockPos m_6625_(int n) {
        return m_7918_(0, -n, 0);
    }

    /** immutable */
    public BlockPos m_7949_() {
        return this;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        /** setY */
        public MutableBlockPos m_142448_(int y) {
            this.y = y;
            return this;
        }

        /** move(dx, dy, dz) */
        public MutableBlockPos m_122184_(int dx, int dy, int dz) {
            x += dx;
            y += dy;
            z += dz;
            return this;
        }

        @Override
        public BlockPos m_7949_() {
            return new BlockPos(x, y, z);
        }
    }
}
