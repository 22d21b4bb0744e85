// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.phys.HitResult: where a ray ended and what it hit.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }

    /** getType */
    public abstract Type m_6662_();

    /** getLocation */
    public Vec3 m_82450_() {
        return location;
    }

    public enum Type { MISS, BLOCK, ENTITY }
}
