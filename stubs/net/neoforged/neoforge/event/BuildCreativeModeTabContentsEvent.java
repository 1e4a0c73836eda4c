// Stand-in for the host (NeoForge). Collects the stacks of the tab being built.
package net.neoforged.neoforge.event;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey<CreativeModeTab> tab;
    private final CreativeModeTab.ItemDisplayParameters parameters;
    private final List<ItemStack> entries;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tab, CreativeModeTab.ItemDisplayParameters parameters, List<ItemStack> entries) {
        this.tab = tab;
        this.parameters = parameters;
        this.entries = entries;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tab;
    }

    public CreativeModeTab.ItemDisplayParameters getParameters() {
        return parameters;
    }

    public void accept(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        // Ignores visibility and accepts duplicates; NeoForge throws on a stack already in the
        // tab.
        entries.add(stack);
    }

    public void insertAfter(ItemStack existing, ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        for (int i = 0; i < entries.size(); i++) {
            if (ItemStack.isSameItemSameComponents(entries.get(i), existing)) {
                entries.add(i + 1, stack);
                return;
            }
        }
        throw new IllegalArgumentException("The tab does not hold " + existing);
    }
}
