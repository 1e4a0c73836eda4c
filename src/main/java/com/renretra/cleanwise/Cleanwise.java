package com.renretra.cleanwise;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.renretra.cleanwise.port.CommandRegistrationCallback;
import com.renretra.cleanwise.port.FabricLoader;
import com.renretra.cleanwise.port.ModInitializer;
import com.renretra.cleanwise.port.ServerTickEvents;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

/** Automatic clean-up of dropped items. The numbers live in config/cleanwise.json. */
public final class Cleanwise implements ModInitializer {
    /**
     * Gson builds this with the implicit no-arg constructor, so any field missing from the file
     * keeps the default written here.
     */
    public static class Config {
        /** Minutes between two clean-ups. 0 turns the scheduled clean-up off. */
        public int everyMinutes = 10;
        /** Warning this many seconds before each clear. */
        public int warnSeconds = 30;
        /** Items younger than this many seconds survive. */
        public int minAgeSeconds = 10;
        /** Item ids that are never cleared. */
        public List<String> keep = new ArrayList<>();
        /** Minutes a cleared stack stays retrievable via /lostfound. 0 turns the bin off: cleared is gone. */
        public int binMinutes = 15;
        /** Stacks the bin holds. The oldest yields first, so it does not grow without end. */
        public int binSize = 135;
        /** Pull the next clear forward when the average server tick takes at least this many ms.
         *  0 turns the shortcut off. */
        public int lagMs = 55;
        /** And only then, when at least this many clearable items lie loose. */
        public int lagItems = 250;
        public int crowd = 24;
    }

    /**
     * Pretty printing keeps config/cleanwise.json readable and editable by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Loading replaces this object as a whole. keepSet and setEvery change it in place and write
     * all of it back.
     */
    public static Config config = new Config();

    /** Tick at which the next clean-up falls (server ticks, 20 per second). */
    private static long nextAt = -1;
    /**
     * Makes sure there is only one warning per cycle. It is set when the warning goes out and
     * cleared after each clear and on reset.
     */
    private static boolean warned;

    @Override
    public void onInitialize() {
        // Load (or create) the config.
        Path cfg = FabricLoader.getInstance().getConfigDir().resolve("cleanwise.json");
        // An existing file is only read, never rewritten here. Fields added later reach the file
        // only when keepSet or setEvery saves.
        try {
            if (Files.exists(cfg)) {
                config = GSON.fromJson(Files.readString(cfg), Config.class);
            } else {
                Files.writeString(cfg, GSON.toJson(config));
            }
        } catch (Exception e) {
            // A broken config must never take the server down; defaults carry on.
            System.err.println("[Cleanwise] Could not read config/cleanwise.json, using the defaults: " + e);
        }
        // Gson yields null for an empty file, so this check comes after the try as well as after a
        // failed read.
        if (config == null) config = new Config();

        // The ticker runs once per second.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // 20 ticks make one second, so tick sees now values 0, 20, 40 and so on.
            if (server.getTickCount() % 20 == 0) tick(server, server.getTickCount());
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, context, environment) ->
                dispatcher.register(Commands.literal("clean")
                        .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .then(Commands.literal("now").executes(ctx -> {
                            // A manual clear leaves the countdown and the warning flag alone.
                            int n = sweep(ctx.getSource().getServer());
                            ctx.getSource().sendSuccess(
                                    () -> Component.literal("Cleared " + n + (n == 1 ? " item." : " items.")), true);
                            return 1;
                        }))
                        .then(Commands.literal("status").executes(ctx -> {
                            var s = ctx.getSource().getServer();
                            ctx.getSource().sendSuccess(() -> Component.literal(status(s, s.getTickCount())), false);
                            return 1;
                        }))
                        .then(Commands.literal("keep")
                                .then(Commands.literal("add").executes(ctx -> keep(ctx.getSource(), true)))
                                .then(Commands.literal("remove").executes(ctx -> keep(ctx.getSource(), false)))
                                .then(Commands.literal("list").executes(ctx -> {
                                    ctx.getSource().sendSuccess(() -> Component.literal(keepList()), false);
                                    return 1;
                                })))
                        .then(Commands.literal("spots").executes(ctx -> {
                            Spots.open(ctx.getSource().getPlayerOrException());
                            return 1;
                        }))
                        .then(Commands.literal("bin").executes(ctx -> {
                            Lost.open(ctx.getSource().getPlayerOrException(), 0);
                            return 1;
                        }))
                        .then(Commands.literal("time")
                                .then(Commands.argument("minutes", IntegerArgumentType.integer(0, 1440))
                                        .executes(ctx -> {
                                            String say = setEvery(IntegerArgumentType.getInteger(ctx, "minutes"));
                                            ctx.getSource().sendSuccess(() -> Component.literal(say), true);
                                            return 1;
                                        })))));

        // /lostfound opens the bin without the /clean permission.
        CommandRegistrationCallback.EVENT.register((dispatcher, context, environment) ->
                dispatcher.register(Commands.literal("lostfound")
                        .executes(ctx -> {
                            Lost.open(ctx.getSource().getPlayerOrException(), 0);
                            return 1;
                        })));
    }

    /**
     * Called once per second with the server tick count. It schedules, may pull the clear forward,
     * warns once, then clears and reschedules.
     */
    public static void tick(MinecraftServer server, long now) {
        if (config.everyMinutes <= 0) return; // scheduled clean-up switched off
        // nextAt is -1 on the first call after startup or reset. For example, now 400 with 10
        // minutes gives 400 + 12000 = 12400.
        if (nextAt < 0) nextAt = now + config.everyMinutes * 1200L;

        // loose() walks every entity in every level, so it only runs in the first second of each
        // 200-tick window, once every 10 s. Otherwise 0 is passed, which fails the item check.
        long soon = early(now, nextAt, server.getAverageTickTimeNanos() / 1e6,
                config.lagMs > 0 && now % 200 < 20 ? loose(server) : 0);
        // soon only comes out lower when early pulled the clear forward.
        if (soon < nextAt) {
            nextAt = soon; // the server struggles: clear early, still after a warning
            System.out.println("[Cleanwise] The server struggles, the next clear comes early.");
        }

        // For example, nextAt 12400 with 30 s gives a warnAt of 11800.
        long warnAt = nextAt - config.warnSeconds * 20L;
        // A clear pulled forward by early lands exactly one warning time ahead, so its warning
        // fires on this same call. With warnSeconds 0 no warning is sent.
        if (!warned && config.warnSeconds > 0 && now >= warnAt && now < nextAt) {
            warned = true;
            server.getPlayerList().broadcastSystemMessage(
                    Component.literal(warning(server)).withStyle(ChatFormatting.YELLOW), false);
        }
        if (now >= nextAt) {
            int n = sweep(server);
            server.getPlayerList().broadcastSystemMessage(
                    Component.literal("Cleared " + n + (n == 1 ? " item" : " items") + " from the ground."
                                    + (n > 0 && config.binMinutes > 0
                                            ? " Lost something? /lostfound keeps them for " + config.binMinutes + " min." : ""))
                            .withStyle(ChatFormatting.YELLOW), false);
            // The next cycle counts from the actual clear, not from the old nextAt.
            nextAt = now + config.everyMinutes * 1200L;
            warned = false;
        }
    }

    /**
     * Pulls the next clear to one warning time from now once the server tick falls behind and
     * enough items lie loose; otherwise keeps the planned tick.
     */
    public static long early(long now, long planned, double ms, int items) {
        // Math.max keeps soon at least 20 ticks ahead, so even with warnSeconds 0 the clear waits
        // one call. Math.min stops later calls from pushing an already near clear back out.
        long soon = now + Math.max(1, config.warnSeconds) * 20L;
        return (config.lagMs > 0 && ms >= config.lagMs && items >= config.lagItems)
                ? Math.min(planned, soon) : planned;
    }

    /**
     * Removes clearable item entities from every level and reports how many went.
     * What goes is kept in the bin for a short while.
     */
    public static int sweep(MinecraftServer server) {
        // The list a level yields is walked in full before anything is discarded.
        int gone = 0;
        for (ServerLevel level : server.getAllLevels()) {
            // Collect first, then discard: never remove entities mid-iteration.
            List<ItemEntity> doomed = new ArrayList<>();
            for (Entity e : level.getAllEntities()) {
                if (e instanceof ItemEntity item && clearable(item)) doomed.add(item);
            }
            for (ItemEntity item : doomed) {
                // The copy goes to the bin before the entity is discarded, so the stack outlives
                // the entity.
                Lost.keep(item.getItem().copy(), server.getTickCount());
                item.discard();
            }
            gone += doomed.size();
        }
        return gone;
    }

    /** What the clean-up wipes: not removed, not too young, not named, not on the keep list. */
    public static boolean clearable(ItemEntity item) {
        // tickCount is the entity's age in ticks. The default of 10 s means 200 ticks.
        if (item.isRemoved() || item.tickCount < config.minAgeSeconds * 20) return false;
        // A custom name is the player telling us "keep this": never clear it.
        if (item.getItem().has(DataComponents.CUSTOM_NAME)) return false;
        // The keep list holds registry ids as strings, such as "minecraft:diamond". A spelling
        // that differs never matches.
        return !config.keep.contains(BuiltInRegistries.ITEM.getKey(item.getItem().getItem()).toString());
    }

    /** One line on the countdown and how many items the next clear would take. */
    public static String status(MinecraftServer server, long now) {
        if (config.everyMinutes <= 0) return "The timer is off. /clean now clears the ground.";
        // When nextAt is -1 after a reset, this clamps to 0 and shows "0:00". For example, 754 s
        // left shows "12:34".
        long soon = Math.max(0, (nextAt - now) / 20);
        return "Next clear in " + soon / 60 + ":" + (soon % 60 < 10 ? "0" : "") + soon % 60
                + ", " + loose(server) + " loose items on the ground would go.";
    }

    /** The warning line broadcast before a clear. */
    public static String warning(MinecraftServer server) {
        return "Items on the ground are cleared in " + config.warnSeconds + " seconds ("
                + loose(server) + " loose now). Pick up what you want.";
    }

    /**
     * Uses the same filter as sweep, so the count matches what a clear would take at that moment.
     */
    public static int loose(MinecraftServer server) {
        int n = 0;
        for (ServerLevel level : server.getAllLevels())
            for (Entity e : level.getAllEntities())
                if (e instanceof ItemEntity item && clearable(item)) n++;
        return n;
    }

    /** Adds or removes the item in the player's hand; /clean keep works on what you hold. */
    private static int keep(CommandSourceStack src, boolean add) throws CommandSyntaxException {
        // Only the main hand counts. An empty hand fails the command with result 0.
        ItemStack held = src.getPlayerOrException().getMainHandItem();
        if (held.isEmpty()) {
            src.sendFailure(Component.literal("Hold the item you mean."));
            return 0;
        }
        String say = keepSet(BuiltInRegistries.ITEM.getKey(held.getItem()).toString(), add);
        src.sendSuccess(() -> Component.literal(say), true);
        return 1;
    }

    /** Adds or removes an id, saves the config and says what it did. */
    public static String keepSet(String id, boolean add) {
        // When the list already agrees, nothing changes and nothing is written.
        boolean has = config.keep.contains(id);
        if (add == has) return id + (has ? " is already on the keep list." : " is not on the keep list.");
        // clearable reads this list directly, so the change takes effect with the next check.
        if (add) config.keep.add(id); else config.keep.remove(id);
        try {
            Files.writeString(FabricLoader.getInstance().getConfigDir().resolve("cleanwise.json"), GSON.toJson(config));
        } catch (Exception e) {
            // If the write fails, the change in memory stands and the success message is still
            // returned.
            System.err.println("[Cleanwise] Could not write config/cleanwise.json: " + e);
        }
        return id + (add ? " is never cleared now." : " can be cleared again.");
    }

    public static String keepList() {
        return config.keep.isEmpty()
                ? "Nothing is on the keep list. Hold an item and type /clean keep add."
                : "Never cleared (" + config.keep.size() + "): " + String.join(", ", config.keep);
    }

    /** Changes the cycle in a running world, persists it, restarts the countdown. 0 turns it off. */
    public static String setEvery(int minutes) {
        // Setting 0 makes tick return at once until a non-zero value is set.
        config.everyMinutes = minutes;
        // Clears nextAt and the warning, so the new cycle is counted from the next tick.
        reset();
        try {
            Files.writeString(FabricLoader.getInstance().getConfigDir().resolve("cleanwise.json"), GSON.toJson(config));
        } catch (Exception e) {
            System.err.println("[Cleanwise] Could not write config/cleanwise.json: " + e);
        }
        return minutes == 0 ? "The timer is off." : "Items are cleared every " + minutes + " min from now on.";
    }

    /** Restarts the countdown on the next tick. */
    public static void reset() {
        nextAt = -1;
        warned = false;
    }
}
