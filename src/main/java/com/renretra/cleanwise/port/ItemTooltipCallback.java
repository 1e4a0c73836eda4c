package com.renretra.cleanwise.port;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/** Mirrors Fabric's ItemTooltipCallback event — lets a listener edit the tooltip lines of an item. */
public interface ItemTooltipCallback {
	/**
	 * One shared event for item tooltip lines.
	 */
	Event<ItemTooltipCallback> EVENT = new Event<>();

	/**
	 * Listeners add to or edit the lines list they are given.
	 */
	void getTooltip(ItemStack itemStack, Item.TooltipContext tooltipContext, TooltipFlag tooltipType, List<Component> lines);
}
