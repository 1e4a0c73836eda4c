// Stand-in for the host (Minecraft).
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    /** The open chest; null when none is open. */
    public AbstractContainerMenu containerMenu;

    protected Player(Level level) {
        super(null, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.getSelectedItem();
    }

    public void closeContainer() {
        // Nulls the menu; Minecraft falls back to the player's inventory menu.
        containerMenu = null;
    }
}
