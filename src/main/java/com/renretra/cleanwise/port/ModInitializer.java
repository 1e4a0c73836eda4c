package com.renretra.cleanwise.port;

/** Mirrors Fabric's ModInitializer — the entrypoint interface for shared (common-side) setup. */
public interface ModInitializer {
	/**
	 * Called once for common setup.
	 */
	void onInitialize();
}
