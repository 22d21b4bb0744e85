/*
 * Answers chat messages on the server with scripted text, teleports, and delayed or immediate
 * DraggerEntity spawns. onChat first scans the sender's level for NEntity instances, and a name
 * match makes the first one found either force dialog or broadcast a line and call m_146870_ on
 * itself, which ends handling. Otherwise, while GracePeriodManager reports no grace period, lore
 * keys are checked before the general triggers. chooseResponse then picks an outcome weighted by
 * the level's resentment. Delayed spawns wait in the shared PENDING list, which onServerTick
 * counts down each server tick.
 */
package com.elrerex.the_garden.events;

import com.elrerex.the_garden.ModEntities;
import com.elrerex.the_garden.blocks.TeleportHandler;
import com.elrerex.the_garden.config.ModConfig;
import com.elrerex.the_garden.debug.GracePeriodManager;
import com.elrerex.the_garden.entity.dragger.DraggerEntity;
import com.elrerex.the_garden.entity.n.NEntity;
import com.elrerex.the_garden.network.NetworkHandler;
import com.elrerex.the_garden.network.PopupPacket;
import com.elrerex.the_garden.world.ModDimensions;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ChatTriggerHandler {

    /**
     * Entries are matched as substrings of the lowercased message, so short entries also fire
     * inside longer words; for example, "god" matches "goddess".
     */
    private static final java.util.List<String> TRIGGERS = java.util.List.of(
            "who are you",
            "what are you",
            "come here",
            "show yourself",
            "fuck",
            "help me",
            "stupid",
            "fuck you",
            "i hate you","i love you","mercy","bitch","dragger","devils","devil","angel","god"
    );

    /**
     * Keys are lowercased at match time and values select a case in handleLoreTrigger, with two
     * keys sharing one action. Map.of has no defined iteration order, so when a message contains
     * several keys it is not fixed which one is handled.
     */
    private static final Map<String, String> LORE_TRIGGERS = Map.of(
            "TheKindMice88", "cemetery",
            "xKingOfEverything32", "pardon",
            "Ult1mateMiner3203", "where",
            "Just_TryingOk404", "textback",
            "xXLov1ngJaneXx", "textback",
            "TrollFaceLOL99", "teleport_random"
    );

    private static final java.util.List<String> REPLIES = java.util.List.of(
            "I am here.",
            "You shouldn't ask that.",
            "I heard you.",
            "You called me.",
            "Not yet.",
            "Soon.",
            "Why did you say that?",
            "I was already watching.",
            "You shouldn't talk to this place.",
            "There is no one here but you."
    );


    /**
     * NONE has no case in onChat's switch, so it does nothing beyond the popup that chooseResponse
     * has already sent.
     */
    private enum ResponseType {
        NONE,
        REPLY,
        WHISPER,
        DELAYED_SPAWN,
        IMMEDIATE_SPAWN
    }

    private static final java.util.List<String> WHISPERS = java.util.List.of(
            "...",
            "why are you doing this",
            "stop",
            "dont",
            "i hate you",
            "i cant forgive you"
    );

    /**
     * One list is shared by every player; onChat appends to it and onServerTick counts entries
     * down and removes them.
     */
    private static final java.util.List<PendingSpawn> PENDING = new java.util.ArrayList<>();

    /**
     * These names are checked before the grace period and lore checks, so they take effect even
     * during a grace period.
     */
    private static final java.util.List<String> NAME_TRIGGERS = java.util.List.of(
            "lucas",
            "roman"
    );

    /**
     * A line is picked by uniform random index and broadcast to every online player under a fixed
     * sender prefix.
     */
    private static final java.util.List<String> ERIC_RESPONSE = java.util.List.of(
            "dont ever say his name",
            "i fucking hate you",
            "let me forget you piece of shit",
            "why cant you listen",
            ".",
            "you need to die",
            "fuck you",
            "im sorry eric"
    );

    private static final java.util.List<String> NATE_RESPONSE = java.util.List.of(
            "dont say my name",
            "i dont like that name",
            "let me die",
            "stop it",
            "i fucking hate you ",
            "forget me",
            "get out of this world"
    );

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        // Lowercasing here makes every later substring check ignore case.
        String msg = event.getMessage().getString().toLowerCase();
        ServerPlayer player = event.getPlayer();
        ServerLevel level = player.m_284548_();

        for (Entity e : level.m_8583_()) {
            if (e instanceof NEntity n) {

                for (String name : NAME_TRIGGERS) {
                    if (msg.contains(name)) {
                        n.forceDialog(player);
                        System.out.println("heyaya");
                        return;
                    }
                }

                // This check is reached only when no name trigger matched. Like the block below,
                // it messages every online player rather than just the sender, then calls
                // m_146870_ on this entity and stops all further handling.
                if (msg.contains("eric")) {
                    MinecraftServer server = level.m_7654_();
                    String response = ERIC_RESPONSE.get(player.m_217043_().m_188503_(ERIC_RESPONSE.size()));

                    for (ServerPlayer target : server.m_6846_().m_11314_()) {
                        target.m_213846_(
                                Component.m_237113_("<xKingOfEverything32> " + response)
                        );
                    }

                    n.m_146870_();
                    return;
                }

                if (msg.contains("nate")) {
                    MinecraftServer server = level.m_7654_();
                    String response = NATE_RESPONSE.get(player.m_217043_().m_188503_(NATE_RESPONSE.size()));

                    for (ServerPlayer target : server.m_6846_().m_11314_()) {
                        target.m_213846_(
                                Component.m_237113_("<xKingOfEverything32> " + response)
                        );
                    }

                    n.m_146870_();
                    return;
                }


            }
        }

        // === ЗАТИШЬЕ ===
        if (GracePeriodManager.isGraceActive()) return;

        // === ЛОР-ТРИГГЕРЫ (только на точное начало или содержание ключа) ===
        for (Map.Entry<String, String> entry : LORE_TRIGGERS.entrySet()) {
            String key = entry.getKey().toLowerCase();
            // A key matches anywhere in the message, and only the first matching key in iteration
            // order is handled.
            if (msg.startsWith(key.toLowerCase()) || msg.contains(key.toLowerCase())) {
                handleLoreTrigger(player, entry.getKey(), entry.getValue());
                return;
            }
        }

        // Only whether some trigger appears matters, not which one or how many.
        boolean triggered = TRIGGERS.stream().anyMatch(msg::contains);

        if (!triggered) return;

        // Calling chooseResponse always sends a popup packet, even when the result is NONE.
        ResponseType response = chooseResponse(player);

        switch (response) {
            case REPLY -> {
                String reply = REPLIES.get(player.m_217043_().m_188503_(REPLIES.size()));
                player.m_213846_(Component.m_237113_(reply));
            }
            case WHISPER -> {
                String text = WHISPERS.get(player.m_217043_().m_188503_(WHISPERS.size()));
                player.m_5661_(Component.m_237113_(text), true);
            }
            case DELAYED_SPAWN -> {
                // The delay is 60 plus a random addition, and it is counted down one tick per
                // server tick in onServerTick.
                int delay = 60 + player.m_217043_().m_188503_(140);
                PENDING.add(new PendingSpawn(player, delay));
                ModConfig.setResentmentIncrease(1.0);
            }
            case IMMEDIATE_SPAWN -> {
                spawnDragger(player);
                ModConfig.setResentmentIncrease(2.3);
            }
        }
    }

    // === Лор-тригеры ===
    private static void handleLoreTrigger(ServerPlayer player, String name, String action) {
        // A player on cooldown gets only "ERR" and returns early, so the resentment call at the
        // end is skipped as well.
        if (TeleportHandler.isOnCooldown(player)) {
            player.m_5661_(Component.m_237113_("ERR"), true);
            return;
        }

        switch (action) {
            case "cemetery" -> {
                // requireNonNull throws if the player has no server. A null level skips the
                // teleport but still reaches the resentment call below.
                ServerLevel level = Objects.requireNonNull(player.m_20194_()).m_129880_(ModDimensions.CEMETERY);
                if (level != null) {
                    TeleportHandler.teleport(player, level, 0, 73, 0);
                    TeleportHandler.startCooldown(player);
                    player.m_5661_(Component.m_237113_("Visit"), true);
                }
            }
            case "pardon" -> {
                ServerLevel level = Objects.requireNonNull(player.m_20194_()).m_129880_(ModDimensions.PARDON);
                if (level != null) {
                    TeleportHandler.teleport(player, level, 0, 43, 0);
                    TeleportHandler.startCooldown(player);
                    player.m_5661_(Component.m_237113_("Forgive"), true);
                }
            }
            case "where" -> {
                ServerLevel level = Objects.requireNonNull(player.m_20194_()).m_129880_(ModDimensions.WHERE);
                if (level != null) {
                    TeleportHandler.teleport(player, level, 0, 74, 0);
                    TeleportHandler.startCooldown(player);
                    player.m_5661_(Component.m_237113_("Memory"), true);
                }
            }
            // This action neither teleports nor starts the cooldown, yet it still sets resentment.
            case "textback" -> {
                player.m_213846_(Component.m_237113_("Dont say their names"));
            }
            case "teleport_random" -> {
                // Each horizontal coordinate shifts by (m_188500_() - 0.5) * 30, so a draw of 0.8
                // moves it +9 blocks. The int casts below truncate toward zero, turning -3.7 into
                // -3.
                double x = player.m_20185_() + (player.m_217043_().m_188500_() - 0.5) * 30;
                double z = player.m_20189_() + (player.m_217043_().m_188500_() - 0.5) * 30;
                int y = player.m_284548_().m_141928_() - 1;
                TeleportHandler.teleport(player, player.m_284548_(), (int)x, y, (int)z);
                TeleportHandler.startCooldown(player);
            }
        }

        // This line is reached after every action, including a teleport skipped for a null level,
        // but never for a player on cooldown.
        ModConfig.setResentmentIncrease(5.0);
    }

    /**
     * The roll falls into cumulative bands that depend on resentment. With resentment 15 and a
     * roll of 0.6, NONE and WHISPER are passed, so the result is REPLY. Below 10, IMMEDIATE_SPAWN
     * is never chosen.
     */
    private static ResponseType chooseResponse(ServerPlayer player) {
        NetworkHandler.sendToPlayer(new PopupPacket(), player);

        int resentment = EventManager.getResentment(player.m_284548_());
        float roll = player.m_217043_().m_188501_();

        // Статистический выбор ответа на чат-триггер
        if (resentment < 10) {
            if (roll < 0.5f) return ChatTriggerHandler.ResponseType.NONE;
            if (roll < 0.75f) return ChatTriggerHandler.ResponseType.WHISPER;
            if (roll < 0.9f) return ChatTriggerHandler.ResponseType.REPLY;
            return ChatTriggerHandler.ResponseType.DELAYED_SPAWN;
        } else if (resentment < 30) {
            if (roll < 0.3f) return ChatTriggerHandler.ResponseType.NONE;
            if (roll < 0.5f) return ChatTriggerHandler.ResponseType.WHISPER;
            if (roll < 0.7f) return ChatTriggerHandler.ResponseType.REPLY;
            if (roll < 0.9f) return ChatTriggerHandler.ResponseType.DELAYED_SPAWN;
            return ChatTriggerHandler.ResponseType.IMMEDIATE_SPAWN;
        } else {
            if (roll < 0.2f) return ChatTriggerHandler.ResponseType.NONE;
            if (roll < 0.4f) return ChatTriggerHandler.ResponseType.WHISPER;
            if (roll < 0.6f) return ChatTriggerHandler.ResponseType.REPLY;
            if (roll < 0.85f) return ChatTriggerHandler.ResponseType.DELAYED_SPAWN;
            return ChatTriggerHandler.ResponseType.IMMEDIATE_SPAWN;
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // An explicit iterator lets finished entries be removed during the loop.
        Iterator<PendingSpawn> iterator = PENDING.iterator();
        while (iterator.hasNext()) {
            PendingSpawn pending = iterator.next();
            pending.ticks--;
            if (pending.ticks <= 0) {
                // The entry is removed even when the player check fails and no spawn happens, so a
                // failed spawn is never retried.
                if (pending.player.m_6084_() && !pending.player.m_9236_().f_46443_) {
                    spawnDragger(pending.player);
                }
                iterator.remove();
            }
        }
    }

    /**
     * Scans downward from startY + 5 to startY - 20, clamped by m_151558_() and m_141937_(), and
     * returns one above the first block that fails m_60795_(). For example, startY 64 with the
     * first such block at 60 gives 61. If every scanned block passes, it returns
     * Integer.MIN_VALUE.
     */
    private static int findGroundY(ServerLevel level, int x, int startY, int z) {
        int max = Math.min(startY + 5, level.m_151558_());
        int min = Math.max(startY - 20, level.m_141937_());
        for (int y = max; y >= min; y--) {
            BlockPos pos = new BlockPos(x, y, z);
            if (!level.m_8055_(pos).m_60795_()) {
                int spawnY = y + 1;
                if (spawnY > startY + 6) {
                    return Integer.MIN_VALUE;
                }
                return spawnY;
            }
        }
        return Integer.MIN_VALUE;
    }


    private static void spawnDragger(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        // A single entity is created and repositioned on each attempt, and it is added to the
        // level only on success.
        DraggerEntity dragger = ModEntities.DRAGGER.get().m_20615_(level);
        if (dragger == null) return;

        if (DraggerEntity.isDimensionDisabled(player.m_9236_().m_46472_())) return;

        // There are at most 20 attempts, each at radius 8 plus a random addition and at a random
        // angle around the player. If all fail, nothing spawns.
        for (int attempt = 0; attempt < 20; attempt++) {
            double radius = 8 + level.f_46441_.m_188503_(20);
            double angle = level.f_46441_.m_188500_() * Math.PI * 2;
            double x = player.m_20185_() + Math.cos(angle) * radius;
            double z = player.m_20189_() + Math.sin(angle) * radius;

            // x and z are floored while the player's y is only cast, so for a negative y the cast
            // truncates toward zero rather than down.
            int y = findGroundY(level, (int) Math.floor(x), (int) player.m_20186_(), (int) Math.floor(z));
            if (y != Integer.MIN_VALUE) {
                dragger.m_7678_(x, y, z, 0, 0);
                // The entity is targeted and added only when m_45756_ accepts its bounding box at
                // the chosen point.
                if (level.m_45756_(dragger, dragger.m_20191_())) {
                    dragger.setTarget(player);
                    level.m_7967_(dragger);
                    return;
                }
            }
        }
    }

    /**
     * ticks is mutable and is decremented in place by onServerTick.
     */
    private static class PendingSpawn {
        ServerPlayer player;
        int ticks;

        PendingSpawn(ServerPlayer player, int ticks) {
            this.player = player;
            this.ticks = ticks;
        }
    }
}
