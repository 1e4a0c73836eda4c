/*
 * Wires each port event to the NeoForge event that fires it, then starts the mod's initializers.
 * Game events go on NeoForge's global bus and creative-tab building goes on the mod bus. Each join
 * runs every registered port listener in turn, and for the two attack events a result other than
 * PASS cancels the NeoForge event. The initializers run only after every join is in place, so
 * listeners they register are already wired.
 */
package com.renretra.cleanwise.port;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/** Where the Fabric-style events of this package meet the NeoForge events that fire them. */
public final class Port {
	private Port() {
	}

	/** Joins the events, then runs the common initializer and, on the client only, the client one. */
	public static void setup(IEventBus modBus, Dist dist, ModInitializer common, ClientModInitializer client) {
		// Commands, ticks and attacks are game events, so they go on NeoForge's global bus rather
		// than on the mod bus passed in.
		IEventBus game = NeoForge.EVENT_BUS;
		game.addListener(RegisterCommandsEvent.class, e -> CommandRegistrationCallback.EVENT.all()
				.forEach(l -> l.register(e.getDispatcher(), e.getBuildContext(), e.getCommandSelection())));
		// The Post phase is used, so END_SERVER_TICK listeners see the server after the tick has
		// run.
		game.addListener(ServerTickEvent.Post.class, e -> ServerTickEvents.END_SERVER_TICK.all()
				.forEach(l -> l.onEndTick(e.getServer())));
		// As in Fabric, the first listener that does not PASS decides, and the rest are not asked;
		// anyMatch stops there too.
		game.addListener(PlayerInteractEvent.LeftClickBlock.class, e -> {
			if (AttackBlockCallback.EVENT.all().stream().anyMatch(l -> l.interact(e.getEntity(), e.getLevel(),
					e.getHand(), e.getPos(), e.getFace()) != InteractionResult.PASS)) e.setCanceled(true);
		});
		// NeoForge gives no hit result for an attack, so the listeners get null.
		game.addListener(AttackEntityEvent.class, e -> {
			if (AttackEntityCallback.EVENT.all().stream().anyMatch(l -> l.interact(e.getEntity(), e.getEntity().level(),
					InteractionHand.MAIN_HAND, e.getTarget(), null) != InteractionResult.PASS)) e.setCanceled(true);
		});
		// Creative tab contents are built during mod loading, so this join listens on the mod bus.
		modBus.addListener(BuildCreativeModeTabContentsEvent.class, CreativeModeTabEvents::build);
		common.onInitialize();
		if (dist.isClient()) {
			// Only loaded here, so a dedicated server never loads the client classes it names.
			PortClient.setup(modBus);
			client.onInitializeClient();
		}
	}
}
