package net.mcreator.jjcradialwheel.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.jjcradialwheel.client.gui.RadialWheelScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

/**
 * WheelDataPacket — S→C, server's reply to {@link RequestWheelDataPacket}.
 *
 * Wire layout:
 *
 *   int        technique
 *   int        currentSlot          ← the slot id the player has selected RIGHT NOW
 *   int        entryCount
 *   WheelEntry entries[entryCount]
 *   int        spiritCount
 *   WheelEntry spirits[spiritCount] ← only filled for technique 18 (Geto)
 *
 * The data is applied to the {@link RadialWheelScreen} if it is open; the
 * applying method is {@link Dist#CLIENT}-only.
 */
public class WheelDataPacket {

    /**
     * The sender truncates this from a double technique id.
     */
    public final int technique;
    /**
     * The player's selection as restored after probing, truncated to int.
     */
    public final int currentSlot;
    public final List<WheelEntry> entries;
    public final List<WheelEntry> spirits;

    public WheelDataPacket(int technique, int currentSlot,
                           List<WheelEntry> entries,
                           List<WheelEntry> spirits) {
        this.technique   = technique;
        this.currentSlot = currentSlot;
        this.entries     = entries;
        this.spirits     = spirits;
    }

    public static void encode(WheelDataPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.technique);
        buf.writeInt(msg.currentSlot);
        // Each count precedes its items, with entries first and spirits second. decode reads in
        // the same order, so any change here needs a PROTOCOL_VERSION bump.
        buf.writeInt(msg.entries.size());
        for (WheelEntry e : msg.entries) WheelEntry.encode(e, buf);
        // spirits must be non-null; an empty list is written as a count of 0.
        buf.writeInt(msg.spirits.size());
        for (WheelEntry e : msg.spirits) WheelEntry.encode(e, buf);
    }

    public static WheelDataPacket decode(FriendlyByteBuf buf) {
        int technique   = buf.readInt();
        int currentSlot = buf.readInt();
        // The count from the wire drives the loop, and a negative count yields an empty list.
        int size = buf.readInt();
        List<WheelEntry> entries = new ArrayList<>();
        for (int i = 0; i < size; i++) entries.add(WheelEntry.decode(buf));
        int spiritSize = buf.readInt();
        List<WheelEntry> spirits = new ArrayList<>();
        for (int i = 0; i < spiritSize; i++) spirits.add(WheelEntry.decode(buf));
        return new WheelDataPacket(technique, currentSlot, entries, spirits);
    }

    public static void handle(WheelDataPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Runs on the client thread. The data is discarded if the wheel screen closed before it
        // arrived.
        ctx.get().enqueueWork(() -> applyToClient(msg));
        ctx.get().setPacketHandled(true);
    }

    /** Calls into the GUI; client-only so dedicated servers never touch
     *  client classes. */
    @OnlyIn(Dist.CLIENT)
    private static void applyToClient(WheelDataPacket msg) {
        // Applied only when the open screen is a RadialWheelScreen.
        if (Minecraft.m_91087_().f_91080_ instanceof RadialWheelScreen wheel) {
            wheel.applyWheelData(msg);
        }
    }
}
