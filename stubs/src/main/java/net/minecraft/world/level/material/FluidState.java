// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.material.FluidState: the stand-in has no fluids, so always empty.
package net.minecraft.world.level.material;

public class FluidState {
    /** Internal: the only fluid state (no fluid). */
    public static final FluidState EMPTY = new FluidState();

    /** isEmpty */
    public boolean m_76178_() {
        return true;
    }

    /** isSource */
    public boolean m_76170_() {
        return false;
    }
}
