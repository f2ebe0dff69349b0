// Stand-in for Forge 47's FMLCommonSetupEvent (not Forge's code): work enqueued by its listeners runs after them.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable task) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(() -> {
            task.run();
            done.complete(null);
        });
        return done;
    }

    /** Stands for the loader: posts common setup on the mod bus, then runs the work its listeners enqueued. */
    public static void dispatch(IEventBus modBus) {
        FMLCommonSetupEvent event = new FMLCommonSetupEvent();
        modBus.post(event);
        event.work.forEach(Runnable::run);
    }
}
