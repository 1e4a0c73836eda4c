/*
 * Declares two listener shapes, for a client connection becoming ready and for disconnecting, each
 * with its own shared event.
 */
package com.renretra.cleanwise.port;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

/** Mirrors Fabric's ClientPlayConnectionEvents (JOIN + DISCONNECT). */
public final class ClientPlayConnectionEvents {
	/**
	 * Listeners for the ready moment; sender is untyped here.
	 */
	public static final Event<Join> JOIN = new Event<>();
	/**
	 * A separate event, so join and disconnect listeners never mix.
	 */
	public static final Event<Disconnect> DISCONNECT = new Event<>();

	public interface Join {
		void onPlayReady(ClientPacketListener handler, Object sender, Minecraft minecraft);
	}

	public interface Disconnect {
		void onPlayDisconnect(ClientPacketListener handler, Minecraft minecraft);
	}
}
