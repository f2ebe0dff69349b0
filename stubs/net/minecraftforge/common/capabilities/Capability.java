// Stand-in for Forge 47's Capability (not Forge's code): a key for data attached to an entity.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {}
