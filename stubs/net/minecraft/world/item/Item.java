// Stand-in for the host (Minecraft).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    public interface TooltipContext {
    }

    @Override
    public Item asItem() {
        return this;
    }

    /** The display name, made from the registry id: minecraft:rotten_flesh is "Rotten Flesh". */
    public Component getName() {
        // Minecraft gives a translatable component instead of building English text.
        StringBuilder name = new StringBuilder();
        for (String word : BuiltInRegistries.ITEM.getKey(this).path().split("_")) {
            name.append(name.isEmpty() ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return Component.literal(name.toString());
    }
}
