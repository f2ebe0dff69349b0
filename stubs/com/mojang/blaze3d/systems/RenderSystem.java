// Stand-in for Minecraft 1.20.1's RenderSystem (not the game's code): the renderer is not rebuilt, so these calls do nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
    public static void enableBlend() {}

    public static void defaultBlendFunc() {}

    public static void setShader(Supplier<ShaderInstance> shader) {}

    public static void disableBlend() {}
}
