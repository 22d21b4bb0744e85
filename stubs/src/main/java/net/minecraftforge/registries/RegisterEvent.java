// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.registries.RegisterEvent: fired on the mod bus once per registry; DeferredRegisters fill it.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public ForgeRegistry<?> getForgeRegistry() {
        return registry;
    }
}
