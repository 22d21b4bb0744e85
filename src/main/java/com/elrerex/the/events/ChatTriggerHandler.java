/*
 * Queues a delayed DraggerEntity spawn near any player whose chat message contains one of a fixed
 * set of phrases. onChat adds a PendingSpawn with an 80-tick countdown to the shared static
 * PENDING list. Once per server tick, onServerTick counts each entry down and, when it reaches
 * zero, calls spawnDragger and drops the entry. spawnDragger tries random points around the
 * player, using findGroundY to choose a height. Chat is ignored while GracePeriodManager reports
 * an active grace period.
 */
package com.elrerex.the.events;

import com.elrerex.the.ModEntities;
import com.elrerex.the.debug.GracePeriodManager;
import com.elrerex.the.entity.dragger.DraggerEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the")
public class ChatTriggerHandler {

    /**
     * Matching is by substring on the lowercased message, so "god" also fires inside "good", and
     * one message can match several phrases.
     */
    private static final List<String> TRIGGERS = List.of(
            "who are you", "what are you", "come here", "show yourself",
            "fuck", "help me", "stupid", "fuck you", "i hate you", "i love you", "mercy", "bitch", "dragger", "devils", "devil", "angel", "god"
    );

    /**
     * Both handlers use this list, and every entry is removed once its countdown reaches zero,
     * whether or not a spawn happens.
     */
    private static final List<PendingSpawn> PENDING = new ArrayList<>();

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        if (GracePeriodManager.isGraceActive()) return;

        String msg = event.getMessage().getString().toLowerCase();
        ServerPlayer player = event.getPlayer();

        // The break means one message queues at most one spawn, even when several phrases match.
        for (String trigger : TRIGGERS) {
            if (msg.contains(trigger)) {
                PENDING.add(new PendingSpawn(player, 80));
                break;
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Acting only in the END phase makes each countdown drop by exactly one per server tick,
        // so 80 gives about four seconds at 20 ticks per second.
        if (event.phase != TickEvent.Phase.END) return;

        Iterator<PendingSpawn> it = PENDING.iterator();
        while (it.hasNext()) {
            PendingSpawn p = it.next();
            p.ticks--;
            if (p.ticks <= 0) {
                // If either check fails, the entry is still removed below, so that spawn is
                // dropped rather than retried.
                if (p.player.m_6084_() && !p.player.m_9236_().f_46443_) {
                    spawnDragger(p.player);
                }
                it.remove();
            }
        }
    }

    /**
     * Scans downward from startY+5 to startY-20, clamped to the bounds given by m_151558_ and
     * m_141937_. It returns one above the first block whose state fails m_60795_, for example
     * startY 64 with a hit at 60 gives 61. It returns Integer.MIN_VALUE when no such block is
     * found.
     */
    private static int findGroundY(ServerLevel level, int x, int startY, int z) {

        int maxY = Math.min(startY + 5, level.m_151558_());
        int minY = Math.max(startY - 20, level.m_141937_());

        for (int y = maxY; y >= minY; y--) {
            BlockPos pos = new BlockPos(x, y, z);

            if (!level.m_8055_(pos).m_60795_()) {

                int spawnY = y + 1;
                if (spawnY <= startY + 6) {
                    return spawnY;
                }

                return Integer.MIN_VALUE;
            }
        }

        return Integer.MIN_VALUE;
    }

    private static void spawnDragger(ServerPlayer player) {

        ServerLevel level = player.m_284548_();

        DraggerEntity dragger = ModEntities.DRAGGER.get().m_20615_(level);
        if (dragger == null) return;

        if (DraggerEntity.isDimensionDisabled(player.m_9236_().m_46472_())) return;

        // The same entity instance is moved on each of up to 20 attempts and is only added to the
        // level on success. If every attempt fails, nothing spawns.
        for (int i = 0; i < 20; i++) {

            double radius = 8 + level.f_46441_.m_188503_(20);
            double angle = level.f_46441_.m_188500_() * Math.PI * 2;

            double x = player.m_20185_() + Math.cos(angle) * radius;
            double z = player.m_20189_() + Math.sin(angle) * radius;

            int groundY = findGroundY(level, (int) Math.floor(x), (int) player.m_20186_(), (int) Math.floor(z));
            if (groundY == Integer.MIN_VALUE) continue;

            dragger.m_7678_(x, groundY, z, 0, 0);

            // The target is set and the entity added only when m_45756_ accepts its bounding box
            // at the chosen point; otherwise the next random point is tried.
            if (level.m_45756_(dragger, dragger.m_20191_())) {

                dragger.setTarget(player);
                level.m_7967_(dragger);
                return;
            }
        }
    }

    private static class PendingSpawn {

        ServerPlayer player;
        int ticks;

        PendingSpawn(ServerPlayer player, int ticks) {
            this.player = player;
            this.ticks = ticks;
        }
    }
}
