// Stand-in for the host mod's effect registry (not the host's code): the effects that change a skill's cost, by identity.
package net.mcreator.jujutsucraft.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.RegistryObject;

public class JujutsucraftModMobEffects {
    public static final RegistryObject<MobEffect> STAR_RAGE = new RegistryObject<>(new MobEffect());
    public static final RegistryObject<MobEffect> DOMAIN_EXPANSION = new RegistryObject<>(new MobEffect());
    public static final RegistryObject<MobEffect> SUKUNA_EFFECT = new RegistryObject<>(new MobEffect());
    public static final RegistryObject<MobEffect> SIX_EYES = new RegistryObject<>(new MobEffect());
}
