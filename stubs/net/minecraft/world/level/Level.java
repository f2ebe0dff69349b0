// Stand-in for Minecraft 1.20.1's Level (not the game's code): a world, with nothing in it that the mod reads.
package net.minecraft.world.level;

public class Level implements LevelAccessor {}
