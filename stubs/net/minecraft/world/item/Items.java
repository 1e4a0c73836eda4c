// Stand-in for the host (Minecraft).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Looked up here; Minecraft registers them.
 */
public final class Items {
    public static final Item AIR = get("air"), ARROW = get("arrow"), CLOCK = get("clock"), CHEST = get("chest"),
            EGG = get("egg"), ARMOR_STAND = get("armor_stand"), POPPY = get("poppy");

    private static Item get(String id) {
        return BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(id));
    }
}
