// Stand-in for Minecraft 1.20.1's VertexFormat (not the game's code): a format tag and the draw mode the mod uses.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { TRIANGLES }
}
