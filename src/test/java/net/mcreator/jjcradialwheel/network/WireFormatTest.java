/*
 * Round-trips both packets through a real Netty buffer, comparing decoded fields with what was
 * sent and, for a slot selection, the exact bytes.
 */
package net.mcreator.jjcradialwheel.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.function.BiConsumer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import org.junit.jupiter.api.Test;

class WireFormatTest {

    /**
     * Runs the packet's encoder into a fresh heap buffer and returns the written bytes as hex, so
     * byte streams compare as strings.
     */
    static <T> String bytes(BiConsumer<T, FriendlyByteBuf> encoder, T message) {
        ByteBuf raw = Unpooled.buffer();
        encoder.accept(message, new FriendlyByteBuf(raw));
        return ByteBufUtil.hexDump(raw);
    }

    static FriendlyByteBuf wire(String hex) {
        return new FriendlyByteBuf(Unpooled.wrappedBuffer(ByteBufUtil.decodeHexDump(hex)));
    }

    /**
     * String.valueOf turns a null name into the text null, since List.of refuses null elements;
     * the null itself is checked separately.
     */
    static List<Object> fields(WheelEntry e) {
        return List.of(e.slot, String.valueOf(e.name), e.baseCost, e.displayCost, e.locked, e.passive, e.physical,
                e.sendNameOnSelect);
    }

    @Test
    void wheelEntriesAndTheWheelDataCrossTheWireIntact() {
        WheelEntry blue = new WheelEntry(6, "Blue", 200, 100, true, false, true, true);
        // The seven-argument constructor leaves sendNameOnSelect at its default; comparing fields
        // checks that default survives the trip.
        WheelEntry nameless = new WheelEntry(21, null, 0, 0, false, true, false);
        WheelEntry spirit = new WheelEntry(12, "Fly Head \u00d72", 0, 0, false, true, true, true);

        WheelDataPacket back = WheelDataPacket.decode(wire(bytes(WheelDataPacket::encode,
                new WheelDataPacket(2, 7, List.of(blue, nameless), List.of(spirit)))));

        assertEquals(List.of(2, 7), List.of(back.technique, back.currentSlot));
        assertEquals(fields(blue), fields(back.entries.get(0)));
        assertNull(back.entries.get(1).name);
        assertEquals(fields(nameless), fields(back.entries.get(1)));
        assertEquals(fields(spirit), fields(back.spirits.get(0)));
    }

    @Test
    void aSlotSelectionCrossesTheWireWithOrWithoutItsName() {
        for (SelectSlotPacket msg : new SelectSlotPacket[] {new SelectSlotPacket(6), new SelectSlotPacket(12, "Fly Head \u00d72")}) {
            String sent = bytes(SelectSlotPacket::encode, msg);
            // Re-encoding the decoded packet and comparing bytes tests the round trip without
            // needing equals on the packet.
            assertEquals(sent, bytes(SelectSlotPacket::encode, SelectSlotPacket.decode(wire(sent))));
        }
        // Fixes the five bytes a name-less selection of slot 6 encodes to, so a layout change
        // fails here even while encode and decode still agree.
        assertEquals("0000000600", bytes(SelectSlotPacket::encode, new SelectSlotPacket(6)));
    }
}
