package net.mcreator.jjcradialwheel.network;

import java.util.function.Supplier;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.mcreator.jujutsucraft.procedures.KeyChangeTechniqueOnKeyPressedProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * SelectSlotPacket — C→S, payload = the slot id chosen by the client and an
 * optional name.
 *
 * On the server side the slot is written into
 * {@code PlayerSelectCurseTechnique} and
 * {@link KeyChangeTechniqueOnKeyPressedProcedure#execute} is replayed, so the
 * selection goes through the same dispatcher as the regular ability key.
 * Named selections are only accepted for Geto's spirit slots (11..13).
 */
public class SelectSlotPacket {

    /** Highest slot id we accept; anything outside this range is dropped. */
    private static final int MAX_SLOT = 40;

    /** Slot id forwarded to {@link KeyChangeTechniqueOnKeyPressedProcedure}. */
    private final int slot;
    /** Optional manual label; when present it is stored directly as the selection name. */
    private final String name;

    /**
     * Without a name, the server goes through the regular procedure path.
     */
    public SelectSlotPacket(int slot) {
        this(slot, null);
    }

    public SelectSlotPacket(int slot, String name) {
        this.slot = slot;
        this.name = name;
    }

    // ── Encoder/decoder ─────────────────────────────────────────
    public static void encode(SelectSlotPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.slot);
        // The presence flag comes first so decode knows whether a string follows; the order must
        // match decode.
        buf.writeBoolean(msg.name != null);
        if (msg.name != null) buf.m_130070_(msg.name);
    }

    public static SelectSlotPacket decode(FriendlyByteBuf buf) {
        int slot = buf.readInt();
        boolean hasName = buf.readBoolean();
        // An empty name decodes as "", and the handler treats it like no name.
        String name = hasName ? buf.m_130277_() : null;
        return new SelectSlotPacket(slot, name);
    }

    // ── Server-side handler ─────────────────────────────────────
    public static void handle(SelectSlotPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            int slot = msg.slot;
            // Same ceiling as probing. Negative or larger ids are dropped without a reply.
            if (slot < 0 || slot > MAX_SLOT) return;

            // If the capability is absent, writes go to a fresh object that is not stored on the
            // player.
            JujutsucraftModVariables.PlayerVariables vars = player
                    .getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new JujutsucraftModVariables.PlayerVariables());

            if (msg.name != null && !msg.name.isEmpty()) {
                // Named selections are only valid for Geto (technique 18)
                // on slots 11..13 and for spirits the player holds;
                // anything else is dropped.
                if (slot < 11 || slot > 13) return;
                double tech = vars.SecondTechnique ? vars.PlayerCurseTechnique2 : vars.PlayerCurseTechnique;
                if ((int) tech != 18) return;
                // Ownership is checked against the player's persistent data on the server, so a
                // label the client sends cannot select a spirit the player lacks.
                if (!ownsSpirit(player, msg.name)) return;
                vars.PlayerSelectCurseTechnique = slot;
                // A named selection skips the procedure. Costs are zero, passive and physical are
                // true, noChangeTechnique is false, and the overlay labels are reset to their
                // translations.
                vars.PlayerSelectCurseTechniqueCost = 0;
                vars.PlayerSelectCurseTechniqueCostOrgin = 0;
                vars.PlayerSelectCurseTechniqueName = msg.name;
                vars.PassiveTechnique = true;
                vars.PhysicalAttack = true;
                vars.noChangeTechnique = false;
                vars.OverlayCost = Component.m_237115_("jujutsu.overlay.cost").getString();
                vars.OverlayCursePower = Component.m_237115_("jujutsu.overlay.curse_power").getString();
                vars.syncPlayerVariables(player);
                return;
            }

            // ── Snapshot the live selection before tampering ────────────
            double originalSlot      = vars.PlayerSelectCurseTechnique;
            // Saved so that a rejected slot leaves the previous selection intact.
            double originalCost      = vars.PlayerSelectCurseTechniqueCost;
            double originalCostOrig  = vars.PlayerSelectCurseTechniqueCostOrgin;
            String originalName      = vars.PlayerSelectCurseTechniqueName;
            boolean originalPassive  = vars.PassiveTechnique;
            boolean originalPhysical = vars.PhysicalAttack;
            boolean originalNoChange = vars.noChangeTechnique;

            // ── Run the same procedure as the ability key ──────────────
            vars.PlayerSelectCurseTechnique = slot;
            // Set to true as in probeSlot, so acceptance here follows the same rule the wheel was
            // built from.
            vars.noChangeTechnique = true;
            KeyChangeTechniqueOnKeyPressedProcedure.execute(
                    player.m_9236_(),
                    player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    player);

            // If the dispatcher moved the selection away from the requested
            // slot, restore the previous selection.
            vars = player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
            // Accepted when the result rounds to the requested slot, and then the procedure's
            // values stay. On rejection all seven fields are restored and synced. With no
            // capability nothing is restored.
            if (vars != null && Math.round(vars.PlayerSelectCurseTechnique) != slot) {
                vars.PlayerSelectCurseTechnique = originalSlot;
                vars.PlayerSelectCurseTechniqueCost = originalCost;
                vars.PlayerSelectCurseTechniqueCostOrgin = originalCostOrig;
                vars.PlayerSelectCurseTechniqueName = originalName;
                vars.PassiveTechnique = originalPassive;
                vars.PhysicalAttack = originalPhysical;
                vars.noChangeTechnique = originalNoChange;
                vars.syncPlayerVariables(player);
            }
        });
        // Marked handled immediately; the selection is applied later from the queued task.
        ctx.get().setPacketHandled(true);
    }

    /** True if {@code name} matches a spirit (or its label) in the player's Geto data store. */
    private static boolean ownsSpirit(ServerPlayer player, String name) {
        CompoundTag nbt = player.getPersistentData();
        for (int i = 1; i <= 100; i++) {
            String key = "data_cursed_spirit_manipulation" + i;
            if (nbt.m_128459_(key) <= 0) continue;
            String spiritName = nbt.m_128461_(key + "_name");
            if (spiritName.isEmpty()) continue;
            long num = Math.round(nbt.m_128459_(key + "_num"));
            // Accepts either the plain name or the "name ×count" label. The count must equal the
            // current stored count, so a label from an older wheel fails once the count has
            // changed.
            if (name.equals(spiritName) || name.equals(spiritName + " \u00d7" + num)) return true;
        }
        return false;
    }
}
