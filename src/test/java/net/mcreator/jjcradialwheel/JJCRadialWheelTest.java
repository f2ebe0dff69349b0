/*
 * Checks that the wheel can only talk to the server after common setup has been posted on the mod
 * bus: before it, opening the wheel throws; after it, a frame shows a skill name the server sent
 * back.
 */
package net.mcreator.jjcradialwheel;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.HostExample;
import net.mcreator.jjcradialwheel.client.gui.RadialWheelScreen;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.Test;

class JJCRadialWheelTest {

    @Test
    void commonSetupBindsThePacketsToTheChannel() throws Exception {
        HostExample.constructMod();
        HostExample.joinWorld(2);
        // The wheel's init asks the server for its rows: refused while the packets are unbound.
        assertThrows(IllegalArgumentException.class, () -> HostExample.MC.m_91152_(new RadialWheelScreen()));

        // Only the setup event is posted here, not key registration, so the test isolates what
        // binds the packets.
        FMLCommonSetupEvent.dispatch(FMLJavaModLoadingContext.get().getModEventBus());
        HostExample.MC.m_91152_(new RadialWheelScreen());
        assertTrue(HostExample.renderFrame().drawn.stream().map(GuiGraphics.Text::text).anyMatch("Blue"::equals));
    }
}
