// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.eventbus.api.Event: base of all events; cancelable ones can be cancelled.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    /** Cancelable events override this to return true. */
    public boolean isCancelable() {
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable())
            throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
        canceled = cancel;
    }
}
