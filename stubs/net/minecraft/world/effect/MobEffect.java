// Stand-in for Minecraft 1.20.1's MobEffect (not the game's code): an effect type, known by its identity.
package net.minecraft.world.effect;

public class MobEffect {}
