// Stand-in for the host (Minecraft).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    /**
     * Does nothing here; Minecraft moves items.
     */
    public void clicked(int slot, int button, ContainerInput input, Player player) {
    }

    public void broadcastChanges() {
    }

    public abstract ItemStack quickMoveStack(Player player, int slot);

    public boolean canDragTo(Slot slot) {
        return true;
    }
}
