package com.renretra.cleanwise.port;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

/** Mirrors Fabric's KeyMappingHelper; {@link #registerKeyMapping} buffers the key mapping for later registration. */
public final class KeyMappingHelper {
	static final List<KeyMapping> KEYS = new ArrayList<>();

	/**
	 * Returns the same key so callers can keep it while registration waits.
	 */
	public static KeyMapping registerKeyMapping(KeyMapping key) {
		KEYS.add(key);
		return key;
	}
}
