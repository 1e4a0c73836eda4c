// Stand-in for the host (Minecraft).
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }
}
