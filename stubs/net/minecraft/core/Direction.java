// Stand-in for Minecraft 1.20.1's Direction (not the game's code): the side a capability is asked for.
package net.minecraft.core;

public enum Direction { DOWN, UP, NORTH, SOUTH, WEST, EAST }
