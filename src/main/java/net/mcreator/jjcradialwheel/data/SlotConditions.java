package net.mcreator.jjcradialwheel.data;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

/**
 * Evaluates whether a slot has a "live" condition (e.g. requires a specific item).
 * Returns false when the slot's prerequisite is unmet.
 */
public final class SlotConditions {
    private SlotConditions() {}

    /**
     * @param entity    the entity to check
     * @param technique the current technique index
     * @param slot      the slot index
     * @return true if the slot has no condition or its condition is met; false if prerequisites are unmet
     */
    public static boolean isDefined(Entity entity, double technique, double slot) {
        /* ── Garuda (technique 9) ───────────────────────────────────────── */
        if ((int) technique == 9) {
            // Technique is truncated to int, so 9.7 counts as 9, but slot is compared exactly as a
            // double, so slot 4.5 matches no rule and yields true. Other technique 9 slots fall
            // through to the later checks, which end in true.
            if (slot == 4) return heldInEitherHand(entity, JujutsucraftModItems.GARUDA_ITEM);
            if (slot == 5) return heldInEitherHand(entity, JujutsucraftModItems.GARUDA_ITEM_BALL);
        }

        /* ── Hanami hand (technique 14 / slot 15) ───────────────────────── */
        if ((int) technique == 14 && slot == 15)
            return heldInEitherHand(entity, JujutsucraftModItems.HANAMI_HAND);

        /* ── Mahoraga helmet (technique 16 / slot 19) ───────────────────── */
        if ((int) technique == 16 && slot == 19)
            return wearingHead(entity, JujutsucraftModItems.MAHORAGA_BODY_HELMET)
                    || wearingHead(entity, JujutsucraftModItems.MAHORAGA_WHEEL_HELMET);

        /* ── Technique 18 / slots 17, 18, 19 creative-only ──────────────── */
        if ((int) technique == 18 && (slot == 17 || slot == 18 || slot == 19))
            return isCreative(entity);

        /* ── Ogi sword held (technique 26 / slot 5) ─────────────────────── */
        if ((int) technique == 26 && slot == 5)
            return heldInEitherHand(entity, JujutsucraftModItems.SWORD_OGI);

        /* All other techniques and slots: no restriction */
        return true;
    }

    // ── helpers ──────────────────────────────────────────────────────────────

    private static boolean isCreative(Entity entity) {
        // Entities that are not a Player always give false, so the technique 18 slots stay
        // unavailable to them.
        return entity instanceof Player p && p.m_150110_().f_35937_;
    }

    private static boolean heldInEitherHand(Entity entity, RegistryObject<Item> item) {
        // Entities that are not a LivingEntity always give false. Holding the item in either hand
        // is enough.
        if (entity instanceof LivingEntity le)
            return le.m_21205_().m_41720_() == item.get()
                    || le.m_21206_().m_41720_() == item.get();
        return false;
    }

    private static boolean wearingHead(Entity entity,
                                       RegistryObject<Item> item) {
        if (entity instanceof LivingEntity le) {
            // Only the head slot is checked.
            ItemStack helmet = le.m_6844_(EquipmentSlot.HEAD);
            return helmet.m_41720_() == item.get();
        }
        return false;
    }
}
