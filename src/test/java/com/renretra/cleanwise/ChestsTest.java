/*
 * Drives the hot-spot and lost-and-found chests through console lines and checks the printed
 * slots, the chat lines and the bin. Each test starts from ConsoleTest's fresh world and default
 * config, so a setting changed here never reaches another test.
 */
package com.renretra.cleanwise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The "Hot spots" and "Lost and Found" chests, typed into the console. */
class ChestsTest extends ConsoleTest {
    private void spawn(String line, int times) {
        for (int i = 0; i < times; i++) type(line);
    }

    @Test
    void spotsTeleportsClearsItemsAndThinsMobs() {
        Cleanwise.config.crowd = 1;
        type("level the_nether", "drop minecraft:diamond 1 20 70 21");
        spawn("mob zombie 20 70 20", 3);
        spawn("mob cow 22 70 20", 5);
        // At tick 200 the clock slot reads 9:51, because the default 12000-tick cycle began at
        // tick 20 and leaves 11820 ticks, which is 591 seconds.
        String open = type("tick 200", "/clean spots", "show");
        // The diamond at 20, 21 and the eight mobs at x 20 and 22 all lie in the chunk starting at
        // 16, 16, so its count is 9.
        assertTrue(open.contains("  0: 1 minecraft:egg: <green> 9 at 16, 16 | <white> 1 loose items, 8 mobs, 0 others"
                + " | <gray> 5 Cow | <gray> 3 Zombie | <gray> 1 loose Diamond | <yellow> Click: go there"), open);
        assertTrue(open.contains("  49: 1 minecraft:clock: <gold> Next clear in 9:51, 1 loose items"), open);
        // Clicking the spot closes the chest and sends the player to 22, 71, 20, one block above
        // where the cows stand.
        assertEquals("chest closed\nteleport: minecraft:the_nether 22.0 71.0 20.0\n", type("click 0"));
        String cleared = type("/clean spots", "click 0 shift");
        assertTrue(cleared.contains("chat: <yellow> 1 loose items cleared, they wait in /lostfound."), cleared);
        assertEquals(1, Lost.BIN.size());
        // With crowd at 1, six of the eight mobs are taken, and the reopened menu finds no crowded
        // chunk.
        String thinned = type("click 0 right", "show");
        assertTrue(thinned.contains("chat: <yellow> 6 mobs taken away."), thinned);
        assertTrue(thinned.contains("minecraft:poppy: <green> No crowded chunk"), thinned);
    }

    @Test
    void lostAndFoundPagesAndTakesBackForAnyPlayer() {
        // Stack sizes 1 to 46 tell the stacks apart. The newest stack shows first, and the 46th
        // spills onto page 2 because a page holds 45.
        for (int i = 1; i <= 46; i++) type("drop minecraft:cobblestone " + i + " 0 64 0");
        // /clean now needs level 2, so it runs before op 0, and the chest is then opened at level
        // 0.
        type("tick 200", "/clean now", "op 0");
        String first = type("/lostfound", "show");
        assertTrue(first.contains("  0: 46 minecraft:cobblestone: Cobblestone | <green> Click to take it back | <gray> Gone in 15 min"), first);
        assertTrue(first.contains("<dark_gray> Page 1 of 2\n  50:") && first.contains("  53: 1 minecraft:arrow: <yellow> Next page"), first);
        String second = type("click 53", "show");
        assertTrue(second.contains("chest: Lost and Found\n  0: 1 minecraft:cobblestone") && second.contains("Previous page"), second);
        String took = type("click 0", "show");
        assertTrue(took.contains("action bar: <green> Took back 1 Cobblestone."), took);
        assertTrue(took.endsWith("inventory:\n  0: 1 minecraft:cobblestone: Cobblestone\n"), took);
        assertEquals(45, Lost.BIN.size());
        // A clear while the chest stays open puts a new stack in front; the click still takes the one shown.
        String shifted = type("op 2", "drop minecraft:dirt 1 0 64 0", "tick 200", "/clean now", "click 0");
        assertTrue(shifted.contains("Took back 46 Cobblestone."), shifted);
    }

    @Test
    void aSpotNeedsEightEntitiesBesidesPlayersAndTheFullestComesFirst() {
        // Seven zombies in chunk 0, 0 fall one short of a spot. Ten drops at 20, 3 make chunk 16,
        // 0 a spot, and in the nether eight cows at -1, -1 make chunk -16, -16 one.
        spawn("mob zombie 1 64 1", 7);
        spawn("drop minecraft:dirt 1 20 64 3", 10);
        type("level the_nether");
        spawn("mob cow -1 64 -1", 8);
        String shown = type("/clean spots", "show");
        assertTrue(shown.contains("  0: 1 minecraft:chest: <green> 10 at 16, 0"), shown);
        assertTrue(shown.contains("  1: 1 minecraft:egg: <green> 8 at -16, -16"), shown);
        assertFalse(shown.contains("  2: "), shown);
    }

    @Test
    void thinningNeverTakesAMobSomebodyCaresAbout() {
        // Crowd 0 lets thinning take any mob, so only the sparing rules keep the others.
        Cleanwise.config.crowd = 0;
        for (String flag : new String[] {"named", "leashed", "persistent", "riding", ""}) type("mob zombie 3 64 3 " + flag);
        type("mob wolf 3 64 3 tame", "mob horse 3 64 3 tame", "mob villager 3 64 3");
        String out = type("/clean spots", "click 0 right", "show");
        assertTrue(out.contains("chat: <yellow> 1 mobs taken away."), out);
        assertTrue(out.contains("8 at 0, 0 | <white> 0 loose items, 8 mobs"), out);
    }

    @Test
    void panesEmptySlotsAndTakesPastTheEndDoNothing() {
        type("drop minecraft:diamond 1 0 64 0", "tick 200", "/clean now");
        spawn("mob cow 3 64 3", 8);
        type("/clean spots");
        assertEquals("", type("click 50", "click 30"));
        type("/lostfound");
        assertEquals("", type("click 50", "click 1", "click 44"));
        assertEquals(1, Lost.BIN.size());
        // Index 1 is past the end of a one-stack bin, so take gives an empty result and removes
        // nothing.
        assertTrue(Lost.take(console.player, 1).isEmpty());
        Lost.open(console.player, 7);
        assertTrue(type("show").contains("Page 1 of 1"));
    }

    @Test
    void theBinForgetsAfterBinMinutesAndHoldsBinSize() {
        Cleanwise.config.binSize = 2;
        type("drop minecraft:diamond 1 0 64 0", "drop minecraft:dirt 1 0 64 0", "drop minecraft:bone 1 0 64 0",
                "tick 200", "/clean now");
        assertEquals(2, Lost.BIN.size());
        // 15 minutes are 18000 ticks, so the stacks are still there after 18000 ticks and gone one
        // tick later. Only two of the three cleared stacks stay, because binSize is 2.
        assertTrue(type("tick 18000", "/lostfound", "show").contains("2 stacks the last clears took"));
        assertTrue(type("tick 1", "/lostfound", "show").contains("Nothing here"));
        Cleanwise.config.binMinutes = 0;
        type("drop minecraft:diamond 1 0 64 0", "tick 200", "/clean now");
        assertEquals(0, Lost.BIN.size());
    }
}
