/*
 * Registers one listener on every port event, then runs Entry with a dedicated-server bus and with
 * a client bus and posts the matching NeoForge events by hand. The seen list records which port
 * listeners ran and with what. The layers, keys and tooltips collections hold what the
 * registration events receive. The port events are static, so the same listeners answer both
 * halves.
 */
package com.renretra.cleanwise.port;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/** Port.setup joins each port event to the NeoForge event that fires it, on its bus and dist. */
class PortTest {
    /**
     * Filled by the port listeners, in the order their NeoForge events are posted.
     */
    private final List<String> seen = new ArrayList<>();
    /**
     * Starts with the hotbar layer, so a layer placed before it ends up first.
     */
    private final List<Identifier> layers = new ArrayList<>(List.of(Identifier.parse("hotbar")));
    private final List<KeyMapping> keys = new ArrayList<>();
    private final Map<Class<?>, Object> tooltips = new HashMap<>();

    /**
     * Posts every client event and client registration event once; on a server dist Port has added
     * no listener for any of them.
     */
    private void postClientEvents(IEventBus modBus) {
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(null, null));
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(Items.EGG), null, null, new ArrayList<>()));
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(null, null));
        // AFTER_SKY is posted with no camera; had it reached LAST, seen would hold "last false".
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, null, null));
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_LEVEL, null, new Camera()));
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        modBus.post(new RegisterGuiLayersEvent(layers));
        modBus.post(new RegisterKeyMappingsEvent(keys));
        modBus.post(new RegisterClientTooltipComponentFactoriesEvent(tooltips));
    }

    @Test
    void setupJoinsEachEventOnItsBusAndTheClientOnesOnTheClientOnly() {
        // FAIL decides the left click, so the NeoForge event is canceled and the second listener
        // below is never asked.
        AttackBlockCallback.EVENT.register((player, level, hand, pos, face) -> {
            seen.add("block " + pos.getX() + " " + hand);
            return InteractionResult.FAIL;
        });
        AttackBlockCallback.EVENT.register((player, level, hand, pos, face) -> {
            seen.add("block asked after FAIL");
            return InteractionResult.PASS;
        });
        // PASS leaves the attack untouched, so the attack event stays uncanceled.
        AttackEntityCallback.EVENT.register((player, level, hand, target, hit) -> {
            seen.add("attack " + target.getType().getDescription().getString());
            return InteractionResult.PASS;
        });
        ResourceKey<net.minecraft.world.item.CreativeModeTab> tab = new ResourceKey<>(Identifier.parse("tools"));
        // The egg and the arrow go right after the clock, ahead of the poppy already in the tab.
        CreativeModeTabEvents.modifyOutputEvent(tab).register(output -> output.insertAfter(Items.CLOCK, Items.EGG, Items.ARROW));
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, context) -> seen.add("client commands"));
        ItemTooltipCallback.EVENT.register((stack, context, flag, lines) -> seen.add("tooltip " + stack.getHoverName().getString()));
        HudRenderCallback.EVENT.register((graphics, delta) -> seen.add("hud"));
        WorldRenderEvents.LAST.register(context -> seen.add("last " + (context.camera() != null)));
        ClientPlayConnectionEvents.JOIN.register((handler, sender, minecraft) -> seen.add("join " + (handler != null)));
        ClientPlayConnectionEvents.DISCONNECT.register((handler, minecraft) -> seen.add("leave"));
        // Allows only positive scrolls, so -1 is refused and cancels the event.
        ClientHotbarScrollEvents.ALLOW.register((inventory, slot, scrollY, x, y) -> scrollY > 0);
        // cleanwise:hud goes before hotbar, so it ends up at the front of layers.
        HudElementRegistry.attachElementBefore(Identifier.parse("hotbar"), Identifier.parse("cleanwise:hud"), (g, d) -> { });
        KeyMappingHelper.registerKeyMapping(new KeyMapping());
        ClientTooltipComponentCallback.register(TooltipComponent.class, component -> null);

        // A dedicated server: the common events join, the client ones do not.
        IEventBus serverBus = BusBuilder.builder().build();
        new Entry(serverBus, Dist.DEDICATED_SERVER);
        ServerPlayer player = new ServerPlayer(new MinecraftServer().getLevel(Level.OVERWORLD));
        // Block x 5 and the event's main hand reach the first listener, whose FAIL cancels the
        // click.
        assertTrue(NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, new BlockPos(5, 64, 2), null)).isCanceled());
        Mob cow = EntityTypes.COW.create(player.level());
        assertFalse(NeoForge.EVENT_BUS.post(new AttackEntityEvent(player, cow)).isCanceled());
        List<ItemStack> entries = new ArrayList<>(List.of(new ItemStack(Items.CLOCK), new ItemStack(Items.POPPY)));
        // Creative-tab building is a mod-bus event, so it is posted on serverBus and not on
        // NeoForge's bus.
        serverBus.post(new BuildCreativeModeTabContentsEvent(tab, null, entries));
        assertEquals(List.of(Items.CLOCK, Items.EGG, Items.ARROW, Items.POPPY), entries.stream().map(ItemStack::getItem).toList());
        postClientEvents(serverBus);
        // Only the two common listeners ran, and the second block listener was never asked.
        assertEquals(List.of("block 5 MAIN_HAND", "attack Cow"), seen);
        // No layer was added, because the client registration events found no listener.
        assertEquals(1, layers.size());

        // The client: every client event reaches its port listener.
        seen.clear();
        IEventBus clientBus = BusBuilder.builder().build();
        // Entry runs again on a new bus, and the port events still hold the listeners registered
        // above.
        new Entry(clientBus, Dist.CLIENT);
        // The scroll join reads the player's inventory, so a player must be set before any scroll
        // is posted.
        Minecraft.getInstance().player = new LocalPlayer(new ClientPacketListener());
        postClientEvents(clientBus);
        // AFTER_SKY was skipped and AFTER_LEVEL had a camera, so there is one "last true", and the
        // join listener got a connection.
        assertEquals(List.of("client commands", "tooltip Egg", "hud", "last true", "join true", "leave"), seen);
        assertEquals(List.of(Identifier.parse("cleanwise:hud"), Identifier.parse("hotbar")), layers);
        assertEquals(KeyMappingHelper.KEYS, keys);
        assertTrue(tooltips.containsKey(TooltipComponent.class));
        // The listener refuses a delta of -1, which cancels the scroll, and allows a delta of 1.
        assertTrue(NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(-1, 3, 4)).isCanceled());
        assertFalse(NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(1, 3, 4)).isCanceled());
    }
}
