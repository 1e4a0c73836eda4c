package com.renretra.cleanwise.port;

/** Mirrors Fabric's ClientModInitializer — entrypoint for client-only setup. */
public interface ClientModInitializer {
	/**
	 * Called once for client-only setup.
	 */
	void onInitializeClient();
}
