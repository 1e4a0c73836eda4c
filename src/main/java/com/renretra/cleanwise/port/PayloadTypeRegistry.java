package com.renretra.cleanwise.port;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Mirrors Fabric's PayloadTypeRegistry: buffers play payload types until NeoForge's
 * {@link RegisterPayloadHandlersEvent}, then registers each with a handler that forwards the payload.
 */
public final class PayloadTypeRegistry {
	/**
	 * One shared registry per direction, so both accessors always return the same instance.
	 */
	private static final PayloadTypeRegistry SERVERBOUND = new PayloadTypeRegistry(true);
	private static final PayloadTypeRegistry CLIENTBOUND = new PayloadTypeRegistry(false);
	/**
	 * Both directions share one buffer, replayed in registration order.
	 */
	private static final List<Consumer<PayloadRegistrar>> TYPES = new ArrayList<>();

	private final boolean toServer;

	private PayloadTypeRegistry(boolean toServer) {
		this.toServer = toServer;
	}

	public static PayloadTypeRegistry serverboundPlay() {
		return SERVERBOUND;
	}

	public static PayloadTypeRegistry clientboundPlay() {
		return CLIENTBOUND;
	}

	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
		TYPES.add(r -> {
			if (toServer) {
				// Serverbound payloads are forwarded to ServerPlayNetworking along with their
				// context.
				r.playToServer(type, codec, (payload, ctx) -> ServerPlayNetworking.receive(type, payload, ctx));
			} else {
				// Clientbound payloads are forwarded without the context.
				r.playToClient(type, codec, (payload, ctx) -> Port.clientReceive(type, payload));
			}
		});
	}

	/** NeoForge's play registrar takes no size limit, so {@code maxSize} is ignored. */
	public <T extends CustomPacketPayload> void registerLarge(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, int maxSize) {
		register(type, codec);
	}

	static void register(RegisterPayloadHandlersEvent event) {
		// Protocol version "1", registered as optional.
		PayloadRegistrar r = event.registrar("1").optional();
		TYPES.forEach(t -> t.accept(r));
	}
}
