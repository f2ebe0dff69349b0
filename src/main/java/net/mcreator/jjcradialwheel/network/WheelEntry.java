package net.mcreator.jjcradialwheel.network;

import net.minecraft.network.FriendlyByteBuf;

/**
 * WheelEntry — one selectable slot in the wheel.
 *
 *   slot             — the integer id forwarded to KeyChangeTechniqueOnKeyPressedProcedure
 *   name             — pre-resolved display name
 *   baseCost         — base cost reported by the procedure (origin reference)
 *   displayCost      — actual cost the player would pay with current modifiers active
 *   locked           — true for fallback rows the probe did not accept
 *   passive          — true if the slot is a passive technique
 *   physical         — true if the slot is a physical attack
 *   sendNameOnSelect — true if selecting the row sends its name
 *
 * Wire format (writeUtf-friendly; a null name is written as ""):
 *
 *   int     slot
 *   UTF     name
 *   double  baseCost
 *   double  displayCost
 *   boolean locked
 *   boolean passive
 *   boolean physical
 *   boolean sendNameOnSelect
 */
public class WheelEntry {

    public final int slot;
    public final String name;
    public final double baseCost;
    public final double displayCost;
    public final boolean locked;
    public final boolean passive;
    public final boolean physical;

    /** When true, selecting this row sends {@code name} along with {@code slot}. */
    public final boolean sendNameOnSelect;

    public WheelEntry(int slot, String name,
                      double baseCost, double displayCost,
                      boolean locked, boolean passive, boolean physical) {
        // sendNameOnSelect defaults to false. Only the Geto spirit rows pass true.
        this(slot, name, baseCost, displayCost, locked, passive, physical, false);
    }

    public WheelEntry(int slot, String name,
                      double baseCost, double displayCost,
                      boolean locked, boolean passive, boolean physical,
                      boolean sendNameOnSelect) {
        this.slot = slot;
        this.name = name;
        this.baseCost = baseCost;
        this.displayCost = displayCost;
        this.locked = locked;
        this.passive = passive;
        this.physical = physical;
        this.sendNameOnSelect = sendNameOnSelect;
    }

    public static void encode(WheelEntry e, FriendlyByteBuf buf) {
        // There are no field tags, so the write order must match decode exactly; reordering breaks
        // older peers.
        buf.writeInt(e.slot);
        // A null name is written as "". decode turns "" back into null, so a genuinely empty name
        // also arrives as null.
        buf.m_130070_(e.name == null ? "" : e.name);
        buf.writeDouble(e.baseCost);
        buf.writeDouble(e.displayCost);
        buf.writeBoolean(e.locked);
        buf.writeBoolean(e.passive);
        buf.writeBoolean(e.physical);
        buf.writeBoolean(e.sendNameOnSelect);
    }

    public static WheelEntry decode(FriendlyByteBuf buf) {
        int slot = buf.readInt();
        String name = buf.m_130277_();
        double baseCost = buf.readDouble();
        double displayCost = buf.readDouble();
        boolean locked = buf.readBoolean();
        boolean passive = buf.readBoolean();
        boolean physical = buf.readBoolean();
        boolean sendName = buf.readBoolean();
        // "" becomes null, reversing the null-to-"" substitution in encode.
        return new WheelEntry(slot, name.isEmpty() ? null : name,
                baseCost, displayCost, locked, passive, physical, sendName);
    }
}
