// Stand-in for Minecraft 1.20.1's LocalPlayer (not the game's code): the client's player, joined to its player on the integrated server.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    /** The same player on the integrated server, at the other end of the loopback connection. */
    public final ServerPlayer serverPlayer;

    public LocalPlayer(Level level, ServerPlayer serverPlayer) {
        super(level);
        this.serverPlayer = serverPlayer;
    }
}
