// Stand-in for Forge 47's FMLJavaModLoadingContext (not Forge's code): the context of the mod being built, with its own bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /** Stands for the loader: builds the @Mod class with a new context, and so a new mod bus, active. */
    public static Object construct(Class<?> modClass) throws ReflectiveOperationException {
        current = new FMLJavaModLoadingContext();
        return modClass.getDeclaredConstructor().newInstance();
    }
}
