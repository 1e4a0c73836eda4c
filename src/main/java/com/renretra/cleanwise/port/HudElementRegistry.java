package com.renretra.cleanwise.port;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.GuiLayer;

/**
 * Mirrors Fabric's HudElementRegistry on NeoForge's GUI layer system: {@link #addLast} registers above
 * every layer, {@link #attachElementBefore}/{@link #attachElementAfter} register relative to a named
 * vanilla layer id. The registrations are buffered for a later {@link RegisterGuiLayersEvent}.
 */
public final class HudElementRegistry {
	/**
	 * Buffered in call order and replayed against the GUI layer event.
	 */
	static final List<Consumer<RegisterGuiLayersEvent>> LAYERS = new ArrayList<>();

	public static void addLast(Identifier id, GuiLayer element) {
		// Registered above every existing layer.
		LAYERS.add(e -> e.registerAboveAll(id, element));
	}

	public static void attachElementBefore(Identifier vanilla, Identifier id, GuiLayer element) {
		LAYERS.add(e -> e.registerBelow(vanilla, id, element));
	}

	public static void attachElementAfter(Identifier vanilla, Identifier id, GuiLayer element) {
		LAYERS.add(e -> e.registerAbove(vanilla, id, element));
	}
}
