// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.multiplayer.ClientLevel: the client's view of the server level the player is in (shares its state).
package net.minecraft.client.multiplayer;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public class ClientLevel extends net.minecraft.world.level.Level {
    private final ServerLevel serverLevel;

    /** Internal: a client level sharing the blocks, entities, time and weather of the server level. */
    public ClientLevel(ServerLevel serverLevel) {
        super(serverLevel);
        this.serverLevel = serverLevel;
    }

    /** getSkyDarken: sky brightness 0.2 (night) .. 1.0 (day) from the sun's angle. */
    public float m_104805_(float partialTick) {
        double sun = Math.cos(m_46942_(partialTick) * Math.PI * 2);
        double day = Math.max(0, Math.min(1, sun * 2 + 0.5));
        return (float) (0.2 + 0.8 * day);
    }

    /** Internal: the sky/fog effects registered for this dimension's effects id, or null. */
    public DimensionSpecialEffects specialEffects() {
        return DimensionSpecialEffects.byId(new ResourceLocation(effects()));
    }

    /** Internal: the server level whose state this shares. */
    public ServerLevel serverLevel() {
        return serverLevel;
    }
}
