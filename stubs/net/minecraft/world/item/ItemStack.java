// Stand-in for the host (Minecraft). A stack counts an item and holds data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        // Starts with no components, unlike Minecraft, which applies the item's defaults.
        this.count = count;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.item == b.item && a.components.equals(b.components);
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void grow(int n) {
        count += n;
    }

    public void shrink(int n) {
        count -= n;
    }

    public boolean isEmpty() {
        return count <= 0 || item == Items.AIR;
    }

    public boolean is(Item other) {
        return item == other;
    }

    public boolean has(DataComponentType<?> type) {
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public Component getHoverName() {
        // Skips the item-name component that Minecraft checks after the custom name.
        return has(DataComponents.CUSTOM_NAME) ? get(DataComponents.CUSTOM_NAME) : item.getName();
    }

    /** As the console shows a slot: count, id, name, glint and lore. */
    @Override
    public String toString() {
        // Much fuller than Minecraft's, which gives only count and item.
        return count + " " + BuiltInRegistries.ITEM.getKey(item) + ": " + getHoverName() + (has(DataComponents.ENCHANTMENT_GLINT_OVERRIDE) ? " (glint)" : "")
                + (has(DataComponents.LORE) ? get(DataComponents.LORE).lines().stream()
                        .map(line -> " | " + line).collect(Collectors.joining()) : "");
    }
}
