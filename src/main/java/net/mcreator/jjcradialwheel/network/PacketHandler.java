package net.mcreator.jjcradialwheel.network;

import net.mcreator.jjcradialwheel.JJCRadialWheel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * PacketHandler — single source of truth for the mod's network channel.
 *
 *   - Use the static {@link #getChannel()} accessor everywhere.
 *   - Use {@link #register()} to bind every packet's encode/decode/handle
 *     to a unique discriminator. The order of registration determines the
 *     wire id; do not reorder.
 */
public class PacketHandler {

    // ── Protocol version ─────────────────────────────────────────────
    // Bump this whenever a packet's wire layout changes — both ends must
    // agree on it.
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Built lazily on the first getChannel() call. register() and both send helpers go through the
     * accessor, so they all share this one instance.
     */
    private static SimpleChannel CHANNEL;
    /**
     * Next discriminator. register() hands out 0, 1 and 2 in call order, so it must run exactly
     * once; a second call would carry on counting from 3.
     */
    private static int id = 0;

    public static SimpleChannel getChannel() {
        if (CHANNEL == null) {
            // Each side accepts only an exact match of PROTOCOL_VERSION. A peer on "1" and a peer
            // on "2" refuse each other's connection.
            CHANNEL = NetworkRegistry.ChannelBuilder
                    .named(new ResourceLocation(JJCRadialWheel.MODID, "main"))
                    .networkProtocolVersion(() -> PROTOCOL_VERSION)
                    .clientAcceptedVersions(PROTOCOL_VERSION::equals)
                    .serverAcceptedVersions(PROTOCOL_VERSION::equals)
                    .simpleChannel();
        }
        return CHANNEL;
    }

    public static void register() {
        SimpleChannel ch = getChannel();

        // 0: C→S — client asks for the current wheel data.
        ch.registerMessage(id++,
                RequestWheelDataPacket.class,
                RequestWheelDataPacket::encode,
                RequestWheelDataPacket::decode,
                RequestWheelDataPacket::handle);

        // 1: S→C — server replies with the technique's available slots.
        ch.registerMessage(id++,
                WheelDataPacket.class,
                WheelDataPacket::encode,
                WheelDataPacket::decode,
                WheelDataPacket::handle);

        // 2: C→S — client picks a slot.
        ch.registerMessage(id++,
                SelectSlotPacket.class,
                SelectSlotPacket::encode,
                SelectSlotPacket::decode,
                SelectSlotPacket::handle);
    }

    /** Send a message from the client to the server. */
    public static void sendToServer(Object msg) {
        getChannel().sendToServer(msg);
    }

    /** Send a message from the server to one specific player. */
    public static void sendToPlayer(Object msg, ServerPlayer player) {
        // Delivers only to this player's connection.
        getChannel().send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}
