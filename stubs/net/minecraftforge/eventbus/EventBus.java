// Stand-in for Forge 47's EventBus (not Forge's code): hands on to net.neoforged's bus, which resolves each listener's
// event type and dispatches.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.neoforged.bus.api.BusBuilder;

public class EventBus implements IEventBus {
    private final net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();

    @Override
    public <T extends Event> void addListener(Consumer<T> listener) {
        bus.addListener(listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void register(Object target) {
        // Only a Class works as target here: Forge also accepts an object and registers its
        // non-static @SubscribeEvent methods, but this cast throws ClassCastException for one.
        for (Method method : ((Class<?>) target).getMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) || !method.isAnnotationPresent(SubscribeEvent.class)) continue;
            bus.addListener((Class<Event>) method.getParameterTypes()[0], event -> invoke(method, event));
        }
    }

    @Override
    public void post(Event event) {
        bus.post(event);
    }

    private static void invoke(Method method, Event event) {
        try {
            method.invoke(null, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
