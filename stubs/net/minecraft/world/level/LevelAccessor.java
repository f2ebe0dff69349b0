// Stand-in for Minecraft 1.20.1's LevelAccessor (not the game's code): the world handed to the host's procedures.
package net.minecraft.world.level;

public interface LevelAccessor {}
