// Stand-in for Forge's event bus: calls @SubscribeEvent methods, highest priority first.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private record Listener(Object target, Method method) {}

    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(new Listener(target, method));
        }
        listeners.sort(Comparator.comparing(listener -> listener.method().getAnnotation(SubscribeEvent.class).priority()));
    }

    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // This bus stops at the first cancellation, whereas Forge still calls listeners whose
            // SubscribeEvent sets receiveCanceled.
            if (event.isCanceled()) break;
            if (!listener.method().getParameterTypes()[0].isInstance(event)) continue;
            try {
                listener.method().invoke(listener.target(), event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
