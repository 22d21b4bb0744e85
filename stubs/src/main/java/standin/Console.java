// Stand-in launcher: the console's actions (the player's input), shared by Launcher and the tests.
package standin;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class Console {

    private Console() {}

    /** Runs one console line and returns what changed. */
    public static List<String> run(String line) throws CommandSyntaxException {
        ServerPlayer player = Game.player();
        String before = where(player);
        String[] words = line.strip().split("\\s+");
        List<String> out = new ArrayList<>();
        switch (words[0].toLowerCase(Locale.ROOT)) {
            case "help" -> out.add("lines: <chat text>, /<command>, tick [n], tp [dimension] <x> <y> <z>, setblock <x> <y> <z> <block id>, "
                    + "give <item id>, summon <entity id> <x> <y> <z>, look <x> <y> <z>, attack, sleep, esc, click <button text>, "
                    + "screen, render, status, save, quit");
            case "tick" -> Game.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "tp" -> teleport(player, words);
            case "setblock" -> level(player).m_7731_(pos(words, 1), block(words[4]).m_49966_(), 3);
            case "give" -> player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item(words[1])));
            case "summon" -> summon(player, words);
            case "look" -> look(player, new Vec3(number(words[1]), number(words[2]), number(words[3])));
            case "attack" -> attack(player);
            case "sleep" -> MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(player, player.m_20183_()));
            case "esc" -> Game.client().pressEscape();
            case "click" -> {
                if (!Game.client().clickButton(line.strip().substring(5).strip())) out.add("no such button");
            }
            case "screen" -> out.add(Game.client().describeScreen());
            case "render" -> out.addAll(Game.client().renderFrame());
            case "status" -> out.addAll(status());
            case "save" -> {
                for (ServerLevel level : Game.server().levels()) MinecraftForge.EVENT_BUS.post(new LevelEvent.Save(level));
            }
            default -> {
                if (line.startsWith("/")) Game.command(line.substring(1));
                else Game.chat(line);
            }
        }
        List<String> changed = Game.drainLog();
        String after = where(player);
        if (!after.equals(before)) changed.add("player now " + after);
        changed.addAll(out);
        return changed;
    }

    /** The player (dimension, position, health, effects, held item) and the entities near it. */
    public static List<String> status() {
        ServerPlayer player = Game.player();
        List<String> out = new ArrayList<>();
        out.add("player " + where(player) + ", health " + player.m_21223_() + "/" + player.m_21233_()
                + ", effects " + player.m_21220_() + ", holding " + player.m_21205_());
        AABB around = player.m_20191_().m_82400_(32);
        for (Entity e : level(player).m_45933_(player, around)) {
            out.add("  " + EntityType.m_20613_(e.m_6095_()) + " at " + round(e.m_20182_())
                    + (e instanceof net.minecraft.world.entity.LivingEntity l ? ", health " + l.m_21223_() : "")
                    + (e.m_20145_() ? ", invisible" : ""));
        }
        return out;
    }

    private static String where(ServerPlayer player) {
        return "in " + level(player).m_46472_().m_135782_() + " at " + round(player.m_20182_());
    }

    private static String round(Vec3 v) {
        return String.format(Locale.ROOT, "%.1f, %.1f, %.1f", v.f_82479_, v.f_82480_, v.f_82481_);
    }

    private static ServerLevel level(ServerPlayer player) {
        return player.m_284548_();
    }

    private static void teleport(ServerPlayer player, String[] words) {
        if (words.length == 5) {
            ResourceLocation id = new ResourceLocation(words[1]);
            ServerLevel target = Game.server().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, id));
            if (target == null) throw new IllegalArgumentException("no dimension " + id);
            player.m_8999_(target, number(words[2]), number(words[3]), number(words[4]), player.m_146908_(), player.m_146909_());
        } else {
            player.m_6021_(number(words[1]), number(words[2]), number(words[3]));
        }
    }

    private static void summon(ServerPlayer player, String[] words) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(words[1]));
        if (type == null) throw new IllegalArgumentException("no entity " + words[1]);
        Entity e = type.m_20615_(level(player));
        e.m_7678_(number(words[2]), number(words[3]), number(words[4]), 0, 0);
        level(player).m_7967_(e);
    }

    /** Turns the player to face a point. */
    public static void look(ServerPlayer player, Vec3 target) {
        Vec3 eye = player.m_146892_();
        double dx = target.f_82479_ - eye.f_82479_, dy = target.f_82480_ - eye.f_82480_, dz = target.f_82481_ - eye.f_82481_;
        player.m_146922_((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90));
        player.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }

    /** The player hits the nearest living entity in its line of view within 6 blocks. */
    private static void attack(ServerPlayer player) {
        Vec3 eye = player.m_146892_();
        Vec3 view = player.m_20154_();
        Entity best = null;
        double bestDistance = 6;
        for (Entity e : level(player).m_45933_(player, player.m_20191_().m_82400_(6))) {
            Vec3 to = e.m_20182_().m_82520_(0, e.m_20206_() / 2, 0).m_82546_(eye);
            double along = to.m_82526_(view);
            if (along > 0 && along < bestDistance && to.m_82546_(view.m_82490_(along)).m_82553_() < 1.0) {
                best = e;
                bestDistance = along;
            }
        }
        if (best == null) throw new IllegalArgumentException("nothing to attack");
        player.m_5706_(best);
    }

    private static Block block(String id) {
        Block b = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
        if (b == null) throw new IllegalArgumentException("no block " + id);
        return b;
    }

    private static Item item(String id) {
        Item i = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (i == null) throw new IllegalArgumentException("no item " + id);
        return i;
    }

    private static BlockPos pos(String[] words, int from) {
        return new BlockPos((int) Math.floor(number(words[from])), (int) Math.floor(number(words[from + 1])), (int) Math.floor(number(words[from + 2])));
    }

    private static double number(String word) {
        return Double.parseDouble(word);
    }
}
