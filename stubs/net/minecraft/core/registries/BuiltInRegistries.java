// Stand-in for the host (Minecraft).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>();

    static {
        // The items the mod names, and a few to drop.
        for (String id : ("air arrow clock chest egg armor_stand poppy gray_stained_glass_pane"
                + " diamond dirt cobblestone rotten_flesh bone").split(" ")) {
            // Only these ids exist, each a plain Item with none of the host's item behaviour.
            Registry.register(ITEM, Identifier.withDefaultNamespace(id), new Item());
        }
    }
}
