/*
 * Mod entry point: the constructor hooks a common-setup listener onto the mod event bus, and that
 * listener queues network packet registration and then logs that the wheel has loaded.
 */
package net.mcreator.jjcradialwheel;

import net.mcreator.jjcradialwheel.network.PacketHandler;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(JJCRadialWheel.MODID)
public class JJCRadialWheel {

    public static final String MODID = "jjcradialwheel";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    public JJCRadialWheel() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.addListener(this::setup);
    }

    private void setup(FMLCommonSetupEvent event) {
        // enqueueWork defers packet registration to the main thread, because common setup may run
        // in parallel across mods.
        event.enqueueWork(PacketHandler::register);
        LOGGER.info("[JJCRadialWheel] Universal cursed technique wheel loaded.");
    }
}
