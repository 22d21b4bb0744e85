// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.model.geom.builders.CubeDeformation: how much a cube is grown.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
