// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.entity.AnimationState: whether an animation runs and since which tick.
package net.minecraft.world.entity;

public class AnimationState {
    private int startTick = -1;

    public void m_216977_(int tick) { startTick = tick; }

    public void m_216982_(int tick) { if (startTick < 0) startTick = tick; }

    public void m_216973_() { startTick = -1; }
}
