// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.Minecraft: the client: current screen, options, player, level, font, window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

public class Minecraft {
    private static Minecraft instance;

    /** player */
    public Player f_91074_;
    /** level */
    public ClientLevel f_91073_;
    /** screen */
    public Screen f_91080_;
    /** font */
    public final Font f_91062_ = new Font();
    /** options */
    public final Options f_91066_ = new Options();
    private final Window window = new Window(854, 480, 2);
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private ClientPacketListener connection;
    private boolean stopped;

    /** getInstance */
    public static Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }

    /** getBlockRenderer */
    public BlockRenderDispatcher m_91289_() {
        return blockRenderer;
    }

    /** getConnection: null when not in a world. */
    public ClientPacketListener m_91403_() {
        return connection;
    }

    /** Runs the task at once (there is one thread). */
    public void execute(Runnable task) {
        task.run();
    }

    /** setScreen: Forge's ScreenEvent.Opening may cancel or replace the new screen; null closes (title screen when not in a world). */
    public void m_91152_(Screen screen) {
        // A dead player gets no death screen here, unlike Minecraft, which shows one (or respawns)
        // when a screen closes in a world.
        if (screen == null && f_91073_ == null) screen = new TitleScreen();
        if (screen != null) {
            ScreenEvent.Opening event = new ScreenEvent.Opening(f_91080_, screen);
            if (MinecraftForge.EVENT_BUS.post(event)) return;
            screen = event.getNewScreen();
        }
        Screen old = f_91080_;
        // No ScreenEvent.Closing is posted here, whereas Forge posts it before removed().
        if (old != null && old != screen) old.m_7861_();
        f_91080_ = screen;
        if (screen == null) {
            if (old != null) standin.Game.log("screen closed");
            return;
        }
        screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        standin.Game.log("screen " + screen.getClass().getSimpleName() + " \"" + screen.title().getString() + "\"");
    }

    /** stop */
    public void m_91395_() {
        if (!stopped) standin.Game.log("game closed");
        stopped = true;
    }

    /** close */
    public void close() {
        m_91395_();
    }

    /** Internal: true once the game was asked to stop. */
    public boolean isStopped() {
        return stopped;
    }

    /** Internal: the client enters the player's world (the screen is closed). */
    public void joinWorld(ServerPlayer player) {
        f_91074_ = player;
        f_91073_ = new ClientLevel((ServerLevel) player.m_9236_());
        connection = new ClientPacketListener(this);
        m_91152_(null);
    }

    /** Internal: the client leaves the world and shows the title screen. */
    public void disconnect() {
        f_91074_ = null;
        f_91073_ = null;
        connection = null;
        standin.Game.log("disconnected to title screen");
        m_91152_(new TitleScreen());
    }

    /** Internal: one client tick: follows the player into another dimension. */
    public void tickClient() {
        if (f_91074_ != null && (f_91073_ == null || f_91073_.serverLevel() != f_91074_.m_9236_()))
            f_91073_ = new ClientLevel((ServerLevel) f_91074_.m_9236_());
    }

    /** Internal: Escape closes the open screen (if it allows) or opens the pause menu in game. */
    public void pressEscape() {
        if (f_91080_ != null) {
            if (f_91080_.m_6913_()) f_91080_.m_7379_();
        } else if (f_91073_ != null) {
            m_91152_(new PauseScreen(true));
        }
    }

    /** Internal: presses the first visible active button whose text equals (else contains) the text. */
    public boolean clickButton(String text) {
        if (f_91080_ == null) return false;
        Button match = null;
        for (AbstractWidget widget : f_91080_.widgets()) {
            if (!(widget instanceof Button button) || !button.visible || !button.f_93623_) continue;
            String message = button.m_6035_().getString();
            if (message.equalsIgnoreCase(text)) {
                match = button;
                break;
            }
            if (match == null && message.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) match = button;
        }
        if (match == null) return false;
        match.m_5691_();
        return true;
    }

    /** Internal: the open screen's title, the texts it draws and its buttons. */
    public String describeScreen() {
        if (f_91080_ == null) return "no screen open";
        GuiGraphics graphics = new GuiGraphics(window.m_85445_(), window.m_85446_());
        f_91080_.m_88315_(graphics, -1, -1, 0);
        StringBuilder out = new StringBuilder("screen " + f_91080_.getClass().getSimpleName() + " \"" + f_91080_.title().getString() + "\"");
        for (String text : graphics.texts()) out.append("\n  text: ").append(text);
        for (AbstractWidget widget : f_91080_.widgets()) {
            if (!widget.visible) continue;
            out.append("\n  ").append(widget instanceof Button ? "button" : "widget").append(" [").append(widget.m_6035_().getString()).append("]");
            if (!widget.f_93623_) out.append(" (inactive)");
        }
        return out.toString();
    }

    /** Internal: one frame: the entities near the player through their renderers, the HUD with Forge's GUI events, then the open screen. */
    public List<String> renderFrame() {
        GuiGraphics graphics = new GuiGraphics(window.m_85445_(), window.m_85446_());
        if (f_91073_ != null && f_91074_ != null) {
            renderEntities(graphics);
            renderFog(graphics);
            if (!MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics, 0))) {
                for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
                    if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(graphics, overlay))) continue;
                    if (!f_91066_.f_92062_) graphics.note("hud " + overlay.name().toLowerCase(Locale.ROOT));
                    MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, overlay));
                }
                MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics, 0));
            }
        }
        if (f_91080_ != null) f_91080_.m_88315_(graphics, -1, -1, 0);
        List<String> lines = new ArrayList<>(graphics.lines());
        if (lines.isEmpty()) lines.add("nothing drawn");
        return lines;
    }

    /** The dimension's fog as its registered effects give it (colour at the current sun brightness). */
    private void renderFog(GuiGraphics graphics) {
        DimensionSpecialEffects effects = f_91073_.specialEffects();
        if (effects == null) return;
        float sun = (f_91073_.m_104805_(0) - 0.2f) / 0.8f;
        Vec3 fog = effects.m_5927_(new Vec3(1, 1, 1), sun);
        boolean foggy = effects.m_5781_((int) Math.floor(f_91074_.m_20185_()), (int) Math.floor(f_91074_.m_20189_()));
        graphics.note(String.format(Locale.ROOT, "fog %s: colour %.2f, %.2f, %.2f%s", f_91073_.effects(),
                fog.f_82479_, fog.f_82480_, fog.f_82481_, foggy ? ", thick" : ""));
    }

    /** Renders each entity within 64 blocks of the player with its registered renderer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void renderEntities(GuiGraphics graphics) {
        for (Entity entity : new ArrayList<>(f_91073_.entities())) {
            if (entity == f_91074_) continue;
            double dx = entity.m_20185_() - f_91074_.m_20185_(), dy = entity.m_20186_() - f_91074_.m_20186_(), dz = entity.m_20189_() - f_91074_.m_20189_();
            if (dx * dx + dy * dy + dz * dz > 64 * 64) continue;
            EntityRenderer renderer = EntityRenderers.rendererFor(entity.getType());
            if (renderer == null) continue;
            String what = "entity " + ForgeRegistries.ENTITY_TYPES.getKey(entity.getType())
                    + String.format(Locale.ROOT, " at %.1f, %.1f, %.1f", entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            try {
                PoseStack poseStack = new PoseStack();
                List<RenderType> drawn = new ArrayList<>();
                renderer.m_7392_(entity, 0, 0, poseStack, type -> {
                    drawn.add(type);
                    return VertexConsumer.NONE;
                }, 0xF000F0);
                ResourceLocation texture = renderer.m_5478_(entity);
                graphics.note(what + ": " + renderer.getClass().getSimpleName() + " texture " + (texture == null ? "none" : texture)
                        + (drawn.isEmpty() ? ", not drawn" : ""));
            } catch (RuntimeException e) {
                graphics.note(what + ": " + renderer.getClass().getSimpleName() + " failed: " + e);
            }
        }
    }
}
