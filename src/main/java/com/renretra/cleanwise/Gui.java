package com.renretra.cleanwise;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

/**
 * Click screens: a chest pushed from the server, items that do what they say when clicked.
 */
public final class Gui {
    /** Click handler: called for clicks on non-frame slots of the chest. */
    public interface Click {
        /**
         * shift is true for a quick-move click.
         */
        void click(ServerPlayer player, int slot, int button, boolean shift);
    }

    /** A chest menu whose clicks go to the callback, not the inventory. */
    static final class Menu extends ChestMenu {
        private final Click handler;

        Menu(int id, Inventory inventory, Container container, int rows, Click handler) {
            // rows must be 3, 4 or 6. Any other value gets the 3-row menu type.
            super(rows == 6 ? MenuType.GENERIC_9x6 : rows == 4 ? MenuType.GENERIC_9x4 : MenuType.GENERIC_9x3, id, inventory, container, rows);
            this.handler = handler;
        }

        /**
         * super is never called, so no stack moves. Slots outside the chest, including -999 and
         * the player's inventory, and slots showing the pane item never reach the handler.
         */
        @Override
        public void clicked(int slot, int button, ContainerInput type, Player player) {
            if (slot >= 0 && slot < getContainer().getContainerSize() && player instanceof ServerPlayer sp
                    && !getContainer().getItem(slot).is(PANE)) {
                handler.click(sp, slot, button, type == ContainerInput.QUICK_MOVE);
            }
            // Runs for every click, so whatever the client predicted is overwritten with the
            // server's state.
            broadcastChanges();
        }

        @Override
        public ItemStack quickMoveStack(Player player, int slot) {
            // Shift-clicks never move stacks between the chest and the inventory.
            return ItemStack.EMPTY;
        }

        @Override
        public boolean canDragTo(Slot slot) {
            return false;
        }
    }

    /** The gray glass that fills frame slots. */
    static final Item PANE = BuiltInRegistries.ITEM.getValue(Identifier.parse("minecraft:gray_stained_glass_pane"));

    /**
     * Draws a chest for the player. Icons map slot to stack.
     * Reopening from one of these menus plays a page turn, a fresh open the ender chest sound.
     */
    public static SimpleContainer open(ServerPlayer player, Component title, int rows,
                                       Map<Integer, ItemStack> icons, Click handler) {
        // The size matches the menu: rows * 9 slots.
        SimpleContainer box = new SimpleContainer(rows * 9);
        icons.forEach(box::setItem);
        // Read before openMenu, which replaces containerMenu.
        boolean turning = player.containerMenu instanceof Menu;
        player.openMenu(new SimpleMenuProvider(
                (id, inventory, viewer) -> new Menu(id, inventory, box, rows, handler), title));
        if (turning) {
            ping(player, SoundEvents.BOOK_PAGE_TURN, 1.0F);
        } else {
            ping(player, SoundEvents.ENDER_CHEST_OPEN, 1.3F);
        }
        // Returned so the caller can change icons while the menu is open.
        return box;
    }

    /** A menu icon: name and lore without italics. */
    public static ItemStack icon(Item item, Component name, List<Component> lore) {
        ItemStack stack = new ItemStack(item);
        // Custom names and lore render in italics by default. An explicit false turns that off.
        stack.set(DataComponents.CUSTOM_NAME, name.copy().withStyle(st -> st.withItalic(false)));
        lore(stack, lore);
        return stack;
    }

    /** Replaces an icon's lore with lines already styled by the caller: still without italics. */
    public static void lore(ItemStack stack, List<Component> lore) {
        stack.set(DataComponents.LORE, new ItemLore(lore.stream()
                .map(line -> line.copy().withStyle(st -> st.withItalic(false))).toList()));
    }

    /** Gray glass in the empty slots of the given rows. */
    public static void frame(Map<Integer, ItemStack> icons, int fromRow, int toRow) {
        // The rows run from fromRow up to but not including toRow. For example, frame(icons, 5, 6)
        // fills slots 45 to 53.
        for (int i = fromRow * 9; i < toRow * 9; i++) {
            // putIfAbsent leaves icons that are already placed, such as navigation, untouched.
            icons.putIfAbsent(i, icon(PANE, Component.literal(" "), List.of()));
        }
    }

    /** Makes the stack shine as if enchanted. */
    public static ItemStack glint(ItemStack stack) {
        stack.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
        return stack;
    }

    /** Plays a sound at the player. */
    public static void ping(ServerPlayer player, SoundEvent sound, float pitch) {
        // A player without a connection gets no sound.
        if (player.connection != null) {
            player.connection.send(new ClientboundSoundPacket(
                    Holder.direct(sound), SoundSource.MASTER,
                    player.getX(), player.getY(), player.getZ(), 0.6F, pitch, 0L));
        }
    }

    /** Title and subtitle for the player. */
    public static void title(ServerPlayer player, Component title, Component subtitle) {
        if (player.connection == null) return;
        // The timings are in ticks: fade in 8, stay 40, fade out 14.
        player.connection.send(new ClientboundSetTitlesAnimationPacket(8, 40, 14));
        // The subtitle goes first, because the client displays what is set when the title packet
        // arrives.
        player.connection.send(new ClientboundSetSubtitleTextPacket(subtitle));
        player.connection.send(new ClientboundSetTitleTextPacket(title));
    }
}
