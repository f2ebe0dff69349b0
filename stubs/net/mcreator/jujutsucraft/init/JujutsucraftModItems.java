// Stand-in for the host mod's item registry (not the host's code): the items the wheel checks for, by identity.
package net.mcreator.jujutsucraft.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public class JujutsucraftModItems {
    public static final RegistryObject<Item> LOUDSPEAKER = new RegistryObject<>(new Item());
    public static final RegistryObject<Item> GARUDA_ITEM = new RegistryObject<>(new Item());
    public static final RegistryObject<Item> GARUDA_ITEM_BALL = new RegistryObject<>(new Item());
    public static final RegistryObject<Item> HANAMI_HAND = new RegistryObject<>(new Item());
    public static final RegistryObject<Item> MAHORAGA_BODY_HELMET = new RegistryObject<>(new Item());
    public static final RegistryObject<Item> MAHORAGA_WHEEL_HELMET = new RegistryObject<>(new Item());
    public static final RegistryObject<Item> SWORD_OGI = new RegistryObject<>(new Item());
}
