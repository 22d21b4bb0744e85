// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.registries.DeferredRegister: collects suppliers, creates and registers them when the mod bus fires its registry's RegisterEvent.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<?>, Supplier<?>> entries = new LinkedHashMap<>();
    private boolean hooked;
    private boolean done;

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>((ForgeRegistry<B>) registry, modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(ForgeRegistry.of(key), modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (done) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        ResourceLocation id = new ResourceLocation(modid, name);
        for (RegistryObject<?> o : entries.keySet())
            if (o.getId().equals(id)) throw new IllegalArgumentException("Duplicate registration " + name);
        RegistryObject<I> object = new RegistryObject<>(id);
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        if (hooked) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        hooked = true;
        bus.addListener(RegisterEvent.class, this::onRegister);
    }

    @SuppressWarnings("unchecked")
    private void onRegister(RegisterEvent event) {
        if (event.getForgeRegistry() != registry || done) return;
        done = true;
        for (Map.Entry<RegistryObject<?>, Supplier<?>> e : entries.entrySet()) {
            T value = (T) e.getValue().get();
            registry.register(e.getKey().getId(), value);
            e.getKey().bind(value);
        }
    }
}
