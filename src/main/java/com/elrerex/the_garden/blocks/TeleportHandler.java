/*
 * Keeps a per-player teleport cooldown in the player's persistent data and moves players across
 * levels in two stages. teleport moves the player at once and records a pending entry in a static
 * map keyed by the player's UUID. onPlayerTick then runs at the end of each server-side player
 * tick: it counts the cooldown down and, after the entry's wait, sets the same position again and
 * clears the entry.
 */
package com.elrerex.the_garden.blocks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TeleportHandler {

    private static class PendingTP {
        ServerLevel level;
        double x, y, z;
        int ticks;
    }

    private static final Map<UUID, PendingTP> pending = new HashMap<>();

    private static final String TP_COOLDOWN_TAG = "the_tp_cd";
    private static final int COOLDOWN_TICKS = 40; // 40 tick = 2 sekunder

    public static boolean isOnCooldown(ServerPlayer player) {
        return player.getPersistentData().m_128451_(TP_COOLDOWN_TAG) > 0;
    }

    public static void startCooldown(ServerPlayer player) {
        player.getPersistentData().m_128405_(TP_COOLDOWN_TAG, COOLDOWN_TICKS);
    }

    public static void tickCooldown(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        int cd = data.m_128451_(TP_COOLDOWN_TAG);
        // Lowers the value by one per call and stops at 0, so 40 calls after startCooldown clear
        // it.
        if (cd > 0) data.m_128405_(TP_COOLDOWN_TAG, cd - 1);
    }

    public static void teleport(ServerPlayer player, ServerLevel target, int x, int y, int z) {
        target.m_46745_(new BlockPos(x, 0, z));
        // Aims at the centre of the block above targetPos: (0, 64, 0) becomes (0.5, 65, 0.5).
        double px = x + 0.5;
        double py = y + 1;
        double pz = z + 0.5;

        player.m_20334_(0,0,0);
        player.f_19789_ = 0;

        player.m_8999_(target, px, py, pz, player.m_146908_(), player.m_146909_());
        PendingTP tp = new PendingTP();
        tp.level = target;
        tp.x = px;
        tp.y = py;
        tp.z = pz;
        tp.ticks = 5;
        // Replaces any earlier pending entry for this player.
        pending.put(player.m_20148_(), tp);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().f_46443_) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        tickCooldown(player);

        PendingTP tp = pending.get(player.m_20148_());
        if (tp == null) return;

        // Kolla dimension korrekt
        if (player.m_284548_() != tp.level) {
            pending.remove(player.m_20148_());
            return;
        }

        // This is a post-decrement: starting from 5, the check returns on five ticks, and the
        // sixth tick in the same level reapplies the position.
        if (tp.ticks-- > 0) return; // behöver vänta fler ticks

        // Klientsynk
        player.m_7678_(tp.x, tp.y, tp.z, player.m_146908_(), player.m_146909_());
        player.f_8906_.m_9774_(tp.x, tp.y, tp.z, player.m_146908_(), player.m_146909_());

        player.m_20334_(0,0,0);
        player.f_19789_ = 0;
        player.f_19864_ = true;

        pending.remove(player.m_20148_());
    }
}
