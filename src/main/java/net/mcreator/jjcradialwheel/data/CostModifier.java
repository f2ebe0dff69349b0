/*
 * Adjusts a skill's cost for the caster's effects and held item, in a fixed order with rounding
 * after each step. A Star Rage surcharge on physical attacks comes first, then halving under
 * Sukuna, then division by a power of ten under Six Eyes. Last, an unused loudspeaker sets the
 * cost to zero. A null entity gets the base cost back unchanged.
 */
package net.mcreator.jjcradialwheel.data;

import net.mcreator.jujutsucraft.init.JujutsucraftModItems;
import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Applique les modificateurs de cout lies aux effets et a l'objet tenu. */
public final class CostModifier {
    private CostModifier() {}

    public static double apply(LivingEntity living, boolean currentPhysicalAttack, double baseCost) {
        double cost = baseCost;
        MobEffectInstance starRage = living == null ? null
                : living.m_21124_(JujutsucraftModMobEffects.STAR_RAGE.get());

        // Star Rage : physique augmente le cout (sauf en domaine sans Failed)
        if (living != null && starRage != null && currentPhysicalAttack
                && (living.m_21124_(JujutsucraftModMobEffects.DOMAIN_EXPANSION.get()) == null
                        || living.getPersistentData().m_128471_("Failed"))) {
            int amp = starRage.m_19564_();
            // The surcharge is 10 plus 9 per level: base 50 at amplifier 1 gives 50 + 10 + 18 =
            // 78. Because this step runs before the Sukuna step, the surcharge is halved too,
            // giving 39.
            cost = Math.round(cost + 10.0D + 9.0D * (amp + 1));
        }
        // Sukuna : divise par 2
        if (living != null && living.m_21124_(JujutsucraftModMobEffects.SUKUNA_EFFECT.get()) != null) {
            cost = Math.round(cost * 0.5D);
        }
        // Six Eyes : divise par 10^(amp+1)
        MobEffectInstance sixEyes = living == null ? null
                : living.m_21124_(JujutsucraftModMobEffects.SIX_EYES.get());
        if (living != null && sixEyes != null) {
            int amp = sixEyes.m_19564_();
            // Amplifier 0 divides by 10 and amplifier 1 by 100, so 39 becomes 3.9, which rounds to
            // 4.
            cost = Math.round(cost * Math.pow(0.1D, amp + 1));
        }
        // Haut-parleur non utilise : cout zero
        if (living != null) {
            ItemStack mainHand = living.m_21205_();
            if (mainHand.m_41720_() == JujutsucraftModItems.LOUDSPEAKER.get()) {
                if (!mainHand.m_41784_().m_128471_("Used")) {
                    // This overrides every earlier step, whatever effects are active.
                    cost = 0;
                }
            }
        }
        return cost;
    }
}
