// Stand-in for Minecraft 1.20.1's client (not the game's code): the local player, the open screen and key presses.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    /** The game's default window, at GUI scale 1. */
    public static final int WIDTH = 854, HEIGHT = 480;
    private static final Minecraft INSTANCE = new Minecraft();

    /** Null until a world is joined. */
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** Sets the open screen first, then sizes it and runs its init, as the game does. */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, WIDTH, HEIGHT);
    }

    /** Stands for the keyboard handler: a click on each mapping bound to the key, then InputEvent.Key on the game bus. */
    public void pressKey(int key) {
        KeyMapping.click(key);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }
}
