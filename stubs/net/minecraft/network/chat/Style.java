// Stand-in for the host (Minecraft).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Keeps only colour and italic, unlike Minecraft.
 */
public record Style(ChatFormatting color, Boolean italic) {
    public static final Style EMPTY = new Style(null, null);

    public Style withColor(ChatFormatting color) {
        return new Style(color, italic);
    }

    public Style withItalic(Boolean italic) {
        return new Style(color, italic);
    }
}
