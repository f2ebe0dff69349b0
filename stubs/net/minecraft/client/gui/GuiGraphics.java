// Stand-in for Minecraft 1.20.1's GuiGraphics (not the game's code): the renderer is not rebuilt; it keeps the text drawn
// in a frame with its place on the screen, and drops the fills.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Vector3f;

public class GuiGraphics {
    /** A piece of text drawn in this frame, at its top-left corner on the screen. */
    public record Text(String text, float x, float y) {}

    public final List<Text> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        Vector3f at = pose.m_85850_().m_252922_().transformPosition(new Vector3f(x, y, 0));
        drawn.add(new Text(text, at.x, at.y));
        return x + font.m_92895_(text);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        m_280056_(font, text, x - font.m_92895_(text) / 2, y, color, true);
    }
}
