package com.renretra.cleanwise;

import static com.renretra.cleanwise.Cleanwise.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Prediction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * The bin for items a clean-up took: they are kept for a while and can be taken back.
 */
public final class Lost {
    private Lost() {}

    /**
     * at is the server tick of the clear that took the stack.
     */
    public record Entry(ItemStack stack, long at) {}

    /** Newest first. */
    public static final List<Entry> BIN = new ArrayList<>();

    /**
     * Navigation sits in slots 45 to 53: previous at 45, info at 49, next at 53.
     */
    public static final int PAGE = 45; // rows 0-4 of the window, row 5 hosts navigation

    /** Keeps a cleared stack; the oldest yield to a full bin. */
    public static void keep(ItemStack stack, long now) {
        if (config.binMinutes <= 0 || stack.isEmpty()) return;
        // The newest entry goes in front, and trimming removes from the end, so the oldest goes
        // first. A binSize below 1 still holds one stack.
        BIN.add(0, new Entry(stack, now));
        while (BIN.size() > Math.max(1, config.binSize)) BIN.remove(BIN.size() - 1);
    }

    /** Drops entries whose retention has run. */
    public static void prune(long now) {
        // For example, 15 minutes is 18000 ticks, so an entry at tick 1000 goes after tick 19000.
        BIN.removeIf(e -> now - e.at() > config.binMinutes * 1200L);
    }

    /** The player takes the entry at {@code index} back: into the inventory, or dropped at the feet. */
    public static ItemStack take(ServerPlayer player, int index) {
        if (index < 0 || index >= BIN.size()) return ItemStack.EMPTY;
        // BIN is one list for the whole server, and any player may take any entry.
        ItemStack got = BIN.remove(index).stack();
        // The inventory gets the copy, so the returned stack still carries the count the message
        // reports.
        player.getInventory().placeItemBackInInventory(got.copy(), Prediction.SERVER_ONLY);
        return got;
    }

    /** "14 min" or "8 s" until the entry is cleared for good. */
    static String left(Entry e, long now) {
        // For example, at 0 with 15 minutes and now 1200, this gives 840 s and shows "14 min".
        long s = Math.max(0, (e.at() + config.binMinutes * 1200L - now) / 20);
        return s >= 60 ? s / 60 + " min" : s + " s";
    }

    /**
     * Opens the bin on the given page: items with "gone in" lore, navigation
     * below when one page does not hold them. Clicking an item takes it back.
     */
    public static void open(ServerPlayer player, int page) {
        long now = player.level().getServer().getTickCount();
        prune(now);
        // Rounds up, and an empty bin still has one page. For example, 100 entries make 3 pages.
        int pages = Math.max(1, (BIN.size() + PAGE - 1) / PAGE);
        // Clamped, because a page that existed before prune or a take may be gone.
        int pg = Math.max(0, Math.min(page, pages - 1));

        // The entries this page shows; a click takes the one in its slot even after the bin has changed.
        List<Entry> shown = List.copyOf(BIN.subList(pg * PAGE, Math.min((pg + 1) * PAGE, BIN.size())));
        Map<Integer, ItemStack> icons = new HashMap<>();
        for (int k = 0; k < shown.size(); k++) {
            Entry e = shown.get(k);
            ItemStack show = e.stack().copy();
            List<Component> lore = new ArrayList<>();
            lore.add(Component.literal("Click to take it back").withStyle(ChatFormatting.GREEN));
            lore.add(Component.literal("Gone in " + left(e, now)).withStyle(ChatFormatting.GRAY));
            Gui.lore(show, lore);
            icons.put(k, show);
        }
        if (pg > 0) icons.put(PAGE, Gui.icon(Items.ARROW,
                Component.literal("Previous page").withStyle(ChatFormatting.YELLOW), List.of()));
        if (pg < pages - 1) icons.put(PAGE + 8, Gui.icon(Items.ARROW,
                Component.literal("Next page").withStyle(ChatFormatting.YELLOW), List.of()));
        icons.put(PAGE + 4, Gui.icon(Items.CLOCK,
                Component.literal("Lost and found").withStyle(ChatFormatting.GOLD),
                List.of(Component.literal(BIN.isEmpty()
                                ? "Nothing here: no clear has taken anything lately."
                                : BIN.size() + (BIN.size() == 1 ? " stack" : " stacks") + " the last clears took")
                                .withStyle(ChatFormatting.GRAY),
                        Component.literal("Kept " + config.binMinutes + " min after a clear, then gone for good")
                                .withStyle(ChatFormatting.GRAY),
                        Component.literal("Page " + (pg + 1) + " of " + pages).withStyle(ChatFormatting.DARK_GRAY))));
        Gui.frame(icons, 5, 6);

        // The page and page count are captured when the menu opens, so every click is judged
        // against this view.
        Gui.open(player, Component.literal("Lost and Found"), 6, icons, (clicker, slot, button, shift) -> {
            if (slot == PAGE && pg > 0) {
                open(clicker, pg - 1);
            } else if (slot == PAGE + 8 && pg < pages - 1) {
                open(clicker, pg + 1);
            } else if (slot < PAGE) {
                ItemStack got = slot < shown.size() ? take(clicker, BIN.indexOf(shown.get(slot))) : ItemStack.EMPTY;
                // A slot past the last entry, or an entry already taken, gives EMPTY and nothing
                // happens.
                if (got.isEmpty()) return;
                Gui.ping(clicker, SoundEvents.ITEM_PICKUP, 1.0F);
                clicker.sendSystemMessage(Component.literal("Took back " + got.getCount() + " "
                        + got.getHoverName().getString() + ".").withStyle(ChatFormatting.GREEN), true);
                // Entries after the taken one have shifted down, so the page is redrawn. That
                // reopen plays the page turn.
                open(clicker, pg);
            }
        });
    }
}
