/*
 * Does for the client-only events what Port does for the common ones, and hands the mod-bus
 * registration events the layers, key mappings and tooltip factories collected in
 * HudElementRegistry.LAYERS, KeyMappingHelper.KEYS and ClientTooltipComponentCallback.ENTRIES.
 * Each game-bus join runs every registered port listener for its event, while the world-render
 * join filters by stage and the scroll join may cancel. Port calls setup only on the client dist,
 * before the client initializer.
 */
package com.renretra.cleanwise.port;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/** The client half of {@link Port}: the joins of the client-only events and buffered registrations. */
final class PortClient {
	private PortClient() {
	}

	static void setup(IEventBus modBus) {
		IEventBus game = NeoForge.EVENT_BUS;
		game.addListener(RegisterClientCommandsEvent.class, e -> ClientCommandRegistrationCallback.EVENT.all()
				.forEach(l -> l.register(e.getDispatcher(), e.getBuildContext())));
		game.addListener(ItemTooltipEvent.class, e -> ItemTooltipCallback.EVENT.all()
				.forEach(l -> l.getTooltip(e.getItemStack(), e.getContext(), e.getFlags(), e.getToolTip())));
		game.addListener(RenderGuiEvent.Post.class, e -> HudRenderCallback.EVENT.all()
				.forEach(l -> l.onHudRender(e.getGuiGraphics(), e.getPartialTick())));
		game.addListener(RenderLevelStageEvent.class, e -> {
			// Only the AFTER_LEVEL stage reaches WorldRenderEvents.LAST, and every other stage
			// returns here.
			if (e.getStage() != RenderLevelStageEvent.Stage.AFTER_LEVEL) return;
			// One context is built per event and shared by every listener, and its buffer source
			// is the client's shared one from renderBuffers().
			WorldRenderEvents.Context context = new WorldRenderEvents.Context(e.getPoseStack(), e.getCamera(),
					Minecraft.getInstance().renderBuffers().bufferSource());
			WorldRenderEvents.LAST.all().forEach(l -> l.onLast(context));
		});
		// The program has no networking layer, so JOIN's packet sender is null.
		game.addListener(ClientPlayerNetworkEvent.LoggingIn.class, e -> ClientPlayConnectionEvents.JOIN.all()
				.forEach(l -> l.onPlayReady(Minecraft.getInstance().getConnection(), null, Minecraft.getInstance())));
		game.addListener(ClientPlayerNetworkEvent.LoggingOut.class, e -> ClientPlayConnectionEvents.DISCONNECT.all()
				.forEach(l -> l.onPlayDisconnect(Minecraft.getInstance().getConnection(), Minecraft.getInstance())));
		// One listener saying no is enough to keep the hotbar where it is.
		game.addListener(InputEvent.MouseScrollingEvent.class, e -> {
			// Minecraft's player has to be set by the time the wheel turns, because its inventory
			// is read on every scroll.
			Inventory inventory = Minecraft.getInstance().player.getInventory();
			// The vertical delta is cast to int, which truncates toward zero: 1.0 gives 1, -1.0
			// gives -1 and 0.5 gives 0.
			if (ClientHotbarScrollEvents.ALLOW.all().stream().anyMatch(l -> !l.allowScroll(inventory,
					inventory.getSelectedSlot(), (int) e.getScrollDeltaY(), e.getMouseX(), e.getMouseY()))) e.setCanceled(true);
		});
		// Each buffered layer is handed the event itself, so it registers where it asked to go.
		modBus.addListener(RegisterGuiLayersEvent.class, e -> HudElementRegistry.LAYERS.forEach(layer -> layer.accept(e)));
		// Every key mapping collected in KeyMappingHelper.KEYS is registered, in the order it was
		// collected.
		modBus.addListener(RegisterKeyMappingsEvent.class, e -> KeyMappingHelper.KEYS.forEach(e::register));
		modBus.addListener(RegisterClientTooltipComponentFactoriesEvent.class,
				e -> ClientTooltipComponentCallback.ENTRIES.forEach(entry -> register(e, entry)));
	}

	/** Names the entry's type, so that its class and factory meet in one register call. */
	private static <T extends TooltipComponent> void register(RegisterClientTooltipComponentFactoriesEvent e,
			ClientTooltipComponentCallback.Entry<T> entry) {
		e.register(entry.type(), entry.factory());
	}
}
