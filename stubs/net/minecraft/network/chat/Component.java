// Stand-in for the host (Minecraft). Literal text with a style; MutableComponent is folded in.
package net.minecraft.network.chat;

import java.util.Locale;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public final class Component {
    private final String text;
    private Style style = Style.EMPTY;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public Component copy() {
        return new Component(text).withStyle(st -> style);
    }

    public Component withStyle(ChatFormatting format) {
        return withStyle(st -> st.withColor(format));
    }

    public Component withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    public String getString() {
        return text;
    }

    /** The text as the console prints it, its colour in front. */
    @Override
    public String toString() {
        // The host prints the component's contents and style structure, not a colour tag and text.
        return (style.color() == null ? "" : "<" + style.color().name().toLowerCase(Locale.ROOT) + "> ") + text;
    }
}
