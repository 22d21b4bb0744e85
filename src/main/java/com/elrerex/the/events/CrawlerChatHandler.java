/*
 * Passes the plain text of each server chat message to every crawlerEntity that m_45976_ finds in
 * the sender's m_20191_() box after m_82400_(50), through each one's answer method.
 */
package com.elrerex.the.events;

import com.elrerex.the_garden.entity.crawler.crawlerEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the")
public class CrawlerChatHandler {

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {

        ServerPlayer player = event.getPlayer();
        ServerLevel level = player.m_284548_();
        String message = event.getMessage().getString();

        level.m_45976_(crawlerEntity.class,
                        player.m_20191_().m_82400_(50))
                .forEach(crawler -> crawler.answer(player, message));
    }
}
