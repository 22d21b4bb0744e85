/*
 * Moves a server-side player out of the PITS dimension to THE_GARDEN once they reach y -30 or
 * lower. The check runs at the END phase of each player tick.
 */
package com.elrerex.the.events;

import com.elrerex.the.world.GardenDimension;
import com.elrerex.the.world.PitsDimension;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the")
public class FallTeleportHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        if (level.m_46472_() == PitsDimension.PITS && player.m_20186_() <= -30) {
            ServerLevel gardenLevel = player.f_8924_.m_129880_(GardenDimension.THE_GARDEN);
            // If the garden level is not available, nothing happens and the player stays where
            // they are.
            if (gardenLevel == null) return;

            BlockPos spawnPos = gardenLevel.m_220360_();

            // Adding 0.5 centres the player on the spawn block, and +1 puts them one block higher,
            // e.g. spawn (10, 70, -4) becomes (10.5, 71, -3.5). The player's current m_146908_ and
            // m_146909_ values are kept.
            player.m_8999_(gardenLevel,
                    spawnPos.m_123341_() + 0.5, spawnPos.m_123342_() + 1, spawnPos.m_123343_() + 0.5,
                    player.m_146908_(), player.m_146909_());

            player.f_19789_ = 0;
        }
    }
}
