// Stand-in for Minecraft 1.20.1's Item (not the game's code): an item type, known by its identity.
package net.minecraft.world.item;

public class Item {}
