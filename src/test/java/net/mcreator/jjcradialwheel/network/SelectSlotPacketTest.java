/*
 * Drives SelectSlotPacket through wheel clicks and direct sends, checking which slot, name and
 * costs end up selected on server and client, and which requests leave an earlier selection in
 * place.
 */
package net.mcreator.jjcradialwheel.network;

import static example.HostExample.MC;
import static net.mcreator.jjcradialwheel.network.RequestWheelDataPacketTest.assertSelected;
import static net.mcreator.jjcradialwheel.network.RequestWheelDataPacketTest.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import example.HostExample;
import net.mcreator.jjcradialwheel.client.gui.RadialWheelScreen;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables.PlayerVariables;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SelectSlotPacketTest {

    @BeforeAll
    static void loadMod() throws Exception {
        HostExample.constructMod();
        HostExample.setUpMod();
    }

    /**
     * Slot, name, cost and original cost; the numbers come back as doubles.
     */
    static List<Object> selection(PlayerVariables vars) {
        return List.of(vars.PlayerSelectCurseTechnique, vars.PlayerSelectCurseTechniqueName,
                vars.PlayerSelectCurseTechniqueCost, vars.PlayerSelectCurseTechniqueCostOrgin);
    }

    @Test
    void aClickOnALiveSliceMakesItTheSelection() {
        HostExample.joinWorld(2);
        HostExample.pressWheelKey();
        // Blue is technique 2's slot 6 at 200, so a left click stores 200 as both cost and
        // original cost, and the wheel closes.
        assertTrue(HostExample.click("Blue", 0));

        assertNull(MC.f_91080_);
        assertEquals(List.of(6.0, "Blue", 200.0, 200.0), selection(HostExample.serverSelection()));
        assertEquals(List.of(6.0, "Blue", 200.0, 200.0), selection(HostExample.clientSelection()));
    }

    @Test
    void aRefusedOrOutOfRangeSlotLeavesTheSelectionAsItWas() {
        HostExample.joinWorld(2);
        select(HostExample.serverSelection());
        // Slot 9 has no skill for technique 2, and -1 and 41 are refused as out of range; each
        // send is checked on its own so one refusal cannot hide another.
        for (int slot : new int[] {9, -1, 41}) {
            PacketHandler.sendToServer(new SelectSlotPacket(slot));
            assertSelected(HostExample.serverSelection());
        }
        assertSelected(HostExample.clientSelection());
    }

    @Test
    void aRightClickClosesTheWheel() {
        HostExample.joinWorld(2);
        HostExample.pressWheelKey();
        // Button 1 only closes the wheel: the selection stays the slot 5 Infinity that joinWorld
        // picked.
        assertTrue(HostExample.click("Blue", 1));

        assertNull(MC.f_91080_);
        assertEquals(List.of(5.0, "Infinity", 0.0, 0.0), selection(HostExample.serverSelection()));
    }

    @Test
    void aSpiritCardPickedOnTheSpiritPageBecomesTheSelectionAtNoCost() {
        HostExample.joinWorld(18);
        HostExample.pressWheelKey();
        // A scroll of -1 turns to the spirit page, where Grasshopper Curse ×1 is selected at slot
        // 12 and cost 0.
        MC.f_91080_.m_6050_(0, 0, -1);
        assertTrue(HostExample.click("Grasshopper Curse \u00d71", 0));

        assertEquals(List.of(12.0, "Grasshopper Curse \u00d71", 0.0, 0.0), selection(HostExample.clientSelection()));
    }

    @Test
    void aSpiritIsRefusedWhenThePlayerLacksItOrIsNotGeto() {
        HostExample.joinWorld(18);
        select(HostExample.serverSelection());
        // The Geto player holds two Fly Heads, so a label claiming three is refused.
        PacketHandler.sendToServer(new SelectSlotPacket(12, "Fly Head \u00d73"));
        assertSelected(HostExample.serverSelection());

        HostExample.joinWorld(2);
        // A technique 2 player given the same spirit is refused for not being technique 18, even
        // with the matching count.
        HostExample.giveSpirit(1, "Fly Head", 2);
        select(HostExample.serverSelection());
        PacketHandler.sendToServer(new SelectSlotPacket(12, "Fly Head \u00d72"));
        assertSelected(HostExample.serverSelection());
    }

    @Test
    void aClickOnTheSpiritRowOfTheWheelSendsItsLabel() {
        HostExample.joinWorld(18);
        assertInstanceOf(RadialWheelScreen.class, HostExample.pressWheelKey());
        // Without scrolling, the first page's spirit row sends its label with slot 12.
        assertTrue(HostExample.click("Fly Head \u00d72", 0));

        assertEquals(List.of(12.0, "Fly Head \u00d72", 0.0, 0.0), selection(HostExample.serverSelection()));
    }
}
