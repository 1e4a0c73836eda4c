package com.renretra.cleanwise.port;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

/**
 * The small slice of Fabric's event api this mod uses. Keeping the shape minimal makes a Fabric callback
 * port a swap of the event type.
 */
public final class Event<T> {
	/** Fabric's default phase; listeners under any other phase run before it. */
	public static final Identifier DEFAULT_PHASE = Identifier.fromNamespaceAndPath("fabric", "default");

	/** Listeners registered under a named phase, which {@link #all} runs before the default-phase ones. */
	final List<T> early = new ArrayList<>();
	/**
	 * Default-phase listeners, in registration order.
	 */
	final List<T> normal = new ArrayList<>();

	public void register(T listener) {
		normal.add(listener);
	}

	/**
	 * Any phase other than the default goes to the early list; relative order between named phases
	 * is not kept.
	 */
	public void register(Identifier phase, T listener) {
		(phase.equals(DEFAULT_PHASE) ? normal : early).add(listener);
	}

	/** Phase ordering is not supported; a no-op here. */
	public void addPhaseOrdering(Identifier first, Identifier second) {
	}

	List<T> all() {
		// Returns a fresh list, so registering during a dispatch does not change the run in
		// progress.
		List<T> all = new ArrayList<>(early);
		all.addAll(normal);
		return all;
	}
}
