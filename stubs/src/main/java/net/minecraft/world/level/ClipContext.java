// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.ClipContext: a ray from one point to another, for Level.clip.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from, to;
    private final Block block;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
    }

    /** Internal. */
    public Vec3 from() { return from; }
    /** Internal. */
    public Vec3 to() { return to; }
    /** Internal: COLLIDER stops at blocks with collision, the others at any non-air block. */
    public Block block() { return block; }

    public enum Block { COLLIDER, OUTLINE, VISUAL }
    public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
