// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.event.level.LevelEvent: events about a level (Save: the world is saved).
package net.minecraftforge.event.level;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class LevelEvent extends Event {
    private final Level level;

    public LevelEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    public static class Save extends LevelEvent {
        public Save(Level level) {
            super(level);
        }
    }
}
