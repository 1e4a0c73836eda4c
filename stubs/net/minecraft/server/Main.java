// Stand-in for the host: the dedicated server's console. It loads the mod class named on the command line as
// NeoForge would on a dedicated server, posts RegisterCommandsEvent, then carries out the lines typed on
// standard input: the one player's commands and the world's doings. What the mod sends is printed.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * The host's server Main parses launch options and starts a dedicated server; this one runs a
 * line-driven console for one player instead.
 */
public final class Main {
    private static final String LINES = "Lines: /<command> | op <level> | tick <n> | mspt <ms> | level <overworld|the_nether>"
            + " | drop <item> <count> <x> <y> <z> [named] | mob <type> <x> <y> <z> [named|leashed|tame|persistent|riding]"
            + " | hold [<item> <count>] | click <slot> [right|shift] | show";
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();

    private final MinecraftServer server = new MinecraftServer();
    public final ServerPlayer player;
    /** Where drop and mob lines put entities. */
    private ServerLevel level;

    /** A fresh world with the one player standing in the overworld at 0 64 0. */
    public Main() {
        level = server.getLevel(Level.OVERWORLD);
        player = new ServerPlayer(level);
        player.setPos(0, 64, 0);
        level.addFreshEntity(player);
    }

    /** Builds the mod through its (IEventBus, Dist) constructor on a dedicated server, then lets it register commands. */
    public static void load(String modClass) throws ReflectiveOperationException {
        // Needs exactly an (IEventBus, Dist) constructor, while NeoForge also accepts other
        // parameter sets such as one with a ModContainer.
        Class.forName(modClass).getConstructor(IEventBus.class, Dist.class)
                .newInstance(BusBuilder.builder().build(), Dist.DEDICATED_SERVER);
        // Posted once with a null build context; the host posts it with a real CommandBuildContext
        // whenever commands are built, reloads included.
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER, Commands.CommandSelection.DEDICATED, null));
    }

    public static void main(String[] args) throws Exception {
        load(args[0]);
        Main console = new Main();
        System.out.println("Server started. " + LINES);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) console.type(line);
    }

    /** Carries out one line. */
    public void type(String line) {
        String[] w = line.trim().split(" +");
        try {
            if (line.startsWith("/")) {
                DISPATCHER.execute(line.substring(1), new CommandSourceStack(player));
                return;
            }
            switch (w[0]) {
                case "op" -> player.permissionLevel = Integer.parseInt(w[1]);
                case "tick" -> {
                    for (int i = Integer.parseInt(w[1]); i > 0; i--) server.tickServer();
                }
                // Sets the average directly, while the host computes it from measured tick times.
                case "mspt" -> server.averageTickTimeNanos = (long) (Double.parseDouble(w[1]) * 1e6);
                case "level" -> level = Objects.requireNonNull(
                        server.getLevel(new ResourceKey<>(Identifier.withDefaultNamespace(w[1]))), "no such level");
                case "drop" -> {
                    ItemStack stack = new ItemStack(item(w[1]), Integer.parseInt(w[2]));
                    if (w.length > 6 && w[6].equals("named")) stack.set(DataComponents.CUSTOM_NAME, Component.literal("Named"));
                    level.addFreshEntity(new ItemEntity(level, num(w[3]), num(w[4]), num(w[5]), stack));
                }
                case "mob" -> mob(w);
                case "hold" -> player.getInventory().setItem(0, w.length < 3 ? ItemStack.EMPTY
                        : new ItemStack(item(w[1]), Integer.parseInt(w[2])));
                case "click" -> Objects.requireNonNull(player.containerMenu, "no chest is open").clicked(Integer.parseInt(w[1]),
                        w.length > 2 && w[2].equals("right") ? 1 : 0,
                        w.length > 2 && w[2].equals("shift") ? ContainerInput.QUICK_MOVE : ContainerInput.PICKUP, player);
                case "show" -> {
                    if (player.containerMenu instanceof ChestMenu chest) {
                        System.out.println("chest: " + player.menuTitle);
                        slots(chest.getContainer());
                    }
                    System.out.println("inventory:");
                    slots(player.getInventory());
                }
                default -> System.out.println(LINES);
            }
        } catch (CommandSyntaxException e) {
            // Minecraft shows a failed command to its player in red.
            player.sendSystemMessage(Component.literal(e.getMessage()).withStyle(ChatFormatting.RED));
        } catch (Exception e) {
            System.out.println("console: cannot do '" + line + "': " + e.getMessage());
        }
    }

    private void mob(String[] w) throws ReflectiveOperationException {
        EntityType<?> type = (EntityType<?>) EntityTypes.class.getField(w[1].toUpperCase(Locale.ROOT)).get(null);
        Mob mob = (Mob) type.create(level);
        mob.setPos(num(w[2]), num(w[3]), num(w[4]));
        switch (w.length > 5 ? w[5] : "") {
            case "named" -> mob.setCustomName(Component.literal("Named"));
            case "leashed" -> mob.setLeashedTo(player, true);
            case "tame" -> {
                if (mob instanceof TamableAnimal animal) animal.setTame(true, false);
                if (mob instanceof AbstractHorse horse) horse.setTamed(true);
            }
            case "persistent" -> mob.setPersistenceRequired();
            case "riding" -> {
                // It rides a second mob of its kind, which is then ridden.
                Mob mount = (Mob) type.create(level);
                mount.setPos(mob.getX(), mob.getY(), mob.getZ());
                level.addFreshEntity(mount);
                mob.startRiding(mount);
            }
            default -> {
            }
        }
        level.addFreshEntity(mob);
    }

    private static Item item(String id) {
        return Objects.requireNonNull(BuiltInRegistries.ITEM.getValue(Identifier.parse(id)), "no such item");
    }

    private static double num(String word) {
        return Double.parseDouble(word);
    }

    private static void slots(Container box) {
        for (int i = 0; i < box.getContainerSize(); i++) {
            if (!box.getItem(i).isEmpty()) System.out.println("  " + i + ": " + box.getItem(i));
        }
    }
}
