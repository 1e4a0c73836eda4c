/*
 * Holds one event whose listeners answer whether a hotbar scroll is allowed.
 */
package com.renretra.cleanwise.port;

import net.minecraft.world.entity.player.Inventory;

/** Mirrors Fabric's ClientHotbarScrollEvents.ALLOW. */
public final class ClientHotbarScrollEvents {
	public static final Event<Allow> ALLOW = new Event<>();

	public interface Allow {
		boolean allowScroll(Inventory inventory, int slot, int scrollY, double mouseX, double mouseY);
	}
}
