// Stand-in for the host (Minecraft). The 36 slots of a player's inventory; slot 0 is the main hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.util.Prediction;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    private final Player player;
    private final ItemStack[] items = new ItemStack[36];

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    @Override
    public int getContainerSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int slot) {
        return items[slot];
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public int getSelectedSlot() {
        return 0;
    }

    public ItemStack getSelectedItem() {
        return items[getSelectedSlot()];
    }

    /** Fills stacks of the same item up to 64 first, then empty slots; the rest falls at the player's feet. */
    public void placeItemBackInInventory(ItemStack stack, Prediction prediction) {
        for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
            if (ItemStack.isSameItemSameComponents(items[i], stack)) {
                int n = Math.min(64 - items[i].getCount(), stack.getCount());
                items[i].grow(n);
                stack.shrink(n);
            }
        }
        for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
            if (items[i].isEmpty()) {
                items[i] = stack.copy();
                stack.shrink(stack.getCount());
            }
        }
        if (!stack.isEmpty()) {
            player.level().addFreshEntity(new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), stack.copy()));
        }
    }
}
