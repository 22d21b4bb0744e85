// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.fml.ModList: the loaded mods, read from the META-INF/mods.toml files on the classpath.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Optional;

import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public class ModList {
    private static ModList instance;
    private final List<ModContainer> mods = new ArrayList<>();

    private ModList() {
        try {
            Enumeration<URL> files = ModList.class.getClassLoader().getResources("META-INF/mods.toml");
            for (URL url : Collections.list(files)) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    Object list = new TomlParser().parse(reader).get("mods");
                    if (!(list instanceof List<?> entries)) continue;
                    for (Object entry : entries) {
                        if (!(entry instanceof Config c)) continue;
                        String id = c.get("modId");
                        mods.add(new ModContainer(new ModInfo(id, c.getOrElse("displayName", id),
                                c.getOrElse("version", "1"), c.getOrElse("description", "").strip())));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read META-INF/mods.toml", e);
        }
    }

    public static synchronized ModList get() {
        if (instance == null) instance = new ModList();
        return instance;
    }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return mods.stream().filter(m -> m.getModInfo().getModId().equals(modId)).findFirst();
    }

    /** Internal: every mod found, in classpath order. */
    public List<ModContainer> mods() {
        return mods;
    }
}
