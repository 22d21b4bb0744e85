// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.animation.AnimationDefinition: a keyframe animation (only its length is kept; nothing is animated).
package net.minecraft.client.animation;

public class AnimationDefinition {
    private final float lengthSeconds;

    /** Internal. */
    public AnimationDefinition(float lengthSeconds) {
        this.lengthSeconds = lengthSeconds;
    }

    /** Internal. */
    public float lengthSeconds() {
        return lengthSeconds;
    }
}
