// Stand-in for the host (Minecraft).
package net.minecraft;

public enum ChatFormatting {
    WHITE, GRAY, DARK_GRAY, GREEN, YELLOW, GOLD, RED
}
