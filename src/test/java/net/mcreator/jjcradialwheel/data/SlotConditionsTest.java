/*
 * Checks SlotConditions.isDefined(entity, technique, slot) for slots that depend on a held or worn
 * item, plus ungated slots that hold for a player carrying nothing.
 */
package net.mcreator.jjcradialwheel.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class SlotConditionsTest {

    /**
     * Each call builds a fresh player with one stack in the given equipment slot.
     */
    static Player holding(EquipmentSlot slot, RegistryObject<Item> item) {
        Player player = new Player(new Level());
        player.m_8061_(slot, new ItemStack(item.get()));
        return player;
    }

    @Test
    void eachGatedSlotNeedsItsItemOrCreativeMode() {
        Player nothing = new Player(new Level());
        Player creative = new Player(new Level());
        // This abilities flag is what lets this player pass technique 18's slot 19 with no item.
        creative.m_150110_().f_35937_ = true;

        // Technique 9 slot 5 needs the Garuda ball in the main hand; the plain Garuda item does
        // not count, and slot 6 needs nothing.
        assertEquals(List.of(false, true, true, false),
                List.of(SlotConditions.isDefined(nothing, 9, 5),
                        SlotConditions.isDefined(holding(EquipmentSlot.MAINHAND, JujutsucraftModItems.GARUDA_ITEM_BALL), 9, 5),
                        SlotConditions.isDefined(nothing, 9, 6),
                        SlotConditions.isDefined(holding(EquipmentSlot.MAINHAND, JujutsucraftModItems.GARUDA_ITEM), 9, 5)));
        assertEquals(List.of(false, true),
                List.of(SlotConditions.isDefined(nothing, 14, 15),
                        SlotConditions.isDefined(holding(EquipmentSlot.OFFHAND, JujutsucraftModItems.HANAMI_HAND), 14, 15)));
        // Technique 16 slot 19 wants a Mahoraga helmet worn on the head, body or wheel helmet
        // alike; holding one in the main hand is not enough.
        assertEquals(List.of(false, true, true),
                List.of(SlotConditions.isDefined(holding(EquipmentSlot.MAINHAND, JujutsucraftModItems.MAHORAGA_BODY_HELMET), 16, 19),
                        SlotConditions.isDefined(holding(EquipmentSlot.HEAD, JujutsucraftModItems.MAHORAGA_BODY_HELMET), 16, 19),
                        SlotConditions.isDefined(holding(EquipmentSlot.HEAD, JujutsucraftModItems.MAHORAGA_WHEEL_HELMET), 16, 19)));
        // A plain LivingEntity, not a Player, is refused slot 17, while slot 15 passes with
        // nothing held.
        assertEquals(List.of(false, true, false, true),
                List.of(SlotConditions.isDefined(nothing, 18, 18),
                        SlotConditions.isDefined(creative, 18, 19),
                        SlotConditions.isDefined(new LivingEntity(new Level()), 18, 17),
                        SlotConditions.isDefined(nothing, 18, 15)));
        // Technique 26 slot 5 accepts SWORD_OGI in the off hand; technique 2 slot 4 is ungated.
        assertEquals(List.of(false, true, true),
                List.of(SlotConditions.isDefined(nothing, 26, 5),
                        SlotConditions.isDefined(holding(EquipmentSlot.OFFHAND, JujutsucraftModItems.SWORD_OGI), 26, 5),
                        SlotConditions.isDefined(nothing, 2, 4)));
    }
}
