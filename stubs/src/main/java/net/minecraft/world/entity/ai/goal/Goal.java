// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.Goal: a behaviour a mob may run (these run nothing).
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    @Override
    public String toString() { return getClass().getSimpleName(); }
}
