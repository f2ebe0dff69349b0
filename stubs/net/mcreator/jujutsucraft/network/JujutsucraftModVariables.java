// Stand-in for the host mod's player variables (not the host's code): the fields the wheel reads and writes, and their
// sync to the player's client side.
package net.mcreator.jujutsucraft.network;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;

public class JujutsucraftModVariables {
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = new Capability<>();

    public static class PlayerVariables {
        public boolean SecondTechnique = false;
        public double PlayerCurseTechnique = 0;
        public double PlayerCurseTechnique2 = 0;
        public double PlayerSelectCurseTechnique = 0;
        public double PlayerSelectCurseTechniqueCost = 0;
        public double PlayerSelectCurseTechniqueCostOrgin = 0;
        public String PlayerSelectCurseTechniqueName = "";
        public boolean PassiveTechnique = false;
        public boolean PhysicalAttack = false;
        public boolean noChangeTechnique = false;
        public String OverlayCost = "";
        public String OverlayCursePower = "";

        /** Hands a copy of these variables to the client side of the entity, when it is the local player's. */
        public void syncPlayerVariables(Entity entity) {
            LocalPlayer client = Minecraft.m_91087_().f_91074_;
            if (client == null || client.serverPlayer != entity) return;
            PlayerVariables copy = new PlayerVariables();
            try {
                for (Field field : PlayerVariables.class.getFields()) field.set(copy, field.get(this));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            client.attachCapability(PLAYER_VARIABLES_CAPABILITY, copy);
        }
    }
}
