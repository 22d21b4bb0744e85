package com.elrerex.the_garden;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.Test;

class MixinConfigTest {

    @Test
    void everyMixinIsListedInTheConfigThatModsTomlNames() throws Exception {
        // Runs without InGameTest: it needs only the mod to be listed, not a running game.
        assertTrue(ModList.get().getModContainerById("the_garden").isPresent());
        String toml = new String(getClass().getResourceAsStream("/META-INF/mods.toml").readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(toml.contains("config=\"the_garden.mixins.json\""));

        JsonObject config = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/the_garden.mixins.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        String pkg = config.get("package").getAsString();
        List<String> listed = new ArrayList<>();
        config.getAsJsonArray("mixins").forEach(e -> listed.add(e.getAsString()));
        config.getAsJsonArray("client").forEach(e -> listed.add(e.getAsString()));

        TreeSet<String> compiled = new TreeSet<>();
        File dir = new File(getClass().getResource("/" + pkg.replace('.', '/')).toURI());
        // Compiled mixins are the classes in the package folder ending in "Mixin", plus every
        // class in its access subfolder, named as the JSON names them relative to "package".
        for (File f : dir.listFiles()) if (f.getName().endsWith("Mixin.class")) compiled.add(f.getName().replace(".class", ""));
        for (File f : new File(dir, "access").listFiles()) compiled.add("access." + f.getName().replace(".class", ""));
        // Loading without initialising only proves each name resolves to a class; no static code
        // runs.
        for (String name : compiled) Class.forName(pkg + "." + name, false, getClass().getClassLoader());
        // Compared as sets, so order and duplicates in the JSON do not count. A mixin missing from
        // either side, in "mixins" or "client", fails.
        assertEquals(compiled, new TreeSet<>(listed));
    }
}
