// Stand-in for the host (Minecraft).
package net.minecraft.world.item;

public class CreativeModeTab {
    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS
    }

    public static class ItemDisplayParameters {
    }
}
