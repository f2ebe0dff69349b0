// Stand-in for Forge 47's IEventBus (not Forge's code): listeners by event type, and dispatch.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    /** Adds each static method of the class marked with @SubscribeEvent as a listener for its parameter's event type. */
    void register(Object target);

    void post(Event event);
}
