// Stand-in for the host (NeoForge).
package net.neoforged.neoforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.bus.api.Event;

/**
 * Has no player getter, unlike NeoForge, whose event carries the possibly null player.
 */
public class ItemTooltipEvent extends Event {
    private final ItemStack stack;
    private final Item.TooltipContext context;
    private final TooltipFlag flags;
    private final List<Component> toolTip;

    public ItemTooltipEvent(ItemStack stack, Item.TooltipContext context, TooltipFlag flags, List<Component> toolTip) {
        this.stack = stack;
        this.context = context;
        this.flags = flags;
        this.toolTip = toolTip;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public Item.TooltipContext getContext() {
        return context;
    }

    public TooltipFlag getFlags() {
        return flags;
    }

    public List<Component> getToolTip() {
        return toolTip;
    }
}
