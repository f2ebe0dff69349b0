/*
 * Loads the mod once, checks its first key mapping, then checks when pressing that key opens the
 * wheel, using the client shared through HostExample.MC.
 */
package net.mcreator.jjcradialwheel.client;

import static example.HostExample.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import example.HostExample;
import net.mcreator.jjcradialwheel.client.gui.RadialWheelScreen;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModKeybindingsTest {

    @BeforeAll
    static void loadMod() throws Exception {
        HostExample.constructMod();
        // setUpMod also posts common setup, which the wheel needs before it can ask the server for
        // its rows.
        KeyMapping key = HostExample.setUpMod().get(0);
        assertEquals(342, key.key);
        assertEquals("Open Technique Wheel", Component.m_237115_(key.name).getString());
    }

    @Test
    void theKeyOpensTheWheelOnlyInAWorldWithNoScreenOpen() {
        // No local player stands for no world joined: the key opens nothing.
        MC.f_91074_ = null;
        assertNull(HostExample.pressWheelKey());

        HostExample.joinWorld(2);
        assertInstanceOf(RadialWheelScreen.class, HostExample.pressWheelKey());

        // With another screen already open the key leaves it in place rather than swapping in the
        // wheel.
        Screen other = new Screen(Component.m_237113_("Inventory")) {};
        MC.m_91152_(other);
        assertSame(other, HostExample.pressWheelKey());
    }
}
