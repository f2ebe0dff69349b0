/*
 * Opens the wheel through the host's key and reads the text one frame draws, checking which rows
 * the server sends back, in what order, how locked rows and costs show, and that asking for rows
 * never changes the selection.
 */
package net.mcreator.jjcradialwheel.network;

import static example.HostExample.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import example.HostExample;
import net.mcreator.jjcradialwheel.client.gui.RadialWheelScreen;
import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables.PlayerVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RequestWheelDataPacketTest {

    @BeforeAll
    static void loadMod() throws Exception {
        HostExample.constructMod();
        HostExample.setUpMod();
    }

    static List<String> frameText() {
        return HostExample.renderFrame().drawn.stream().map(GuiGraphics.Text::text).toList();
    }

    /**
     * Writes a selection that matches no skill in the host's table (slot 7 is Red at 500, not Mine
     * at 123), so any overwrite by the wheel's request shows.
     */
    static void select(PlayerVariables vars) {
        vars.PlayerSelectCurseTechnique = 7;
        vars.PlayerSelectCurseTechniqueCost = 123;
        vars.PlayerSelectCurseTechniqueCostOrgin = 456;
        vars.PlayerSelectCurseTechniqueName = "Mine";
        vars.PassiveTechnique = true;
        vars.PhysicalAttack = true;
        vars.noChangeTechnique = true;
    }

    static void assertSelected(PlayerVariables vars) {
        // Expected numbers are doubles because the selection fields hold doubles and List.equals
        // compares boxed values; a null name would make List.of throw.
        assertEquals(List.of(7.0, 123.0, 456.0, "Mine", true, true, true), List.of(vars.PlayerSelectCurseTechnique,
                vars.PlayerSelectCurseTechniqueCost, vars.PlayerSelectCurseTechniqueCostOrgin,
                vars.PlayerSelectCurseTechniqueName, vars.PassiveTechnique, vars.PhysicalAttack, vars.noChangeTechnique));
    }

    @Test
    void theWheelShowsTheProbedRowsInSlotOrderAndLeavesTheSelectionAlone() {
        // Technique 2 has skills at slots 5, 6, 7, 15 and 20, and the frame lists them in that
        // order; Infinity, defined passive, gets a Passive chip instead of a cost.
        HostExample.joinWorld(2);
        select(HostExample.serverSelection());
        HostExample.pressWheelKey();

        // The hub (the current slot, 7) first, then each slice's name and cost chip.
        assertEquals(List.of("Red", "Cost: 500", "Infinity", "Passive", "Blue", "Cost: 200", "Red", "Cost: 500",
                "Purple", "Cost: 1000", "Unlimited Void", "Cost: 1250"), frameText().subList(0, 12));
        // The client's copy is checked as well as the server's.
        assertSelected(HostExample.serverSelection());
        assertSelected(HostExample.clientSelection());
    }

    @Test
    void theWheelWaitsForItsRowsAndSaysWhenThereAreNone() {
        // Technique 3 has no skills in the host's table, so the reply carries no rows.
        HostExample.joinWorld(3);
        // A wheel that is not the open screen drops the reply, and so still waits.
        RadialWheelScreen closed = new RadialWheelScreen();
        // init sends the request while MC.f_91080_ is still null from joinWorld; only afterwards
        // is the wheel installed by hand.
        closed.m_6575_(MC, Minecraft.WIDTH, Minecraft.HEIGHT);
        MC.f_91080_ = closed;
        assertTrue(frameText().contains("Attuning to cursed energy..."));

        // Through the key the new wheel is the open screen when its reply comes back, so the empty
        // row list is shown as such.
        closed.m_7379_();
        HostExample.pressWheelKey();
        assertTrue(frameText().contains("No skills available."));
    }

    @Test
    void aGarudaSlotIsLockedUntilItsItemIsHeld() {
        ServerPlayer player = HostExample.joinWorld(9);
        // Six Eyes at amplifier 0 brings slot 4's 50 down to the 5 on the hub.
        player.m_7292_(new MobEffectInstance(JujutsucraftModMobEffects.SIX_EYES.get(), 200, 0));
        HostExample.pressWheelKey();
        // The hub shows the selection, slot 4, as its locked row: SkillTable's name, 50 under Six Eyes. No cost chip.
        assertEquals(List.of("Attack 7", "Cost: 5", "Attack 7", "Garuda", "Cost: 75"), frameText().subList(0, 5));
        assertTrue(HostExample.click("Attack 7", 0));
        // A click on a live slice sends it and closes the wheel; on a locked one nothing is sent.
        assertInstanceOf(RadialWheelScreen.class, MC.f_91080_);

        MC.f_91080_.m_7379_();
        // With the Garuda item in the off hand slot 4 is live again and gets its cost chip; hub
        // and slice both read 50 here.
        player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(JujutsucraftModItems.GARUDA_ITEM.get()));
        HostExample.pressWheelKey();
        assertEquals(List.of("Attack 7", "Cost: 50", "Attack 7", "Cost: 50"), frameText().subList(0, 4));
    }

    @Test
    void aLockedRowIsCostedByItsOwnPhysicalFlag() {
        ServerPlayer player = HostExample.joinWorld(9);
        // The selection, slot 4, is a physical attack, but the player's flag is left from a non-physical one.
        HostExample.serverSelection().PhysicalAttack = false;
        player.m_7292_(new MobEffectInstance(JujutsucraftModMobEffects.STAR_RAGE.get(), 200, 0));
        HostExample.pressWheelKey();
        // Star Rage turns the physical 50 into 69 although the player's flag says non-physical;
        // CostModifierTest shows a non-physical 50 staying 50.
        assertEquals(List.of("Attack 7", "Cost: 69"), frameText().subList(0, 2));
    }
}
