/*
 * Collects pairs of a tooltip data class and a factory turning such data into a client tooltip
 * component, only storing them in registration order.
 */
package com.renretra.cleanwise.port;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

/** Mirrors Fabric's TooltipComponentCallback event; {@link #register} buffers the entries for later use. */
public final class ClientTooltipComponentCallback {
	record Entry<T extends TooltipComponent>(Class<T> type, Function<T, ? extends ClientTooltipComponent> factory) {
	}

	/**
	 * Shared mutable list in order of registration; duplicates of a class are kept as separate
	 * entries.
	 */
	static final List<Entry<?>> ENTRIES = new ArrayList<>();

	public static <T extends TooltipComponent> void register(Class<T> type, Function<T, ? extends ClientTooltipComponent> factory) {
		ENTRIES.add(new Entry<>(type, factory));
	}
}
