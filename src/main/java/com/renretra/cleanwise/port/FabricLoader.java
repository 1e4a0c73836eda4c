/*
 * Hands out one shared instance whose config directory is FML's, so code written against Fabric's
 * loader finds its files under NeoForge.
 */
package com.renretra.cleanwise.port;

import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;

/** Mirrors the part of Fabric's FabricLoader this mod uses: where config files live. */
public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	/** FML's config folder. */
	public Path getConfigDir() {
		return FMLPaths.CONFIGDIR.get();
	}
}
