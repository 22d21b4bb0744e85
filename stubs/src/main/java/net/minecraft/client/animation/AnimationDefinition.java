// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.animation.AnimationDefinition: a keyframe animation
// (its length, looping and channels by part name are kept; the stand-in animates nothing).
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public record AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, List<AnimationChannel>> boneAnimations) {

    public static class Builder {
        private final float length;
        private boolean looping;
        private final Map<String, List<AnimationChannel>> animations = new LinkedHashMap<>();

        private Builder(float length) {
            this.length = length;
        }

        public static Builder withLength(float length) {
            return new Builder(length);
        }

        public Builder looping() {
            this.looping = true;
            return this;
        }

        public Builder addAnimation(String part, AnimationChannel channel) {
            animations.computeIfAbsent(part, k -> new ArrayList<>()).add(channel);
            return this;
        }

        public AnimationDefinition build() {
            return new AnimationDefinition(length, looping, animations);
        }
    }
}
