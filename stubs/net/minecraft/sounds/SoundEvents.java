// Stand-in for the host (Minecraft).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/**
 * Unregistered here, unlike Minecraft's registered events.
 */
public final class SoundEvents {
    public static final SoundEvent BOOK_PAGE_TURN = new SoundEvent(Identifier.withDefaultNamespace("item.book.page_turn"));
    public static final SoundEvent ENDER_CHEST_OPEN = new SoundEvent(Identifier.withDefaultNamespace("block.ender_chest.open"));
    public static final SoundEvent ITEM_PICKUP = new SoundEvent(Identifier.withDefaultNamespace("entity.item.pickup"));
}
