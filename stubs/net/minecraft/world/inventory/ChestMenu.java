// Stand-in for the host (Minecraft).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public abstract class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    /**
     * Ignores all but container; builds no slots.
     */
    protected ChestMenu(MenuType<?> type, int containerId, Inventory inventory, Container container, int rows) {
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }
}
