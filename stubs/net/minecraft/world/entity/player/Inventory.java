// Stand-in for the host (Minecraft). The 36 slots of a player's inventory; slot 0 is the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.util.Prediction;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    private final Player player;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }

    public int getSelectedSlot() {
        // Always 0 here; Minecraft returns the selected hotbar slot.
        return 0;
    }

    public ItemStack getSelectedItem() {
        return getItem(getSelectedSlot());
    }

    /** Fills stacks of the same item up to 64 first, then empty slots; the rest falls at the player's feet. */
    public void placeItemBackInInventory(ItemStack stack, Prediction prediction) {
        for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
            ItemStack in = getItem(i);
            if (ItemStack.isSameItemSameComponents(in, stack)) {
                // Fixed cap of 64, unlike Minecraft's per-item maximum, such as 16 for eggs.
                int n = Math.min(64 - in.getCount(), stack.getCount());
                in.grow(n);
                stack.shrink(n);
            }
        }
        for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
            if (getItem(i).isEmpty()) {
                setItem(i, stack.copy());
                stack.shrink(stack.getCount());
            }
        }
        if (!stack.isEmpty()) {
            player.level().addFreshEntity(new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), stack.copy()));
        }
    }
}
