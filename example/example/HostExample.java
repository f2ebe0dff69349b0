// The host's part, played through the stand-ins of stubs/: loads the mod as Forge would, joins a world, presses the
// wheel key, draws a frame and clicks. Run: mvn -q compile exec:java -Dexec.args="TECHNIQUE SLOT"
package example;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.mcreator.jjcradialwheel.JJCRadialWheel;
import net.mcreator.jjcradialwheel.network.PacketHandler;
import net.mcreator.jjcradialwheel.network.SelectSlotPacket;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.mcreator.jujutsucraft.procedures.KeyChangeTechniqueOnKeyPressedProcedure;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class HostExample {
    public static final int WHEEL_KEY = 342;
    public static final Minecraft MC = Minecraft.m_91087_();
    /** The player on the integrated server, once a world is joined. */
    public static ServerPlayer player;

    public static void main(String[] args) throws Exception {
        int technique = Integer.parseInt(args[0]);
        int slot = Integer.parseInt(args[1]);

        constructMod();
        for (KeyMapping key : setUpMod()) {
            System.out.println("Key mapping: " + text(key.name) + " [" + text(key.category) + "], key code " + key.key);
        }

        joinWorld(technique);
        System.out.println("Joined a world with technique " + technique + "; selection: " + describe(clientSelection()));

        pressWheelKey();
        System.out.println("Pressed key " + WHEEL_KEY + "; open screen: " + screenName());
        System.out.println("Drawn text:");
        for (GuiGraphics.Text t : renderFrame().drawn) System.out.printf("  %-40s at (%.0f, %.0f)%n", t.text(), t.x(), t.y());

        String name = slotName(slot);
        if (name != null && click(name, 0)) {
            System.out.println("Clicked the slice of slot " + slot + " (" + name + "); open screen: " + screenName()
                    + (MC.f_91080_ == null ? "" : ": the slice is locked, so nothing was sent"));
        } else {
            System.out.println("The wheel has no slice for slot " + slot + "; sending it as an out-of-date wheel would");
            PacketHandler.sendToServer(new SelectSlotPacket(slot));
        }
        System.out.println("Selection the client received: " + describe(clientSelection()));

        if (technique == 18) {
            if (MC.f_91080_ != null) MC.f_91080_.m_7379_();
            pressWheelKey();
            MC.f_91080_.m_6050_(0, 0, -1);
            String spirit = spiritLabel(1);
            System.out.println("Scrolled to the spirit page; clicking the card " + spirit);
            click(spirit, 0);
            System.out.println("Selection the client received: " + describe(clientSelection()));
        }
    }

    /** Builds the @Mod class as the loader does, then registers each client class marked @Mod.EventBusSubscriber on its bus. */
    public static void constructMod() throws Exception {
        FMLJavaModLoadingContext.construct(JJCRadialWheel.class);
        Path root = Path.of(JJCRadialWheel.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root.resolve("net/mcreator/jjcradialwheel"))) {
            classFiles = files.filter(f -> f.toString().endsWith(".class")).toList();
        }
        for (Path file : classFiles) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
            Class<?> type = Class.forName(name);
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                subscriber.bus().bus().get().register(type);
            }
        }
    }

    /** Posts common setup, then key mapping registration, on the mod bus; returns the key mappings registered. */
    public static List<KeyMapping> setUpMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        FMLCommonSetupEvent.dispatch(modBus);
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        modBus.post(keys);
        return keys.registered;
    }

    /**
     * Joins a world with one player of the technique, no screen open. As the host's content it defines a few skills
     * for techniques 2, 9 and 18, gives the Geto player two spirits, and selects the technique's first skill.
     */
    public static ServerPlayer joinWorld(int technique) {
        KeyChangeTechniqueOnKeyPressedProcedure.SKILLS.clear();
        KeyChangeTechniqueOnKeyPressedProcedure.define(2, 5, "jujutsu.technique.infinity", 0, true, false);
        KeyChangeTechniqueOnKeyPressedProcedure.define(2, 6, "jujutsu.technique.blue", 200, false, false);
        KeyChangeTechniqueOnKeyPressedProcedure.define(2, 7, "jujutsu.technique.red", 500, false, false);
        KeyChangeTechniqueOnKeyPressedProcedure.define(2, 15, "jujutsu.technique.purple", 1000, false, false);
        KeyChangeTechniqueOnKeyPressedProcedure.define(2, 20, "jujutsu.technique.unlimited_void", 1250, false, false);
        KeyChangeTechniqueOnKeyPressedProcedure.define(9, 4, "jujutsu.technique.attack7", 50, false, true);
        KeyChangeTechniqueOnKeyPressedProcedure.define(9, 6, "entity.jujutsucraft.garuda", 75, false, false);
        KeyChangeTechniqueOnKeyPressedProcedure.define(9, 10, "effect.star_rage", 0, true, false);
        KeyChangeTechniqueOnKeyPressedProcedure.define(9, 20, "jujutsu.technique.tsukumo_domain", 1250, false, false);
        KeyChangeTechniqueOnKeyPressedProcedure.define(18, 10, "jujutsu.technique.cancel", 0, true, true);
        KeyChangeTechniqueOnKeyPressedProcedure.define(18, 15, "jujutsu.technique.uzumaki", 300, false, false);
        KeyChangeTechniqueOnKeyPressedProcedure.define(18, 17, "jujutsu.technique.geto_set1", 1500, false, false);
        KeyChangeTechniqueOnKeyPressedProcedure.define(18, 20, "entity.jujutsucraft.entity_womb_profusion", 1250, false, false);

        player = new ServerPlayer(new Level());
        JujutsucraftModVariables.PlayerVariables vars = new JujutsucraftModVariables.PlayerVariables();
        vars.PlayerCurseTechnique = technique;
        player.attachCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, vars);
        if (technique == 18) {
            giveSpirit(1, "Fly Head", 2);
            giveSpirit(2, "Grasshopper Curse", 1);
        }
        MC.f_91074_ = new LocalPlayer(new Level(), player);
        MC.f_91080_ = null;
        KeyChangeTechniqueOnKeyPressedProcedure.execute(player.m_9236_(), 0, 0, 0, player);
        return player;
    }

    /** Stores spirit number index in the player's persistent data, as the host's spirit manipulation does. */
    public static void giveSpirit(int index, String name, int count) {
        String key = "data_cursed_spirit_manipulation" + index;
        player.getPersistentData().m_128347_(key, 1);
        player.getPersistentData().m_128359_(key + "_name", name);
        player.getPersistentData().m_128347_(key + "_num", count);
    }

    /** The label a spirit card shows. */
    public static String spiritLabel(int index) {
        String key = "data_cursed_spirit_manipulation" + index;
        return player.getPersistentData().m_128461_(key + "_name") + " \u00d7"
                + Math.round(player.getPersistentData().m_128459_(key + "_num"));
    }

    public static Screen pressWheelKey() {
        MC.pressKey(WHEEL_KEY);
        return MC.f_91080_;
    }

    /** Renders one frame of the open screen, with the mouse in the top-left corner, away from the wheel. */
    public static GuiGraphics renderFrame() {
        GuiGraphics graphics = new GuiGraphics();
        MC.f_91080_.m_88315_(graphics, 0, 0, 0f);
        return graphics;
    }

    /** The name the host gives the player's technique's skill at the slot, or null when there is none. */
    public static String slotName(int slot) {
        KeyChangeTechniqueOnKeyPressedProcedure.Skill skill = KeyChangeTechniqueOnKeyPressedProcedure.SKILLS
                .getOrDefault((int) serverSelection().PlayerCurseTechnique, new TreeMap<>()).get(slot);
        return skill == null ? null : text(skill.key());
    }

    /**
     * Renders a frame, then clicks with the button the middle of the drawn text that reads text, the one farthest from
     * the centre (a slice's label rather than the hub); false when no drawn text reads it.
     */
    public static boolean click(String text, int button) {
        Screen screen = MC.f_91080_;
        float cx = screen.f_96543_ / 2f, cy = screen.f_96544_ / 2f;
        Optional<GuiGraphics.Text> label = renderFrame().drawn.stream().filter(t -> t.text().equals(text))
                .max(Comparator.comparingDouble(t -> Math.hypot(t.x() - cx, t.y() - cy)));
        label.ifPresent(t -> screen.m_6375_(t.x() + MC.f_91062_.m_92895_(text) / 2.0, t.y() + 4, button));
        return label.isPresent();
    }

    public static JujutsucraftModVariables.PlayerVariables serverSelection() {
        return player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
    }

    public static JujutsucraftModVariables.PlayerVariables clientSelection() {
        return MC.f_91074_.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
    }

    public static String describe(JujutsucraftModVariables.PlayerVariables vars) {
        return "slot " + Math.round(vars.PlayerSelectCurseTechnique) + ", " + vars.PlayerSelectCurseTechniqueName
                + ", cost " + Math.round(vars.PlayerSelectCurseTechniqueCost);
    }

    private static String screenName() {
        return MC.f_91080_ == null ? "none" : MC.f_91080_.getClass().getSimpleName();
    }

    private static String text(String key) {
        return Component.m_237115_(key).getString();
    }
}
