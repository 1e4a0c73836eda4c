package com.renretra.cleanwise.port;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * Reimplements the small part of Fabric's item group events this mod uses by collecting tab-specific
 * listeners and applying them from NeoForge's native output event.
 */
public final class CreativeModeTabEvents {
	private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> EVENTS = new HashMap<>();

	public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
		// One event per tab: listeners only fire for the tab they asked for.
		return EVENTS.computeIfAbsent(tab, k -> new Event<>());
	}

	/** Applies all listeners for the tab NeoForge is building. */
	static void build(BuildCreativeModeTabContentsEvent event) {
		// No listeners for this tab means nothing is added.
		Event<ModifyOutput> e = EVENTS.get(event.getTabKey());
		if (e != null) {
			// Early-phase listeners run first. Each listener gets its own Output over the same
			// event.
			e.all().forEach(listener -> listener.modifyOutput(new Output(event)));
		}
	}

	public interface ModifyOutput {
		void modifyOutput(Output output);
	}

	public record Output(BuildCreativeModeTabContentsEvent event) {
		/**
		 * Added items show both in their parent tab and in the search tab.
		 */
		private static final CreativeModeTab.TabVisibility BOTH = CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS;

		/** Chains the given items into the slots right after {@code anchor}; each lands after the previous. */
		public void insertAfter(ItemLike anchor, ItemLike... items) {
			// Chaining example: insertAfter(A, B, C) yields A, B, C, because each new stack
			// becomes the next anchor.
			ItemStack after = new ItemStack(anchor);
			for (ItemLike item : items) {
				ItemStack stack = new ItemStack(item);
				event.insertAfter(after, stack, BOTH);
				after = stack;
			}
		}

		public void accept(ItemLike item) {
			event.accept(new ItemStack(item), BOTH);
		}

		public void accept(ItemStack stack) {
			event.accept(stack, BOTH);
		}

		public CreativeModeTab.ItemDisplayParameters getContext() {
			return event.getParameters();
		}
	}
}
