// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.GoalSelector: keeps the goals added, by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

/**
 * This only stores goals, while Minecraft's selector also starts and ticks them.
 */
public class GoalSelector {
    public record PrioritizedGoal(int priority, Goal goal) {}

    private final List<PrioritizedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new PrioritizedGoal(priority, goal)); }

    public List<PrioritizedGoal> goals() { return goals; }
}
