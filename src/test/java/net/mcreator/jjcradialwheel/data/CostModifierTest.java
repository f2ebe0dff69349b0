/*
 * Pins CostModifier.apply with worked costs: the entity's effects and main-hand item change a base
 * cost, and the boolean argument marks a physical attack.
 */
package net.mcreator.jjcradialwheel.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class CostModifierTest {

    /**
     * Arguments alternate an effect registry entry and an Integer amplifier, each applied for 200
     * ticks; an odd count throws on the missing amplifier and a wrong type throws
     * ClassCastException.
     */
    static LivingEntity living(Object... effectsAndAmplifiers) {
        LivingEntity living = new LivingEntity(new Level());
        for (int i = 0; i < effectsAndAmplifiers.length; i += 2) {
            @SuppressWarnings("unchecked")
            RegistryObject<MobEffect> effect = (RegistryObject<MobEffect>) effectsAndAmplifiers[i];
            living.m_7292_(new MobEffectInstance(effect.get(), 200, (Integer) effectsAndAmplifiers[i + 1]));
        }
        return living;
    }

    @Test
    void starRageRaisesOnlyAPhysicalAttackOutsideADomainUnlessItFailed() {
        // Star Rage raises a physical 50 to 69 at amplifier 0 and to 87 at amplifier 2; a
        // non-physical cost stays 50.
        assertEquals(69, CostModifier.apply(living(JujutsucraftModMobEffects.STAR_RAGE, 0), true, 50));
        assertEquals(87, CostModifier.apply(living(JujutsucraftModMobEffects.STAR_RAGE, 2), true, 50));
        assertEquals(50, CostModifier.apply(living(JujutsucraftModMobEffects.STAR_RAGE, 0), false, 50));

        LivingEntity inDomain = living(JujutsucraftModMobEffects.STAR_RAGE, 0, JujutsucraftModMobEffects.DOMAIN_EXPANSION, 0);
        // The Domain Expansion effect cancels the Star Rage raise, but only until the persistent
        // Failed flag is set on the entity.
        assertEquals(50, CostModifier.apply(inDomain, true, 50));
        inDomain.getPersistentData().m_128379_("Failed", true);
        assertEquals(69, CostModifier.apply(inDomain, true, 50));
    }

    @Test
    void sukunaHalvesThenSixEyesDividesInThatOrder() {
        // Star Rage's 50 to 69 and Sukuna's halving meet at 34.5, which comes out as 35.
        assertEquals(35, CostModifier.apply(living(JujutsucraftModMobEffects.STAR_RAGE, 0,
                JujutsucraftModMobEffects.SUKUNA_EFFECT, 0), true, 50));
        // Six Eyes cuts 120 to 12 at amplifier 0 and to 1 at amplifier 1.
        assertEquals(12, CostModifier.apply(living(JujutsucraftModMobEffects.SIX_EYES, 0), false, 120));
        assertEquals(1, CostModifier.apply(living(JujutsucraftModMobEffects.SIX_EYES, 1), false, 120));
        // Halved first (26 -> 13), then divided (1.3 -> 1); the other order gives 3, then 2.
        assertEquals(1, CostModifier.apply(living(JujutsucraftModMobEffects.SUKUNA_EFFECT, 0,
                JujutsucraftModMobEffects.SIX_EYES, 0), false, 26));
        // A null entity leaves the cost untouched.
        assertEquals(26, CostModifier.apply(null, true, 26));
    }

    @Test
    void anUnusedLoudspeakerInTheMainHandMakesItFree() {
        LivingEntity living = living(JujutsucraftModMobEffects.STAR_RAGE, 0);
        ItemStack loudspeaker = new ItemStack(JujutsucraftModItems.LOUDSPEAKER.get());
        living.m_8061_(EquipmentSlot.OFFHAND, loudspeaker);
        // A loudspeaker in the off hand changes nothing; only the main hand makes the cost 0, and
        // the Used tag on that same stack brings back 69.
        assertEquals(69, CostModifier.apply(living, true, 50));

        living.m_8061_(EquipmentSlot.MAINHAND, loudspeaker);
        assertEquals(0, CostModifier.apply(living, true, 50));

        loudspeaker.m_41784_().m_128379_("Used", true);
        assertEquals(69, CostModifier.apply(living, true, 50));
    }
}
