// Stand-in for Forge 47's NetworkEvent (not Forge's code): the context a message handler gets on the loopback.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        private final ServerPlayer sender;

        /** sender: the player for a message from client to server, null for one from server to client. */
        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The loopback already runs on the one game thread, so the work runs now. */
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            task.run();
            return CompletableFuture.completedFuture(null);
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** The loopback sends no reply for an unhandled message, so there is nothing to record. */
        public void setPacketHandled(boolean handled) {}
    }
}
