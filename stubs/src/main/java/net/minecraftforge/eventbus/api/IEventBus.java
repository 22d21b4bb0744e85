// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.eventbus.api.IEventBus: registers listeners and posts events to them.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class: its static @SubscribeEvent methods; any other object: its instance @SubscribeEvent methods. */
    void register(Object target);

    /** The event type is taken from the consumer (a lambda or method reference gets only events of its parameter type). */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Internal: a listener with an explicit event type. */
    <T extends Event> void addListener(Class<T> type, Consumer<T> consumer);

    /** Delivers the event to each listener for its class or a superclass; true when the event ends up cancelled. */
    boolean post(Event event);
}
