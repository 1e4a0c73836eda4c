package com.renretra.cleanwise.port;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.network.IContainerFactory;

/**
 * Fabric's extended-menu type: a vanilla {@link MenuType} whose screen factory additionally receives a
 * payload decoded from the open-menu packet. {@link #codec} is what {@link ExtendedMenuProvider#open}
 * serialises on the server and the client-side factory below decodes.
 */
public final class ExtendedMenuType<T extends AbstractContainerMenu, D> extends MenuType<T> {
	final StreamCodec<? super RegistryFriendlyByteBuf, D> codec;

	public ExtendedMenuType(ExtendedFactory<T, D> factory, StreamCodec<? super RegistryFriendlyByteBuf, D> codec) {
		// The cast to IContainerFactory lets NeoForge pass the packet buffer, which is decoded
		// before the factory is called. VANILLA_SET makes the menu always enabled.
		super((IContainerFactory<T>) (containerId, inventory, buf) -> factory.create(containerId, inventory, codec.decode(buf)), FeatureFlags.VANILLA_SET);
		this.codec = codec;
	}

	public interface ExtendedFactory<T extends AbstractContainerMenu, D> {
		T create(int containerId, Inventory inventory, D data);
	}
}
