/*
 * Finds crowded chunks and lets an operator act on them from a chest-style menu. find walks the
 * entities of every server level, groups the non-players by dimension and chunk into Spot tallies,
 * and drops and ranks them. open turns up to 45 of those tallies into icons, and its click handler
 * teleports, clears items or thins mobs. thin and clear rescan the level by the Spot's chunk
 * coordinates at click time instead of trusting the counts, then the menu reopens with a fresh
 * find.
 */
package com.renretra.cleanwise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** The hot chunk finder: group every entity by its chunk, rank the crowd, clear it out. */
public final class Spots {

    /** One chunk's haul of entities. */
    public static final class Spot {
        /**
         * Level the chunk belongs to; thin and clear rescan only this level.
         */
        public final ServerLevel level;
        /**
         * Chunk coordinates are block X and Z shifted right by 4, which floors negatives: block -1
         * gives chunk -1, block 17 gives chunk 1.
         */
        public final int cx, cz;
        public int items;              // loose dropped items
        public int mobs;               // the living
        public int other;              // everything that is neither an item nor a mob
        /**
         * Per-kind counts keyed by display name; loose items carry a "loose " prefix so they never
         * merge with an entity type of the same name.
         */
        final Map<String, Integer> kinds = new HashMap<>();
        /**
         * Overwritten for each entity, so it ends as the last one met in the level's iteration
         * order.
         */
        double x, y, z;                // last entity seen, where a click teleports to

        Spot(ServerLevel level, int cx, int cz) {
            this.level = level;
            this.cx = cx;
            this.cz = cz;
        }

        /**
         * Drives the threshold in find, the ranking and the title colour in open.
         */
        public int all() {
            return items + mobs + other;
        }
    }

    private Spots() {
    }

    /** Every chunk where at least {@code least} non-player entities share the chunk, most crowded first. */
    public static List<Spot> find(MinecraftServer server, int least) {
        // The key includes the dimension, so the same cx, cz in two dimensions stay separate
        // spots.
        Map<String, Spot> byChunk = new HashMap<>();
        for (ServerLevel level : server.getAllLevels()) {
            for (Entity e : level.getAllEntities()) {
                // Players are skipped, so they never push a chunk over the threshold.
                if (e instanceof Player) continue;
                int cx = e.blockPosition().getX() >> 4, cz = e.blockPosition().getZ() >> 4;
                Spot s = byChunk.computeIfAbsent(level.dimension() + " " + cx + " " + cz,
                        k -> new Spot(level, cx, cz));
                // Items are tested first and anything else is a mob or other, so items + mobs +
                // other equals the entities counted.
                if (e instanceof ItemEntity item) {
                    s.items++;
                    s.kinds.merge("loose " + item.getItem().getHoverName().getString(), 1, Integer::sum);
                } else {
                    if (e instanceof Mob) s.mobs++; else s.other++;
                    s.kinds.merge(e.getType().getDescription().getString(), 1, Integer::sum);
                }
                s.x = e.getX();
                s.y = e.getY();
                s.z = e.getZ();
            }
        }
        List<Spot> out = new ArrayList<>(byChunk.values());
        // With least 8, a chunk holding 7 entities is dropped and one holding 8 stays.
        out.removeIf(s -> s.all() < least);
        // Descending by total; equal totals keep whatever order the HashMap gave.
        out.sort((a, b) -> b.all() - a.all());
        return out;
    }

    /** Never thin out a mob somebody cares about. */
    private static boolean kept(Mob m) {
        // Any single one of these spares the mob however crowded its chunk is.
        return m.hasCustomName() || m.isLeashed() || m.isPassenger() || m.isVehicle()
                || m.isPersistenceRequired() || (m instanceof TamableAnimal t && t.isTame())
                || (m instanceof AbstractHorse h && h.isTamed()) || m.getType() == EntityTypes.VILLAGER;
    }

    /** Remove the surplus mobs in spot's chunk, keeping {@code config.crowd} of each kind. */
    public static int thin(Spot s) {
        // Counts per entity type across the chunk, kept mobs included, so a kept mob still uses up
        // one of the crowd allowances.
        Map<EntityType<?>, Integer> seen = new HashMap<>();
        List<Mob> gone = new ArrayList<>();
        for (Entity e : s.level.getAllEntities()) {
            if (!(e instanceof Mob m)) continue;
            // Membership is recomputed from the entity's current position, so mobs that moved
            // since find are judged where they are now.
            if (e.blockPosition().getX() >> 4 != s.cx || e.blockPosition().getZ() >> 4 != s.cz) continue;
            // merge returns the new count: with crowd 3 and five cows, cows 4 and 5 in iteration
            // order are removed unless kept.
            if (seen.merge(m.getType(), 1, Integer::sum) > Cleanwise.config.crowd && !kept(m)) gone.add(m);
        }
        // Discarding waits until the scan is done so the entity list is not changed while it is
        // iterated.
        gone.forEach(Entity::discard);
        return gone.size();
    }

    /** Remove the clearable loose items in spot's chunk, keeping a copy of each in the lost and found. */
    public static int clear(Spot s) {
        List<ItemEntity> gone = new ArrayList<>();
        for (Entity e : s.level.getAllEntities()) {
            if (!(e instanceof ItemEntity item)) continue;
            if (e.blockPosition().getX() >> 4 != s.cx || e.blockPosition().getZ() >> 4 != s.cz) continue;
            if (Cleanwise.clearable(item)) gone.add(item);
        }
        for (ItemEntity item : gone) {
            // The stack copy is stored with the current server tick before the entity goes away.
            Lost.keep(item.getItem().copy(), s.level.getServer().getTickCount());
            item.discard();
        }
        return gone.size();
    }

    private static Component line(String text, ChatFormatting color) {
        return Component.literal(text).withStyle(color);
    }

    /** Open the hot spots list for {@code p}. */
    public static void open(ServerPlayer p) {
        MinecraftServer server = p.level().getServer();
        // Threshold 8 matches the empty message, which says no more than seven share a chunk.
        List<Spot> found = find(server, 8);
        // List index equals slot number, so slots 0 to 44 map straight back to a Spot in the click
        // handler.
        List<Spot> spots = found.subList(0, Math.min(45, found.size()));

        Map<Integer, ItemStack> icons = new HashMap<>();
        for (int i = 0; i < spots.size(); i++) {
            Spot s = spots.get(i);
            // Items win ties, then mobs beat others: items 5, mobs 5, other 2 gives a chest; items
            // 1, mobs 3, other 3 gives an egg.
            Item icon = (s.items >= s.mobs && s.items >= s.other) ? Items.CHEST
                    : (s.mobs >= s.other ? Items.EGG : Items.ARMOR_STAND);
            List<Component> lore = new ArrayList<>();
            lore.add(line(s.items + " loose items, " + s.mobs + " mobs, " + s.other + " others", ChatFormatting.WHITE));
            s.kinds.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(4)
                    .forEach(k -> lore.add(line(k.getValue() + " " + k.getKey(), ChatFormatting.GRAY)));
            lore.add(line("Click: go there", ChatFormatting.YELLOW));
            lore.add(line("Shift-click: clear its loose items", ChatFormatting.YELLOW));
            lore.add(line("Right-click: leave " + Cleanwise.config.crowd + " of each kind of mob", ChatFormatting.YELLOW));
            // The title shows the chunk's corner in block coordinates (cx -2 gives -32) and is red
            // from 100, gold from 40, otherwise green.
            icons.put(i, Gui.icon(icon,
                    line(s.all() + " at " + (s.cx << 4) + ", " + (s.cz << 4),
                            s.all() >= 100 ? ChatFormatting.RED : s.all() >= 40 ? ChatFormatting.GOLD : ChatFormatting.GREEN),
                    lore));
        }
        // Slot 22 holds the placeholder only when no spot was listed.
        if (spots.isEmpty()) icons.put(22, Gui.icon(Items.POPPY,
                line("No crowded chunk", ChatFormatting.GREEN),
                List.of(line("Nowhere are more than seven entities together", ChatFormatting.GRAY))));
        // Totals cover every crowded chunk found, not only the 45 shown.
        int all = found.stream().mapToInt(Spot::all).sum();
        icons.put(49, Gui.icon(Items.CLOCK, line(Cleanwise.status(server, server.getTickCount()), ChatFormatting.GOLD),
                List.of(line(found.size() + " crowded chunks with " + all + " entities", ChatFormatting.GRAY),
                        line("Click: look again", ChatFormatting.DARK_GRAY))));
        Gui.frame(icons, 5, 6);

        Gui.open(p, Component.literal("Hot spots"), 6, icons, (who, slot, button, shift) -> {
            // After reopening, the next check also returns, since 49 is never below the at most 45
            // spots.
            if (slot == 49) open(who);
            // Slots past the listed spots, such as the placeholder, do nothing.
            if (slot >= spots.size()) return;
            Spot s = spots.get(slot);
            // Plain non-right clicks teleport; shift clears items even with a right button, and
            // right-click without shift thins mobs.
            if (!shift && button != 1) {
                who.closeContainer();
                // One block above the last entity seen in that chunk, keeping the player's facing.
                who.teleportTo(s.level, s.x, s.y + 1, s.z, Set.of(), who.getYRot(), who.getXRot(), true);
                return;
            }
            int n = shift ? clear(s) : thin(s);
            who.sendSystemMessage(line(shift ? n + " loose items cleared, they wait in /lostfound."
                    : n + " mobs taken away.", ChatFormatting.YELLOW));
            Gui.ping(who, SoundEvents.ITEM_PICKUP, 0.8F);
            // Reopening reruns find, so the list reflects what was just removed.
            open(who);
        });
    }
}
