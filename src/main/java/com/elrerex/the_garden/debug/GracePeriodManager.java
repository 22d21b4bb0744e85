package com.elrerex.the_garden.debug;

import com.elrerex.the_garden.config.ModConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GracePeriodManager {

    // ===== Внутреннее состояние =====
    private static int remainingTicks = 0;
    private static boolean graceEnabled = true;
    private static boolean debug = false;
    private static boolean initialized = false;

    // ===== Событие: сервер запущен =====
    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        try {
            remainingTicks = ModConfig.SERVER.gracePeriodTicks.get();
            graceEnabled = ModConfig.SERVER.gracePeriodActive.get();
            debug = ModConfig.SERVER.debugMode.get();
        } catch (Exception e) {
            // Если конфиг еще не загружен, используем значения по умолчанию
            remainingTicks = 0;
            graceEnabled = false;
            debug = false;
        }
        initialized = true;
    }

    // ===== Событие: тик уровня =====
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {

        if (!initialized) return; // не работаем до инициализации!

        if (event.phase != TickEvent.Phase.END) return;

        if (!(event.level instanceof ServerLevel level)) return;

        // только overworld
        if (level.m_46472_() != Level.f_46428_) return;

        // в режиме отладки отсчёт приостановлен
        if (debug) return;

        if (!graceEnabled) return;

        if (debug) return;

        // ===== Тик обратного отсчета =====
        if (remainingTicks > 0) {
            remainingTicks--;
        }

        // ===== Когда грейс закончился =====
        if (remainingTicks == 0 && graceEnabled) {

            if (debug) return;

            graceEnabled = false;
            try {
                ModConfig.SERVER.gracePeriodActive.set(false);
                ModConfig.SERVER.gracePeriodTicks.set(0);
            } catch (Exception e) {
                // игнорируем если конфиг еще не готов
            }

            System.out.println("Grace period ended");
        }
    }

    // ===== Сохранение состояния мира =====
    @SubscribeEvent
    public static void onWorldSave(LevelEvent.Save event) {

        if (!(event.getLevel() instanceof ServerLevel level)) return;

        try {
            ModConfig.setGraceTicks(remainingTicks);
        } catch (Exception e) {
            // игнорируем если конфиг не готов
        }
    }

    // ===== Публичные методы =====

    /**
     * Проверяет, работает ли грейс период
     */
    public static boolean isGraceActive() {
        return initialized && graceEnabled && remainingTicks > 0;
    }

    /**
     * Получает оставшееся время грейс периода в тиках
     */
    public static int getRemainingTicks() {
        return Math.max(remainingTicks, 0);
    }

    /**
     * Устанавливает оставшееся время грейс периода
     * КОМАНДА ОБЯЗАТЕЛЬНО ВЫЗОВЕТ ЭТОТ МЕТОД
     */
    public static void setRemainingTicks(int ticks) {
        remainingTicks = Math.max(ticks, 0);
        initialized = true; // помечаем что мы инициализированы
    }

    /**
     * Включает/выключает грейс период
     */
    public static void setGraceEnabled(boolean enabled) {
        graceEnabled = enabled;
    }

    /**
     * Проверяет, включен ли грейс
     */
    public static boolean isGraceEnabled() {
        return graceEnabled;
    }

    /**
     * Устанавливает дебаг режим
     */
    public static void setDebug(boolean value) {
        debug = value;
    }

    /**
     * Получает текущий дебаг режим
     */
    public static boolean isDebug() {
        return debug;
    }
}
