// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.client.event.ScreenEvent: screen events (Opening: a screen is about to open; it may be replaced or cancelled).
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    /** The screen this event is about (for Opening: the screen being opened). */
    public Screen getScreen() {
        return screen;
    }

    public static class Opening extends ScreenEvent {
        private final Screen currentScreen;
        private Screen newScreen;

        /** current: the open screen (or null); newScreen: the one being opened. */
        public Opening(Screen current, Screen newScreen) {
            super(newScreen);
            this.currentScreen = current;
            this.newScreen = newScreen;
        }

        @Override
        public boolean isCancelable() {
            return true;
        }

        public Screen getCurrentScreen() {
            return currentScreen;
        }

        /** The screen that will open (the original unless a handler replaced it). */
        public Screen getNewScreen() {
            return newScreen;
        }

        public void setNewScreen(Screen newScreen) {
            this.newScreen = newScreen;
        }
    }
}
