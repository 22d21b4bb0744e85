// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.eventbus.EventBus: the event bus behind MinecraftForge.EVENT_BUS and the mod bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** type == null: a lambda whose parameter type cannot be read; it gets every event and a failed cast means "not mine". */
    private record Listener(Class<?> type, Consumer<Event> call, String name) {}

    private final String name;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Object> registered = new HashSet<>();

    public EventBus(String name) {
        this.name = name;
    }

    @Override
    public void register(Object target) {
        if (!registered.add(target)) return;
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + cls.getName() + "." + m.getName()
                        + " must take exactly one Event parameter");
            m.setAccessible(true);
            Object receiver = isClass ? null : target;
            listeners.add(new Listener(params[0], e -> invoke(m, receiver, e), cls.getName() + "." + m.getName()));
        }
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException r) throw r;
            if (cause instanceof Error err) throw err;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add(new Listener(eventTypeOf(consumer), (Consumer<Event>) consumer, consumer.getClass().getName()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> consumer) {
        listeners.add(new Listener(type, (Consumer<Event>) consumer, consumer.getClass().getName()));
    }

    /** A class implementing Consumer<E> has a non-bridge accept(E); a lambda has only accept(Object): unknown (null). */
    private static Class<?> eventTypeOf(Consumer<?> consumer) {
        for (Method m : consumer.getClass().getMethods())
            if (m.getName().equals("accept") && m.getParameterCount() == 1 && !m.isBridge()
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                return m.getParameterTypes()[0];
        return null;
    }

    @Override
    public boolean post(Event event) {
        // Runs listeners in the order added; Forge sorts them by priority first.
        for (Listener l : listeners) {
            // Stops at cancellation; Forge still calls listeners that receive cancelled events.
            if (event.isCanceled()) break;
            if (l.type != null) {
                if (l.type.isInstance(event)) l.call.accept(event);
            } else {
                // Forge resolves a lambda's event type when added, so never calls it with others.
                deliverUntyped(l, event);
            }
        }
        return event.isCanceled();
    }

    /** The lambda's own cast of the argument fails before the handler runs: then the top stack frame is here (its frame is hidden). */
    private void deliverUntyped(Listener l, Event event) {
        try {
            l.call.accept(event);
        } catch (ClassCastException e) {
            StackTraceElement[] st = e.getStackTrace();
            String top = st.length > 0 ? st[0].getClassName() : "";
            if (!top.equals(EventBus.class.getName()) && !top.equals(l.name)) throw e;
        }
    }

    @Override
    public String toString() {
        return "EventBus[" + name + "]";
    }
}
