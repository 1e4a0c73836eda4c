/*
 * Holds the single shared end-of-tick event, and each listener is handed the running server.
 */
package com.renretra.cleanwise.port;

import net.minecraft.server.MinecraftServer;

/** Mirrors Fabric's ServerTickEvents.END_SERVER_TICK; {@link Port} fires it after each server tick. */
public final class ServerTickEvents {
	public static final Event<EndTick> END_SERVER_TICK = new Event<>();

	public interface EndTick {
		void onEndTick(MinecraftServer server);
	}
}
