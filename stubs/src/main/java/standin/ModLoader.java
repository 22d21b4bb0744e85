// Stand-in (launcher) for what Forge's mod loader does to start a mod: finds the @Mod class and the @Mod.EventBusSubscriber
// classes among the mod's own classes, registers them, constructs the mod and fires the loading events on the mod bus.
package standin;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /** The package holding the mod's own classes (nothing of the stand-in is scanned). */
    private static final String MOD_PACKAGE = "com.elrerex";

    private static boolean loaded;
    private static String modId;
    private static Object mod;
    private static final List<String> SUBSCRIBERS = new ArrayList<>();
    private static final Map<String, List<String>> REGISTERED = new LinkedHashMap<>();

    private ModLoader() {}

    /** Loads the mod once: subscribers, the @Mod instance, registries, attributes, model layers, renderers, dimension effects. */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        List<Class<?>> classes = modClasses();
        Class<?> modClass = null;
        for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class)) { modClass = c; break; }
        if (modClass == null) throw new IllegalStateException("No @Mod class found in package " + MOD_PACKAGE);
        modId = modClass.getAnnotation(Mod.class).value();

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Subscribers are registered before the mod is constructed, while Forge builds the @Mod
        // instance first and registers them afterwards.
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null) continue;
            if (!sub.modid().isEmpty() && !sub.modid().equals(modId)) continue;
            // Only subscribers for the client dist are registered, because a client is always
            // assumed; Forge checks each subscriber against the dist actually running.
            if (!Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
            boolean onModBus = sub.bus() == Mod.EventBusSubscriber.Bus.MOD;
            (onModBus ? modBus : MinecraftForge.EVENT_BUS).register(c);
            SUBSCRIBERS.add(c.getName() + (onModBus ? " (mod bus)" : " (forge bus)"));
        }

        try {
            mod = modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new IllegalStateException("Cannot construct the mod class " + modClass.getName() + ": " + cause, cause);
        }

        for (ForgeRegistry<?> registry : ForgeRegistry.inLoadOrder()) {
            modBus.post(new RegisterEvent(registry));
            List<String> ids = new ArrayList<>();
            for (ResourceLocation id : registry.getKeys()) if (id.getNamespace().equals(modId)) ids.add(id.toString());
            if (!ids.isEmpty()) REGISTERED.put(registry.getRegistryName().toString(), ids);
        }

        // No common or client setup events are posted, though Forge posts both on the mod bus
        // while loading.
        EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
        modBus.post(attributes);
        record("attributes", attributes.attributes().keySet());

        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        record("model layers", layers.layers().keySet());

        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        record("entity renderers", renderers.renderers().keySet());

        RegisterDimensionSpecialEffectsEvent effects = new RegisterDimensionSpecialEffectsEvent();
        modBus.post(effects);
        record("dimension effects", effects.effects().keySet());

        for (Map.Entry<ModConfig.Type, ForgeConfigSpec> config : ModLoadingContext.get().configs().entrySet())
            record("config " + config.getKey().name().toLowerCase(), config.getValue().values());
    }

    private static void record(String what, java.util.Collection<?> items) {
        List<String> lines = new ArrayList<>();
        for (Object o : items) lines.add(String.valueOf(o));
        if (!lines.isEmpty()) REGISTERED.put(what, lines);
    }

    /** The constructed @Mod instance (null before load). */
    public static Object mod() {
        return mod;
    }

    /** The @Mod.EventBusSubscriber classes registered, with their bus. */
    public static List<String> subscribers() {
        return Collections.unmodifiableList(SUBSCRIBERS);
    }

    /** What the mod registered: registry name (or "attributes", "entity renderers", "model layers", "dimension effects", "config ...") to entries. */
    public static Map<String, List<String>> registered() {
        return Collections.unmodifiableMap(REGISTERED);
    }

    /** The mod's classes, found as .class files under the mod package in classpath directories and jars; loaded without initializing. */
    private static List<Class<?>> modClasses() {
        String dir = MOD_PACKAGE.replace('.', '/');
        TreeSet<String> names = new TreeSet<>();
        ClassLoader loader = ModLoader.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources(dir))) {
                if (url.getProtocol().equals("file")) {
                    Path root = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.walk(root)) {
                        files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(
                                MOD_PACKAGE + "." + root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "")));
                    }
                } else if (url.getProtocol().equals("jar")) {
                    try (JarFile jar = new JarFile(((JarURLConnection) url.openConnection()).getJarFileURL().toURI().getPath())) {
                        for (JarEntry e : Collections.list(jar.entries()))
                            if (e.getName().startsWith(dir + "/") && e.getName().endsWith(".class"))
                                names.add(e.getName().replace('/', '.').replaceAll("\\.class$", ""));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot list the mod's classes", e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith("package-info") || name.endsWith("module-info")) continue;
            try {
                classes.add(Class.forName(name, false, loader));
            } catch (ClassNotFoundException | LinkageError e) {
                System.err.println("[ModLoader] skipping " + name + ": " + e);
            }
        }
        return classes;
    }
}
