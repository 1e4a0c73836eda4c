package com.renretra.cleanwise.port;

import com.renretra.cleanwise.Cleanwise;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/** The NeoForge mod entry point; hands the common initializer to {@link Port#setup}. */
@Mod("cleanwise")
public final class Entry {
	public Entry(IEventBus modBus, Dist dist) {
		// The second initializer is empty; there is no client-side setup to run.
		Port.setup(modBus, dist, () -> new Cleanwise().onInitialize(), () -> {
		});
	}
}
