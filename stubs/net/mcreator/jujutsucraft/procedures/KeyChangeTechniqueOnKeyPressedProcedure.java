// Stand-in for the host mod's technique-change procedure (not the host's code). The host's content is not here: whoever
// plays the host (the example, the tests) fills SKILLS, which says for each technique which slots hold a skill.
package net.mcreator.jujutsucraft.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class KeyChangeTechniqueOnKeyPressedProcedure {
    /** A skill: its translation key, its cost, and whether it is passive and a physical attack. */
    public record Skill(String key, double cost, boolean passive, boolean physical) {}

    /** Technique, then slot, to the skill there. */
    public static final Map<Integer, TreeMap<Integer, Skill>> SKILLS = new HashMap<>();

    public static void define(int technique, int slot, String key, double cost, boolean passive, boolean physical) {
        SKILLS.computeIfAbsent(technique, t -> new TreeMap<>()).put(slot, new Skill(key, cost, passive, physical));
    }

    /**
     * Keeps the selected slot when the technique holds a skill there, else moves on to its next slot that holds one
     * (wrapping round), and writes that skill's name and costs; with none at all the name is "-----".
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;
        JujutsucraftModVariables.PlayerVariables vars = entity
                .getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new JujutsucraftModVariables.PlayerVariables());
        double technique = vars.SecondTechnique ? vars.PlayerCurseTechnique2 : vars.PlayerCurseTechnique;
        TreeMap<Integer, Skill> slots = SKILLS.getOrDefault((int) technique, new TreeMap<>());
        int slot = (int) vars.PlayerSelectCurseTechnique;
        if (!slots.isEmpty() && !slots.containsKey(slot)) {
            Integer next = slots.higherKey(slot);
            slot = next != null ? next : slots.firstKey();
            vars.PlayerSelectCurseTechnique = slot;
        }
        Skill skill = slots.get(slot);
        if (skill == null) {
            vars.PlayerSelectCurseTechniqueName = "-----";
        } else {
            vars.PlayerSelectCurseTechniqueName = Component.m_237115_(skill.key()).getString();
            vars.PlayerSelectCurseTechniqueCostOrgin = skill.cost();
            vars.PlayerSelectCurseTechniqueCost = skill.cost();
            vars.PassiveTechnique = skill.passive();
            vars.PhysicalAttack = skill.physical();
        }
        vars.noChangeTechnique = false;
        vars.syncPlayerVariables(entity);
    }
}
