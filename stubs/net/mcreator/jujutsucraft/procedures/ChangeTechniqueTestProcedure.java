// Stand-in for the host mod's technique test procedure (not the host's code): whether the technique holds a skill at the slot.
package net.mcreator.jujutsucraft.procedures;

import java.util.TreeMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ChangeTechniqueTestProcedure {
    public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity,
                                  double technique, double slot) {
        return KeyChangeTechniqueOnKeyPressedProcedure.SKILLS
                .getOrDefault((int) technique, new TreeMap<>()).containsKey((int) slot);
    }
}
