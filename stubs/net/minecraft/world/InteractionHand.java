// Stand-in for the host (Minecraft).
package net.minecraft.world;

public enum InteractionHand {
    /**
     * Lacks OFF_HAND, which the host also has.
     */
    MAIN_HAND
}
