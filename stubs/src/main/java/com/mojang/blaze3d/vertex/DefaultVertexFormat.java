// Stand-in (plain) for Minecraft 1.20.1 com.mojang.blaze3d.vertex.DefaultVertexFormat: the vertex format constants the mod names.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /** position + texture */
    public static final VertexFormat f_85817_ = new VertexFormat("position_tex");
}
