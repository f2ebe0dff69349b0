// Stand-in for Minecraft 1.20.1's GameRenderer (not the game's code): the renderer is not rebuilt; one shader stands for position+colour.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance();

    public static ShaderInstance m_172811_() {
        return POSITION_COLOR;
    }
}
