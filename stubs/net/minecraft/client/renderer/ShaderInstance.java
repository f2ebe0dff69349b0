// Stand-in for Minecraft 1.20.1's ShaderInstance (not the game's code): the renderer is not rebuilt.
package net.minecraft.client.renderer;

public class ShaderInstance {}
