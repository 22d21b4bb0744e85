// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.entity.ai.goal.OpenDoorGoal: door goal, stored only.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class OpenDoorGoal extends Goal {
    private final Mob mob;
    private final boolean closeDoor;

    public OpenDoorGoal(Mob mob, boolean closeDoor) {
        this.mob = mob;
        this.closeDoor = closeDoor;
    }
}
