/*
 * Client-only key handling: a nested mod-bus listener creates and registers the wheel key mapping,
 * and a game-bus handler checks that key on every key input and opens the radial wheel screen. The
 * mapping field stays null until registration runs, so the handler guards against that.
 */
package net.mcreator.jjcradialwheel.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.mcreator.jjcradialwheel.JJCRadialWheel;
import net.mcreator.jjcradialwheel.client.gui.RadialWheelScreen;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Touche (defaut 342, Alt gauche) qui ouvre la roue radiale. */
@Mod.EventBusSubscriber(modid = JJCRadialWheel.MODID, value = Dist.CLIENT)
public class ModKeybindings {

    public static final String CATEGORY = "key.categories.jjcradialwheel";
    public static KeyMapping openWheel;

    @Mod.EventBusSubscriber(modid = JJCRadialWheel.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class Registration {
        @SubscribeEvent
        public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
            // The mapping is kept in the static field so that the key-input handler, which listens
            // on the other bus, polls this same instance.
            openWheel = new KeyMapping("key.jjcradialwheel.open_wheel", InputConstants.Type.KEYSYM, 342, CATEGORY);
            event.register(openWheel);
        }
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null || mc.f_91074_ == null) return;
        // The no-open-screen check comes before the click is consumed, so presses made while
        // another screen is showing are left unconsumed.
        if (mc.f_91080_ == null && openWheel != null && openWheel.m_90859_()) {
            mc.m_91152_(new RadialWheelScreen());
        }
    }
}
