// Stand-in for Forge 47's SimpleChannel (not Forge's code): a loopback. A message is written by its registered encoder
// after its discriminator, read back by the decoder registered under that discriminator, and handed to its handler.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, IndexedMessageCodec.MessageHandler<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, IndexedMessageCodec.MessageHandler<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> IndexedMessageCodec.MessageHandler<MSG> registerMessage(int index, Class<MSG> type,
            BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        IndexedMessageCodec.MessageHandler<MSG> registered =
                new IndexedMessageCodec.MessageHandler<>(index, encoder, decoder, handler);
        byIndex.put(index, registered);
        byType.put(type, registered);
        return registered;
    }

    /** From the local client to its player on the integrated server. */
    public <MSG> void sendToServer(MSG message) {
        deliver(message, Minecraft.m_91087_().f_91074_.serverPlayer);
    }

    /** From the server to the client whose player is the target. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        if (client != null && client.serverPlayer == target.player()) deliver(message, null);
    }

    private void deliver(Object message, ServerPlayer sender) {
        IndexedMessageCodec.MessageHandler<?> out = byType.get(message.getClass());
        if (out == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeInt(out.index);
        out.encode(message, buf);
        byIndex.get(buf.readInt()).decodeAndHandle(buf, new NetworkEvent.Context(sender));
    }
}
