// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.entity.player.Player: name, message log, held items, cooldowns.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    /** The players' entity type (players are not made from it). */
    public static final EntityType<Player> TYPE =
            EntityType.Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6f, 1.8f).m_20712_("minecraft:player");

    private final GameProfile profile;
    private final List<String> messages = new ArrayList<>();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;

    protected Player(Level level, String name) {
        super(TYPE, level);
        profile = new GameProfile(m_20148_(), name);
    }

    public GameProfile m_36316_() { return profile; }

    @Override
    public Component m_7755_() { return Component.m_237113_(profile.getName()); }

    /**
     * Fixed at standing height, while Minecraft lowers a player's eyes when crouching or swimming.
     */
    @Override
    public float m_20192_() { return 1.62f; }

    @Override
    public SoundSource m_5720_() { return SoundSource.PLAYERS; }

    /** playSound: heard by everyone but this player (whose own client plays it). */
    @Override
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!m_20067_()) m_9236_().m_5594_(this, m_20183_(), sound, m_5720_(), volume, pitch);
    }

    /**
     * Always false here, while Minecraft's players in spectator mode are spectators.
     */
    public boolean m_5833_() { return false; }

    // ---- messages ----

    /** sendSystemMessage: recorded in the message log. */
    public void m_213846_(Component message) {
        messages.add(message.getString());
        standin.Game.log("message: " + message.getString());
    }

    /** displayClientMessage: recorded in the message log; action-bar lines prefixed "[action bar] ". */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(actionBar ? "[action bar] " + message.getString() : message.getString());
        standin.Game.log((actionBar ? "action bar: " : "message: ") + message.getString());
    }

    public List<String> messageLog() { return messages; }

    // ---- items ----

    public ItemStack m_21205_() { return mainHand; }

    public ItemStack m_21206_() { return offHand; }

    public ItemStack getMainHandItem() { return mainHand; }

    public ItemStack getOffhandItem() { return offHand; }

    /** setItemInHand. */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public ItemCooldowns getCooldowns() { return cooldowns; }

    public ItemCooldowns m_36335_() { return cooldowns; }

    /** attack: the player hits the entity with its hand, one point of player-attack damage. */
    public void m_5706_(Entity target) { target.m_6469_(m_269291_().m_269075_(this), 1.0f); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
    }

    /** The player's account: name and id. */
    public static final class GameProfile {
        private final UUID id;
        private final String name;

        public GameProfile(UUID id, String name) {
            this.id = id;
            this.name = name;
        }

        public UUID getId() { return id; }

        public String getName() { return name; }
    }
}
