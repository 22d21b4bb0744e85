// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.animation.AnimationChannel: what a part's keyframes move.
package net.minecraft.client.animation;

public record AnimationChannel(Targets target, Keyframe... keyframes) {

    public enum Targets { POSITION, ROTATION, SCALE }

    public enum Interpolations { LINEAR, CATMULLROM }
}
