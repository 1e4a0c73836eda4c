package com.renretra.cleanwise.port;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

/**
 * Fabric's extended screen handler factory: on the server, supplies {@link #getScreenOpeningData} which is
 * encoded (by the given {@link ExtendedMenuType}'s codec) into the open-menu packet and decoded on the
 * client to build the menu.
 */
public interface ExtendedMenuProvider<D> extends MenuProvider {
	D getScreenOpeningData(ServerPlayer player);

	static <D> void open(ServerPlayer player, ExtendedMenuProvider<D> provider, ExtendedMenuType<?, D> type) {
		D data = provider.getScreenOpeningData(player);
		// The opening data is computed once, on the server, and encoded with the menu type's
		// codec.
		player.openMenu(provider, buf -> type.codec.encode(buf, data));
	}
}
