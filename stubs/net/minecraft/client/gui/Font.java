// Stand-in for Minecraft 1.20.1's Font (not the game's code): a fixed width for every character.
package net.minecraft.client.gui;

public class Font {
    public static final int CHAR_WIDTH = 6;

    public int m_92895_(String text) {
        return text.length() * CHAR_WIDTH;
    }
}
