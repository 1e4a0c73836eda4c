// Stand-in for the host (NeoForge).
package net.neoforged.neoforge.client.event;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.neoforged.bus.api.Event;

public class RegisterClientTooltipComponentFactoriesEvent extends Event {
    private final Map<Class<?>, Object> factories;

    public RegisterClientTooltipComponentFactoriesEvent(Map<Class<?>, Object> factories) {
        this.factories = factories;
    }

    public <T extends TooltipComponent> void register(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
        factories.put(type, factory);
    }
}
