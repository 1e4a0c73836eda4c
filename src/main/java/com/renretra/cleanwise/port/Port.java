package com.renretra.cleanwise.port;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/** Where the Fabric-style events of this package meet the NeoForge events that fire them. */
public final class Port {
	private Port() {
	}

	/** Joins the events, then runs the common initializer and, on the client only, the client one. */
	public static void setup(IEventBus modBus, Dist dist, ModInitializer common, ClientModInitializer client) {
		IEventBus game = NeoForge.EVENT_BUS;
		game.addListener(RegisterCommandsEvent.class, e -> CommandRegistrationCallback.EVENT.all()
				.forEach(l -> l.register(e.getDispatcher(), e.getBuildContext(), e.getCommandSelection())));
		game.addListener(ServerTickEvent.Post.class, e -> ServerTickEvents.END_SERVER_TICK.all()
				.forEach(l -> l.onEndTick(e.getServer())));
		common.onInitialize();
		if (dist.isClient()) {
			client.onInitializeClient();
		}
	}
}
