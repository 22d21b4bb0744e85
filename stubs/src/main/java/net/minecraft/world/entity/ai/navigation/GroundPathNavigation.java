// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.entity.ai.navigation.GroundPathNavigation: ground walking with its flags stored.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class GroundPathNavigation extends PathNavigation {
    private boolean canOpenDoors;
    private boolean canWalkOverFences;

    public GroundPathNavigation(Mob mob, Level level) { super(mob, level); }

    public void m_26477_(boolean canOpenDoors) { this.canOpenDoors = canOpenDoors; }

    public void m_148214_(boolean canWalkOverFences) { this.canWalkOverFences = canWalkOverFences; }

    public boolean canOpenDoors() { return canOpenDoors; }
}
