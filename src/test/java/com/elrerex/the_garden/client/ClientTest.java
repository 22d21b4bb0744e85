package com.elrerex.the_garden.client;

import static org.junit.jupiter.api.Assertions.*;

import com.elrerex.the_garden.ModEntities;
import com.elrerex.the_garden.client.overlay.CrawlerOverlay;
import com.elrerex.the_garden.client.safemode.SafeModeWorldWarning;
import com.elrerex.the_garden.client.screens.ClassicIngameMenu;
import com.elrerex.the_garden.client.screens.ClassicWorldScreen;
import com.elrerex.the_garden.client.screens.FakeCrashScreen;
import com.elrerex.the_garden.config.ModConfig;
import com.elrerex.the_garden.network.NetworkHandler;
import com.elrerex.the_garden.network.PopupPacket;
import com.elrerex.the_garden.network.packets.ClientSettingsPacket;
import com.elrerex.the_garden.network.packets.ForceKickPacket;
import com.elrerex.the_garden.network.packets.RunPacket;
import com.elrerex.the_garden.network.packets.SetFpsPacket;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import standin.Console;
import standin.Game;
import standin.ModLoader;

// Each test class runs in its own JVM (see pom.xml), so this game starts from the first login; the kick ends it.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClientTest {

    /**
     * The tests share this client, and each one reads the screen it shows.
     */
    private static final Minecraft MC = Minecraft.m_91087_();

    @BeforeAll
    static void start() {
        // The class comment says each test class runs in its own JVM, so the game starts here with
        // no login yet.
        Game.start();
    }

    private static String render() throws CommandSyntaxException {
        return String.join("\n", Console.run("render"));
    }

    /**
     * Orders are 1 to 5, not file order; packetsChangeTheClient runs last because it stops the
     * client.
     */
    @Test
    @Order(1)
    void disclaimerOpensOnTheFirstLoginOnly() throws CommandSyntaxException {
        assertInstanceOf(DisclaimerScreen.class, MC.f_91080_);
        Console.run("click I Understand");
        assertNull(MC.f_91080_);
        // A second login event must not bring the disclaimer back.
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(Game.player()));
        assertNull(MC.f_91080_);
    }

    @Test
    @Order(2)
    void classicScreensReplaceThePauseAndWorldScreens() throws CommandSyntaxException {
        // Close any open screen first, so esc opens the pause menu.
        MC.m_91152_(null);
        Console.run("esc");
        assertInstanceOf(ClassicIngameMenu.class, MC.f_91080_);
        Console.run("click Back to Game");
        assertNull(MC.f_91080_);
        Console.run("esc");
        Console.run("click Save and Quit to Title");
        assertInstanceOf(TitleScreen.class, MC.f_91080_);

        Console.run("click Singleplayer");
        // The safe-mode warning comes only on the first press; the second press goes straight to
        // the classic world screen.
        assertInstanceOf(SafeModeWorldWarning.class, MC.f_91080_);
        Console.run("click Continue");
        assertInstanceOf(ClassicWorldScreen.class, MC.f_91080_);
        Console.run("click Cancel");
        assertInstanceOf(TitleScreen.class, MC.f_91080_);
        Console.run("click Singleplayer");
        assertInstanceOf(ClassicWorldScreen.class, MC.f_91080_);
        Console.run("click Play Selected World");
        assertNull(MC.f_91080_);
    }

    @Test
    @Order(3)
    void hudDrawsTheModsBarsAndOverlays() throws CommandSyntaxException {
        MC.m_91152_(null);
        // Half the usual 300 air, so an air bar would show if it were still drawn.
        Game.player().setAirSupply(150);
        String frame = render();
        assertTrue(frame.contains("Minecraft Beta 1.7.0_2"), frame);
        assertFalse(frame.contains("hud armor_level") || frame.contains("hud air_level"), frame);
        assertTrue(frame.contains("blit minecraft:textures/gui/icons.png"), frame);
        assertFalse(frame.contains("crawler.png") || frame.contains("fear.png") || frame.contains("'RUN'"), frame);

        // Turns off the version text, so the next frame must lack it.
        ModConfig.SERVER.versionText.set(false);
        NetworkHandler.sendOverlay(Game.player(), true);
        NetworkHandler.sendToPlayer(new PopupPacket(), Game.player());
        // The RUN message lasts 40 ticks; the Game.tick(40) below lets it run out.
        NetworkHandler.sendToPlayer(new RunPacket(RunPacket.Mode.RUN, 40, 0.0f), Game.player());
        frame = render();
        assertFalse(frame.contains("Minecraft Beta 1.7.0_2"), frame);
        assertTrue(frame.contains("the_garden:textures/screens/crawler.png"), frame);
        assertTrue(frame.contains("the_garden:textures/screens/fear.png"), frame);
        assertTrue(frame.contains("'RUN'"), frame);

        NetworkHandler.sendOverlay(Game.player(), false);
        Game.tick(40);
        frame = render();
        assertFalse(frame.contains("crawler.png") || frame.contains("fear.png"), frame);
        // Restores the setting and the air so later tests render the usual HUD.
        ModConfig.SERVER.versionText.set(true);
        Game.player().setAirSupply(300);
    }

    @Test
    @Order(5)
    void packetsChangeTheClient() throws CommandSyntaxException {
        // The asserted 90 and 1.0 come from this packet, the 45 from the one after it.
        NetworkHandler.sendToPlayer(new ClientSettingsPacket(30, 90, null, null, 1), Game.player());
        NetworkHandler.sendToPlayer(new SetFpsPacket(45), Game.player());
        assertEquals(45, MC.f_91066_.m_232035_().get());
        assertEquals(90, MC.f_91066_.m_231837_().get());
        assertEquals(1.0, MC.f_91066_.m_231927_().get());

        // With crashing off, the kick shows a fake crash screen that esc cannot close; after 5
        // ticks it gives way to the title screen and the client keeps running.
        ModConfig.setCanCrash(false);
        NetworkHandler.sendToPlayer(new ForceKickPacket("RUN FASTER", 5), Game.player());
        assertInstanceOf(FakeCrashScreen.class, MC.f_91080_);
        assertTrue(MC.describeScreen().contains("RUN FASTER"));
        Console.run("esc");
        assertInstanceOf(FakeCrashScreen.class, MC.f_91080_);
        Game.tick(6);
        assertInstanceOf(TitleScreen.class, MC.f_91080_);
        assertFalse(MC.isStopped());

        // With crashing on, the same kick stops the client, so no test can follow this one.
        ModConfig.setCanCrash(true);
        NetworkHandler.sendToPlayer(new ForceKickPacket("RUN FASTER", 5), Game.player());
        Game.tick(6);
        assertTrue(MC.isStopped());
    }

    @Test
    @Order(4)
    void renderersModelsAndDimensionEffectsAreRegistered() throws CommandSyntaxException {
        // One renderer for each of the nine creatures listed below.
        assertEquals(9, ModLoader.registered().get("entity renderers").size());
        assertEquals(4, ModLoader.registered().get("model layers").size());
        MC.m_91152_(null);
        for (EntityType<?> type : List.of(ModEntities.STALKER_MOB.get(), ModEntities.HELPME_MOB.get(), ModEntities.CRAWLER.get(),
                ModEntities.INVISSTALKER.get(), ModEntities.DRAGGER.get(), ModEntities.HUMAN.get(), ModEntities.N.get(),
                ModEntities.I.get(), ModEntities.SAINT.get())) {
            Entity e = type.m_20615_(Game.player().m_284548_());
            e.m_7678_(3, 64, 3, 0, 0);
            Game.player().m_284548_().m_7967_(e);
            String frame = render();
            // The entity is removed before the assert, so a failing type does not stay in the
            // world for the next one.
            e.m_146870_();
            assertTrue(frame.contains("entity " + ForgeRegistries.ENTITY_TYPES.getKey(type)) && !frame.contains("failed"), frame);
        }
        Console.run("tp the_garden:the_garden 0 64 0");
        // The tick lets the dimension change take effect before the frame is rendered.
        Game.tick();
        assertTrue(render().contains("fog the_garden:garden: colour"));
        Console.run("tp the_garden:cemetery 0 64 0");
        Game.tick();
        assertTrue(render().contains("fog the_garden:darkness: colour 0.05, 0.05, 0.05, thick"));
    }
}
