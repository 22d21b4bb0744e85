/*
 * Sends server-side players who drop below a height limit in one mod dimension into another mod
 * dimension, checked at the end of every player tick. A player in CEMETERY at y -30 or lower goes
 * to THE_GARDEN's shared spawn, and a player in WHERE at y 30 or lower goes to PARDON.
 */
package com.elrerex.the_garden.events;

import com.elrerex.the_garden.world.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_garden")
public class FallTeleportHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        if (!(player.level() instanceof ServerLevel level)) return;

        if (level.dimension() == ModDimensions.CEMETERY) {

            if (player.getY() <= -30.0D) {

                ServerLevel targetLevel = player.server.getLevel(ModDimensions.THE_GARDEN);
                // The handler exits without teleporting if the target dimension is not loaded on
                // this server.
                if (targetLevel == null) return;

                BlockPos pos = targetLevel.getSharedSpawnPos();

                // The +0.5 offsets centre the player on the spawn block, and the +1 places them
                // one block above it.
                player.teleportTo(
                        targetLevel,
                        pos.getX() + 0.5D,
                        pos.getY() + 1,
                        pos.getZ() + 0.5D,
                        player.getYRot(),
                        player.getXRot()
                );

                // reset fall distance
                player.fallDistance = 0f;
            }
        }

        else if (level.dimension() == ModDimensions.WHERE) {

            if (player.getY() <= 30.0D) {

                ServerLevel targetLevel = player.server.getLevel(ModDimensions.PARDON);
                if (targetLevel == null) return;

                // Horizontal coordinates are scaled by 4 and the height is fixed at 43, so x = 100
                // becomes x = 400.
                player.teleportTo(
                        targetLevel,
                        player.getX() * 4D,
                        43.0D,
                        player.getZ() * 4D,
                        player.getYRot(),
                        player.getXRot()
                );

                // reset fall distance
                player.fallDistance = 0f;
            }
        }
    }
}
