/*
 * Lets a player holding a silver, bronze or wooden cross remove one nearby listed mod mob per
 * server tick, then puts the cross on cooldown and wears it down. Every player tick goes to
 * onPlayerTick, which finds the held cross and scans a box around the player. For each entity it
 * asks getTargetPower for a damage value, and entities not listed in TARGETS are skipped. The
 * first listed entity reached ends the scan, whether the random roll succeeds or fails. On success
 * the handler spawns smoke, spawns a sign for the stalker mob, discards the entity and damages the
 * cross.
 */
package com.elrerex.the_garden.events;

import com.elrerex.the_garden.ModEntities;
import com.elrerex.the_garden.items.Cross;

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

@Mod.EventBusSubscriber(modid = "the_garden")
public class CrossHandler {

    private static final Random RANDOM = new Random();

    /**
     * Maps each targetable entity type to the durability damage the cross takes when it removes
     * that mob; for example a crawler costs 60 points.
     */
    private static final Map<RegistryObject<? extends EntityType<?>>, Integer> TARGETS = new HashMap<>();

    static {
        TARGETS.put(ModEntities.HELPME_MOB, 20);
        TARGETS.put(ModEntities.STALKER_MOB, 30);
        TARGETS.put(ModEntities.CRAWLER, 60);
        TARGETS.put(ModEntities.INVISSTALKER, 1);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        // The handler runs only in the END phase, so each tick is handled once.
        if (event.phase != TickEvent.Phase.END) return;
        // Checking for a server player keeps all of this off the client side.
        if (!(event.player instanceof ServerPlayer player)) return;
        if (!(player.level() instanceof ServerLevel level)) return;

        // These stay as EMPTY and null when neither hand holds a cross, and the isEmpty check
        // further down then exits.
        ItemStack stack = ItemStack.EMPTY;
        InteractionHand hand = null;

        /* =========================
           CERCA CROCE
        ========================= */

        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();

        // The main hand is checked first, so a cross in the main hand wins over one in the off
        // hand.
        if (mainHand.is(Cross.SILVER_CROSS.get())
                || mainHand.is(Cross.BRONZE_CROSS.get())
                || mainHand.is(Cross.WOOD_CROSS.get())) {

            stack = mainHand;
            hand = InteractionHand.MAIN_HAND;

        } else if (offHand.is(Cross.SILVER_CROSS.get())
                || offHand.is(Cross.BRONZE_CROSS.get())
                || offHand.is(Cross.WOOD_CROSS.get())) {

            stack = offHand;
            hand = InteractionHand.OFF_HAND;
        }

        if (stack.isEmpty()) return;
        // The cooldown is per item, so it is shared by every stack of the same cross type.
        if (player.getCooldowns().isOnCooldown(stack.getItem())) return;

        boolean isSilver = stack.is(Cross.SILVER_CROSS.get());
        boolean isBronze = stack.is(Cross.BRONZE_CROSS.get());
        boolean isWooden = stack.is(Cross.WOOD_CROSS.get());

        // The player's box is grown by 6 blocks in each direction, and getEntities leaves out the
        // player.
        AABB box = player.getBoundingBox().inflate(6);
        List<Entity> entities = level.getEntities(player, box);

        for (Entity entity : entities) {

            Integer power = getTargetPower(entity);
            if (power == null) continue;

            /* =========================
               PROBABILITÀ
            ========================= */

            float successChance = 1.0f;

            // nextFloat returns a value in [0, 1), so silver never fails, bronze fails about 30%
            // of the time and wood fails about 65% of the time.
            if (isSilver) successChance = 1.00f;
            else if (isBronze) successChance = 0.70f;
            else if (isWooden) successChance = 0.35f;

            /* =========================
               COOLDOWN SPECIFICO
            ========================= */

            int cooldown = 160;

            if (isSilver) cooldown = 120;   // 6 sec
            else if (isBronze) cooldown = 100; // 5 sec
            else if (isWooden) cooldown = 30;  // 1.5 sec

            // A failed roll still starts the cooldown, and the break means no other nearby entity
            // gets a roll on this tick.
            if (RANDOM.nextFloat() > successChance) {
                player.getCooldowns().addCooldown(stack.getItem(), cooldown);
                break;
            }

            // Smoke and the sign both use the entity's position, so they are placed before the
            // entity is discarded.
            spawnExorcismParticles(level, entity);

            /* =========================
               HATE SIGN STALKER
            ========================= */

            if (ModEntities.STALKER_MOB.isPresent()
                    && entity.getType() == ModEntities.STALKER_MOB.get()) {
                spawnHateSign(level, entity);
            }

            entity.discard();

            player.getCooldowns().addCooldown(stack.getItem(), cooldown);

            // The lambda needs an effectively final variable, and hand is assigned more than once
            // above, so it is copied here.
            final InteractionHand finalHand = hand;
            // The damage is the mob's power from TARGETS, and the callback plays the break effect
            // for the hand that held the cross.
            stack.hurtAndBreak(power, player, p -> p.broadcastBreakEvent(finalHand));

            // Only one mob is removed per activation, and the cooldown then blocks further uses.
            break;
        }
    }

    /**
     * Sends 40 single smoke particles from the entity's vertical midpoint.
     */
    private static void spawnExorcismParticles(ServerLevel level, Entity entity) {

        double x = entity.getX();
        double y = entity.getY() + entity.getBbHeight() * 0.5D;
        double z = entity.getZ();

        int count = 40;

        for (int i = 0; i < count; i++) {

            // Horizontal values fall in [-0.6, 0.6) and vertical ones in [-0.2, 0.6), and they are
            // passed as the offset arguments with speed 0.
            double vx = (RANDOM.nextDouble() - 0.5D) * 1.2D;
            double vy = (RANDOM.nextDouble() * 0.8D) - 0.2D;
            double vz = (RANDOM.nextDouble() - 0.5D) * 1.2D;

            level.sendParticles(
                    ParticleTypes.SMOKE,
                    x,
                    y,
                    z,
                    1,
                    vx,
                    vy,
                    vz,
                    0.0D
            );
        }
    }

    private static void spawnHateSign(ServerLevel level, Entity entity) {

        // The standing sign is placed at the entity's feet, or one block higher if that block is
        // occupied, and nothing is placed if both are blocked.
        BlockPos pos = BlockPos.containing(entity.getX(), entity.getY(), entity.getZ());

        if (!level.getBlockState(pos).canBeReplaced()) {
            pos = pos.above();
        }
        if (!level.getBlockState(pos).canBeReplaced()) return;

        BlockState state = Blocks.OAK_SIGN.defaultBlockState();

        // Rotazione random del cartello
        int rotation = RANDOM.nextInt(16);

        // A standing sign has 16 rotation steps, so nextInt(16) covers them all.
        state = state.setValue(StandingSignBlock.ROTATION, rotation);

        // Flag 3 triggers neighbour updates and also sends the change to clients.
        level.setBlock(pos, state, 3);

        BlockEntity be = level.getBlockEntity(pos);

        if (be instanceof SignBlockEntity sign) {

            SignText text = sign.getFrontText()
                    .setMessage(0, Component.literal("i hate you"))
                    .setMessage(1, Component.empty())
                    .setMessage(2, Component.empty())
                    .setMessage(3, Component.empty());

            // The true argument writes the text to the front face, and setChanged marks the block
            // entity so the text is saved.
            sign.setText(text, true);
            sign.setChanged();
        }
    }

    /**
     * Returns null when the entity's type is not a listed target, or when a listed registry object
     * is not present.
     */
    private static Integer getTargetPower(Entity entity) {
        for (Map.Entry<RegistryObject<? extends EntityType<?>>, Integer> entry : TARGETS.entrySet()) {
            if (entry.getKey().isPresent() && entity.getType() == entry.getKey().get()) {
                return entry.getValue();
            }
        }
        return null;
    }
}
