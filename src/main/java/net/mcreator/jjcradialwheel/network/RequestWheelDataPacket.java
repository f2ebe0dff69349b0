package net.mcreator.jjcradialwheel.network;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.jjcradialwheel.data.CostModifier;
import net.mcreator.jjcradialwheel.data.SkillDef;
import net.mcreator.jjcradialwheel.data.SkillTable;
import net.mcreator.jjcradialwheel.data.SlotConditions;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.mcreator.jujutsucraft.procedures.ChangeTechniqueTestProcedure;
import net.mcreator.jujutsucraft.procedures.KeyChangeTechniqueOnKeyPressedProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * RequestWheelDataPacket — C→S, no payload.
 *
 * The server side then:
 *
 *   1. Reads PLAYER_VARIABLES off the player and snapshots the persistent
 *      {@code PlayerSelectCurseTechnique} & friends so they can be restored
 *      afterwards.
 *   2. Iterates slots 0..MAX_SLOT and probes each one:
 *      • EXECUTES {@link KeyChangeTechniqueOnKeyPressedProcedure}, then reads
 *        back {@code PlayerSelectCurseTechniqueName} and the cost pair
 *        (Origin / current) to fill in the row.
 *      • Slots the procedure rejects (the technique id no longer matches the
 *        slot, or there is no usable name) are skipped.
 *   3. Re-writes the snapshot back into PLAYER_VARIABLES so probing does not
 *      change the player's selected technique.
 *   4. Adds locked rows for known slots the probe dropped.
 *   5. Replies with a {@link WheelDataPacket} via {@code PacketHandler.sendToPlayer}.
 *
 * The handler is fully server-authoritative, which is why this packet has
 * an empty payload.
 */
public class RequestWheelDataPacket {

    /** Highest slot id probed. */
    private static final int MAX_SLOT = 40;

    // ── Encoder/decoder (empty payload) ─────────────────────────────
    public static void encode(RequestWheelDataPacket msg, FriendlyByteBuf buf) {
        // intentionally empty
    }

    /**
     * There is no payload to read, so every request decodes to a fresh, empty instance.
     */
    public static RequestWheelDataPacket decode(FriendlyByteBuf buf) {
        return new RequestWheelDataPacket();
    }

    // ── Server-side handler ─────────────────────────────────────────
    public static void handle(RequestWheelDataPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The body runs later on the server thread, where capabilities and procedures are touched.
        // The handled flag is set right away, below.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // There is no sender when the packet did not come from a player connection, and then
            // no reply is sent.
            if (player == null) return;

            // If the capability is absent, a fresh default object that is not stored on the player
            // is used instead.
            JujutsucraftModVariables.PlayerVariables vars = player
                    .getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new JujutsucraftModVariables.PlayerVariables());

            // Use the SECOND technique id if the player flipped to it.
            double tech = vars.SecondTechnique ? vars.PlayerCurseTechnique2 : vars.PlayerCurseTechnique;

            // ── Snapshot every variable the probe writes to ────────────
            double saveSlot        = vars.PlayerSelectCurseTechnique;
            // Every field that probing writes to is saved here. Step 2 must restore the same list,
            // or the player is left selected on the last probed slot (40).
            double saveCost        = vars.PlayerSelectCurseTechniqueCost;
            double saveCostOrgin   = vars.PlayerSelectCurseTechniqueCostOrgin;
            String saveName        = vars.PlayerSelectCurseTechniqueName;
            boolean savePassive    = vars.PassiveTechnique;
            boolean savePhysical   = vars.PhysicalAttack;
            boolean saveNoChange   = vars.noChangeTechnique;

            // ── Step 1: probe entries ──────────────────────────────────
            // Verify whether each slot is actually assigned for this
            // technique. For technique 18 (Geto) slots 11..13 are skipped;
            // the spirits are handled separately below.
            Map<Integer, WheelEntry> selectable = new LinkedHashMap<>();
            // Compared after an int cast, so 18.0 and 18.7 both count as Geto.
            boolean isGeto = (int) tech == 18;

            for (int slot = 0; slot <= MAX_SLOT; slot++) {
                // Geto's slots 11..13 are never passed to the procedure. Slot 12 can still be
                // filled in Step 1b.
                if (isGeto && slot >= 11 && slot <= 13) continue;
                // A slot whose prerequisite is unmet is not probed, so it can come back only as a
                // locked row of Step 3.
                if (!SlotConditions.isDefined(player, tech, slot)) continue;
                WheelEntry entry = probeSlot(player, vars, slot);
                if (entry != null) {
                    // Keyed by slot, so a later put for the same slot replaces the earlier row.
                    // Insertion order is irrelevant because rows are sorted before sending.
                    selectable.put(slot, entry);
                }
            }

            // ── Step 1b: collect Geto spirits ──────────────────────────
            // The spirits are read from the player's persistent NBT. If any
            // exist, a single row is shown at slot 12, named after the first
            // spirit, that sends its name when selected.
            List<WheelEntry> spirits = new ArrayList<>();
            if (isGeto) {
                spirits = collectGetoSpirits(player);
                if (!spirits.isEmpty()) {
                    // One row stands for all spirits. It carries the first spirit's label, zero
                    // costs and no lock, and sets sendNameOnSelect so selecting it sends that
                    // label.
                    selectable.put(12, new WheelEntry(12,
                            spirits.get(0).name, 0.0, 0.0, false,
                            true, true, true));
                }
            }

            // ── Step 2: restore the snapshot ───────────────────────────
            vars.PlayerSelectCurseTechnique     = saveSlot;
            vars.PlayerSelectCurseTechniqueCost = saveCost;
            vars.PlayerSelectCurseTechniqueCostOrgin = saveCostOrgin;
            vars.PlayerSelectCurseTechniqueName = saveName;
            vars.PassiveTechnique  = savePassive;
            vars.PhysicalAttack    = savePhysical;
            vars.noChangeTechnique = saveNoChange;
            // Synced after the restore, so the client receives the pre-probe selection rather than
            // the state left by probing.
            vars.syncPlayerVariables(player);

            // ── Step 3: overlay LOCKED entries for known slots that the probe
            //           dropped, so the row is still shown instead of
            //           missing. A fallback row is only added when the table
            //           knows about the slot or the slot is universal.
            for (int slot = 0; slot <= 21; slot++) {
                // Fallback rows cover only slots 0..21. A row the probe accepted is never
                // replaced.
                if (selectable.containsKey(slot)) continue;
                // Universal slots (the attacks at 0..2, Cancel Domain at 21)
                // exist for every technique even when SkillTable has no entry.
                boolean universal = slot <= 2 || slot == 21;

                SkillDef def = SkillTable.get((int) tech, slot);
                // A non-universal slot that SkillTable does not know gets no row at all.
                if (def == null && !universal) continue;
                boolean locked = ChangeTechniqueTestProcedure
                        .execute(player.m_9236_(), player.m_20185_(),
                                 player.m_20186_(), player.m_20189_(), player,
                                 tech, slot);
                // A row is added only when the test procedure returns true, and every row added
                // here is marked locked.
                if (!locked) continue;

                String baseName = resolveName(def, slot);
                double baseCost = def != null ? def.baseCost : 0;
                // Slot 21 is always passive, and slots 0..2 and 21 are always physical, whatever
                // SkillTable says.
                boolean isPassive = (slot == 21) || (def != null && def.passive);
                boolean isPhysical = (slot <= 2) || (slot == 21)
                        || (def != null && def.physical);
                // Built from the row's own physical flag. A universal slot with no def costs 0.
                double actCost  = CostModifier.apply(player, isPhysical, baseCost);
                selectable.put(slot, new WheelEntry(slot, baseName, baseCost, actCost,
                        true, isPassive, isPhysical));
            }

            // ── Step 4: send to client ─────────────────────────────────
            List<WheelEntry> entries = new ArrayList<>(selectable.values());
            // Ascending slot order on the wire, even though the spirit row at 12 is inserted after
            // slot 40 was probed.
            entries.sort((a, b) -> Integer.compare(a.slot, b.slot));
            PacketHandler.sendToPlayer(
                    new WheelDataPacket((int) tech, (int) saveSlot, entries, spirits),
                    player);
        });
        // Marked handled immediately; the reply goes out later from the queued task.
        ctx.get().setPacketHandled(true);
    }

    // ── Helpers ─────────────────────────────────────────────────────

    /**
     * Probe a single slot. Returns {@code null} if the engine refused the
     * selection (slot is not assigned for this technique), or a populated
     * {@link WheelEntry} otherwise.
     */
    private static WheelEntry probeSlot(ServerPlayer player, JujutsucraftModVariables.PlayerVariables vars, int slot) {
        // Make the engine evaluate this slot as the selected one.
        vars.PlayerSelectCurseTechnique = slot;
        // Set before the procedure runs. The caller restores it together with the rest of the
        // snapshot.
        vars.noChangeTechnique = true;

        // Any Throwable is swallowed, so one failing slot does not stop the loop over 0..40.
        try {
            KeyChangeTechniqueOnKeyPressedProcedure.execute(
                    player.m_9236_(),
                    player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    player);
        } catch (Throwable ignore) {
            // Engine failures are ignored; the checks below decide validity.
        }

        // A valid selection leaves the technique id untouched.
        double applied = vars.PlayerSelectCurseTechnique;
        // Rejected when the procedure moved the selection elsewhere. Rounding means 6.9999 still
        // counts as slot 7.
        if (Math.round(applied) != slot) return null;

        String name = vars.PlayerSelectCurseTechniqueName;
        // Null, empty and the "-----" placeholder all count as no usable name.
        if (name == null || name.isEmpty() || name.equals("-----")) return null;

        // CostOrgin becomes baseCost and Cost becomes displayCost.
        double cost    = vars.PlayerSelectCurseTechniqueCostOrgin;
        double actCost = vars.PlayerSelectCurseTechniqueCost;
        return new WheelEntry(slot, name, cost, actCost, false,
                vars.PassiveTechnique, vars.PhysicalAttack);
    }


    /**
     * Enumerate every available spirit inside the Geto data store.
     *
     * Each row uses slot 12 and contains a human-readable {@code name × count}
     * label in the {@code name} field, with {@code sendNameOnSelect} set.
     */
    private static List<WheelEntry> collectGetoSpirits(ServerPlayer player) {
        // Returns an empty list when no index qualifies, and the caller then adds no slot-12 row.
        List<WheelEntry> out = new ArrayList<>();
        CompoundTag nbt = player.getPersistentData();
        // Spirits are stored under indices 1..100; the list can have holes,
        // so every index is checked.
        for (int i = 1; i <= 100; i++) {
            String key = "data_cursed_spirit_manipulation" + i;
            // Only indices with a value above zero and a non-empty name produce a row.
            if (nbt.m_128459_(key) <= 0) continue;
            String spiritName = nbt.m_128461_(key + "_name");
            if (spiritName.isEmpty()) continue;
            // The count is rounded, so a stored 2.6 shows as 3.
            long num = Math.round(nbt.m_128459_(key + "_num"));
            // ownsSpirit in SelectSlotPacket accepts this exact label format, so both must change
            // together.
            String display = spiritName + " \u00d7" + num;
            out.add(new WheelEntry(12, display, 0, 0, false, true, true, true));
        }
        return out;
    }

    /**
     * With a def, the name is nameKey, then ": " plus nameKey2, then suffix, skipping null parts;
     * all parts null gives "". Without a def, slots 0..2 use the attack key.
     */
    private static String resolveName(SkillDef def, int slot) {
        if (def != null) {
            StringBuilder sb = new StringBuilder();
            if (def.nameKey != null) sb.append(Component.m_237115_(def.nameKey).getString());
            if (def.nameKey2 != null) {
                sb.append(": ").append(Component.m_237115_(def.nameKey2).getString());
            }
            if (def.suffix != null) sb.append(def.suffix);
            return sb.toString();
        }
        if (slot <= 2) {
            return Component.m_237115_(SkillTable.attackKey(slot)).getString();
        }
        // With the caller's filter, only slot 21 reaches this line.
        return Component.m_237115_("jujutsu.technique.cancel_domain").getString();
    }
}
