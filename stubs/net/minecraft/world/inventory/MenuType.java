// Stand-in for the host (Minecraft).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>(null, FeatureFlags.VANILLA_SET);
    public static final MenuType<ChestMenu> GENERIC_9x4 = new MenuType<>(null, FeatureFlags.VANILLA_SET);
    public static final MenuType<ChestMenu> GENERIC_9x6 = new MenuType<>(null, FeatureFlags.VANILLA_SET);

    /**
     * Stores neither argument, unlike Minecraft's, which keeps the constructor.
     */
    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) {
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
