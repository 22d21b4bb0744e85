/*
 * Lets a player holding a silver, bronze or wooden cross remove nearby entities of the types
 * listed in TARGETS. On each server-side player tick at END, onPlayerTick takes a cross from the
 * main hand, or else the off hand. It returns early when m_41519_ holds for that item on the
 * player's m_36335_. It then walks the entities in the player's box grown by m_82400_(6). The
 * first listed type found triggers one roll against the cross's chance: a failure only sets a
 * 200-tick cooldown. A success emits particles, places a sign for STALKER_MOB, calls m_146870_,
 * sets the cooldown and calls m_41622_ with that type's power.
 */
package com.elrerex.the.events;

import com.elrerex.the.ModEntities;
import com.elrerex.the.items.Cross;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "the")
public class CrossHandler {

    private static final Random RANDOM = new Random();

    /**
     * Maps each targeted type to the value passed to m_41622_ when that type is removed.
     */
    private static final Map<RegistryObject<? extends EntityType<?>>, Integer> TARGETS = new HashMap<>();

    static {
        TARGETS.put(ModEntities.HELPME_MOB, 20);
        TARGETS.put(ModEntities.STALKER_MOB, 30);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        ItemStack stack = ItemStack.f_41583_;
        InteractionHand hand = null;

        // The main hand is checked first, so a cross held there wins over one in the off hand.
        ItemStack main = player.m_21205_();
        if (main.m_150930_(Cross.SILVER_CROSS.get()) ||
                main.m_150930_(Cross.BRONZE_CROSS.get()) ||
                main.m_150930_(Cross.WOOD_CROSS.get())) {
            stack = main;
            hand = InteractionHand.MAIN_HAND;
        } else {
            ItemStack off = player.m_21206_();
            if (off.m_150930_(Cross.SILVER_CROSS.get()) ||
                    off.m_150930_(Cross.BRONZE_CROSS.get()) ||
                    off.m_150930_(Cross.WOOD_CROSS.get())) {
                stack = off;
                hand = InteractionHand.OFF_HAND;
            }
        }

        if (stack.m_41619_()) return;

        if (player.m_36335_().m_41519_(stack.m_41720_())) return;

        // Silver keeps 1.0, bronze gets 0.60 and wooden 0.20; the 1.0F default above already
        // matches silver.
        boolean isSilver = stack.m_150930_(Cross.SILVER_CROSS.get());
        boolean isBronze = stack.m_150930_(Cross.BRONZE_CROSS.get());
        boolean isWooden = stack.m_150930_(Cross.WOOD_CROSS.get());

        AABB box = player.m_20191_().m_82400_(6);
        List<Entity> entities = level.m_45933_(player, box);

        for (Entity entity : entities) {
            Integer power = getTargetPower(entity);
            if (power == null) continue;

            float successChance = 1.0F;

            if (isSilver) {
                successChance = 1.0F;
            } else if (isBronze) {
                successChance = 0.60F;
            } else if (isWooden) {
                successChance = 0.20F;
            }

            int cooldown = 200;

            // nextFloat lies in [0,1), so silver never fails, while for bronze a roll of 0.75
            // fails and 0.42 succeeds. A failure returns at once, so no other entity is tried this
            // tick.
            if (RANDOM.nextFloat() > successChance) {
                player.m_36335_().m_41524_(stack.m_41720_(), cooldown);
                return;
            }

            spawnExorcismParticles(level, entity);

            if (ModEntities.STALKER_MOB.isPresent() &&
                    entity.m_6095_() == ModEntities.STALKER_MOB.get()) {
                spawnHateSign(level, entity);
            }

            entity.m_146870_();

            player.m_36335_().m_41524_(stack.m_41720_(), cooldown);

            // Copied into an effectively final local because hand is reassigned above, and the
            // lambda can only capture effectively final variables.
            InteractionHand finalHand = hand;
            stack.m_41622_(power, player, p -> p.m_21190_(finalHand));
            // Stops after one success, so a single tick removes at most one entity.
            break;
        }
    }

    /**
     * Emits 40 particles at the entity's mid-height, each given a random vector: x and z in [-0.6,
     * 0.6) and y in [-0.2, 0.6). Each vector is passed to m_8767_ with a count of 1 and a final
     * 0.0.
     */
    private static void spawnExorcismParticles(ServerLevel level, Entity entity) {

        double x = entity.m_20185_();
        double y = entity.m_20186_() + entity.m_20206_() * 0.5;
        double z = entity.m_20189_();

        int count = 40;

        for (int i = 0; i < count; i++) {

            double vx = (RANDOM.nextDouble() - 0.5) * 1.2;
            double vy = (RANDOM.nextDouble()) * 0.8 - 0.2;
            double vz = (RANDOM.nextDouble() - 0.5) * 1.2;

            level.m_8767_(
                    ParticleTypes.f_123762_,
                    x, y, z,
                    1,
                    vx, vy, vz,
                    0.0
            );
        }
    }

    /**
     * Tries the entity's block position, then the one above it, and places the sign only where
     * m_247087_ holds; otherwise it places nothing.
     */
    private static void spawnHateSign(ServerLevel level, Entity entity) {

        BlockPos pos = BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());

        if (!level.m_8055_(pos).m_247087_()) {
            pos = pos.m_7494_();
        }
        if (!level.m_8055_(pos).m_247087_()) return;

        BlockState state = Blocks.f_50095_.m_49966_();
        // nextInt(16) yields 0 to 15, the sixteen values written into the f_56987_ property.
        int rotation = RANDOM.nextInt(16);
        state = state.m_61124_(StandingSignBlock.f_56987_, rotation);

        level.m_7731_(pos, state, 3);

        BlockEntity be = level.m_7702_(pos);

        if (be instanceof SignBlockEntity sign) {
            SignText text = sign.m_277142_()
                    .m_276913_(0, Component.m_237113_("i hate you"))
                    .m_276913_(1, Component.m_237119_())
                    .m_276913_(2, Component.m_237119_())
                    .m_276913_(3, Component.m_237119_());
            sign.m_276956_(text, true);

            sign.m_6596_();
        }
    }

    /**
     * Scans TARGETS and returns the value of the first present entry whose type equals the
     * entity's. It returns null when none match, which makes the caller skip that entity.
     */
    private static Integer getTargetPower(Entity entity) {

        for (Map.Entry<RegistryObject<? extends EntityType<?>>, Integer> entry : TARGETS.entrySet()) {

            if (entry.getKey().isPresent() &&
                    entity.m_6095_() == entry.getKey().get()) {

                return entry.getValue();
            }
        }

        return null;
    }
}
