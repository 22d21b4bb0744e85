// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.server.MinecraftServer: the integrated server with the overworld and one level per data/<ns>/dimension/<name>.json found on the classpath.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class MinecraftServer {
    private static final Pattern DIMENSION_FILE = Pattern.compile("data/([^/]+)/dimension/([^/]+)\\.json");

    /** Internal: ticks run so far (the game loop counts them). */
    public int tickCount;
    /** Internal: the world seed. */
    public final long seed = 0L;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final StructureTemplateManager structureManager = new StructureTemplateManager();

    public MinecraftServer() {
        Blocks.f_50016_.m_49966_(); // the vanilla blocks are registered before anyone looks one up
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, "minecraft:overworld"));
        for (String file : findDimensionFiles()) {
            Matcher m = DIMENSION_FILE.matcher(file);
            if (!m.matches()) continue;
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(m.group(1), m.group(2)));
            levels.putIfAbsent(key, new ServerLevel(this, key, effectsOf(file)));
        }
    }

    /** Internal: the levels, overworld first. */
    public Collection<ServerLevel> levels() {
        return levels.values();
    }

    /** getLevel */
    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        return m_129880_(key);
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** getStructureManager */
    public StructureTemplateManager m_236738_() {
        return structureManager;
    }

    /** The dimension type's "effects" id ("minecraft:overworld" when not found). */
    private static String effectsOf(String dimensionFile) {
        try {
            JsonObject dim = readJson(dimensionFile);
            String type = dim != null && dim.has("type") ? dim.get("type").getAsString() : null;
            if (type == null) return "minecraft:overworld";
            ResourceLocation t = new ResourceLocation(type);
            JsonObject dimType = readJson("data/" + t.getNamespace() + "/dimension_type/" + t.getPath() + ".json");
            return dimType != null && dimType.has("effects") ? dimType.get("effects").getAsString() : "minecraft:overworld";
        } catch (RuntimeException e) {
            return "minecraft:overworld";
        }
    }

    private static JsonObject readJson(String resource) {
        InputStream in = MinecraftServer.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) return null;
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            return null;
        }
    }

    /** Every data/<ns>/dimension/<name>.json on the classpath (directories and jars), sorted. */
    private static Collection<String> findDimensionFiles() {
        TreeSet<String> found = new TreeSet<>();
        try {
            Enumeration<URL> roots = MinecraftServer.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("file")) {
                    Path data = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.walk(data, 3)) {
                        files.forEach(p -> {
                            String rel = "data/" + data.relativize(p).toString().replace('\\', '/');
                            if (DIMENSION_FILE.matcher(rel).matches()) found.add(rel);
                        });
                    }
                } else if (url.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (DIMENSION_FILE.matcher(name).matches()) found.add(name);
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot list the dimension files", e);
        }
        return found;
    }
}
