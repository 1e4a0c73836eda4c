/*
 * Checks the clear timer, the lag trigger and the /clean subcommands by typing console lines and
 * comparing the printed chat and broadcast lines. Times are in ticks, 20 to a second and 1200 to a
 * minute, and the first countdown starts at tick 20.
 */
package com.renretra.cleanwise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** The timer and the /clean commands, typed into the console. */
class CleanupTest extends ConsoleTest {
    /**
     * Counts occurrences of part. The limit -1 keeps trailing empty pieces, so "a,b," split on ","
     * gives three pieces and a count of two.
     */
    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    void scheduledClearWarnsOnceThenClearsAndCountsFromTheClear() {
        // The countdown starts at tick 20: the clear falls at 1220, its warning at 620.
        String before = type("/clean time 1", "drop minecraft:diamond 2 0 64 0", "tick 619");
        assertFalse(before.contains("broadcast"), before);
        String cycle = type("tick 601");
        assertEquals(1, count(cycle, "<yellow> Items on the ground are cleared in 30 seconds (1 loose now)."), cycle);
        assertTrue(cycle.endsWith("broadcast: <yellow> Cleared 1 item from the ground. "
                + "Lost something? /lostfound keeps them for 15 min.\n"), cycle);
        assertEquals(1, Lost.BIN.size());
        // The next cycle counts from the clear at 1220, so its warning falls at 1820: there is
        // none after 599 more ticks and one on the 600th.
        assertFalse(type("tick 599").contains("broadcast"));
        assertTrue(type("tick 1").contains("cleared in 30 seconds (0 loose now)"));
    }

    @Test
    void lagPullsTheClearForward() {
        Cleanwise.config.lagItems = 2;
        // At tick 200 both items count as loose, 2 meets lagItems, and 55 ms per tick is slow, so
        // the clear moves 30 seconds away and its warning goes out at once.
        String out = type("drop minecraft:diamond 1 0 64 0", "drop minecraft:dirt 1 0 64 0", "mspt 55", "tick 200");
        assertTrue(out.contains("[Cleanwise] The server struggles, the next clear comes early.\n"
                + "broadcast: <yellow> Items on the ground are cleared in 30 seconds (2 loose now)."), out);
        assertTrue(type("tick 600").contains("Cleared 2 items from the ground."));
    }

    @Test
    void cleanNowClearsAndNeedsLevelTwo() {
        type("drop minecraft:diamond 1 0 64 0", "tick 200");
        // At level 1 the /clean now node is hidden, so the console answers as it does for an
        // unknown command.
        assertEquals("chat: <red> Unknown or incomplete command\n", type("op 1", "/clean now"));
        assertEquals("chat: Cleared 1 item.\n", type("op 2", "/clean now"));
        assertEquals(1, Lost.BIN.size());
    }

    @Test
    void statusTellsTheCountdownAndTheLooseItems() {
        assertEquals("chat: Next clear in 9:50, 1 loose items on the ground would go.\n",
                type("drop minecraft:diamond 1 0 64 0", "tick 220", "/clean status"));
        assertEquals("chat: The timer is off. /clean now clears the ground.\n",
                type("/clean time 0", "/clean status").split("\n", 2)[1]);
    }

    @Test
    void keepAddRemoveListOnTheHeldItem() throws Exception {
        assertEquals("chat: <red> Hold the item you mean.\n", type("/clean keep add"));
        assertEquals("chat: minecraft:bone is never cleared now.\nchat: minecraft:bone is already on the keep list.\n"
                        + "chat: Never cleared (1): minecraft:bone\n",
                type("hold minecraft:bone 3", "/clean keep add", "/clean keep add", "/clean keep list"));
        assertTrue(Files.readString(Path.of("config", "cleanwise.json")).contains("\"minecraft:bone\""));
        assertEquals("chat: minecraft:bone can be cleared again.\nchat: minecraft:bone is not on the keep list.\n"
                        + "chat: Nothing is on the keep list. Hold an item and type /clean keep add.\n",
                type("/clean keep remove", "/clean keep remove", "/clean keep list"));
    }

    @Test
    void timeSetsSavesAndRestartsTheCycle() throws Exception {
        assertEquals("chat: Items are cleared every 5 min from now on.\n", type("tick 100", "/clean time 5"));
        assertTrue(Files.readString(Path.of("config", "cleanwise.json")).contains("\"everyMinutes\": 5,"));
        // 1441 is above the argument's maximum of 1440, so the command fails and the setting stays
        // at 5.
        assertEquals("chat: <red> Integer must not be more than 1440, found 1441\n", type("/clean time 1441"));
        assertEquals(5, Cleanwise.config.everyMinutes);
        assertTrue(type("tick 20", "/clean status").startsWith("chat: Next clear in 5:00,"));
    }

    @Test
    void clearableSparesYoungNamedAndKeptItems() {
        Cleanwise.config.keep.add("minecraft:bone");
        // Items count only once they are 200 ticks old. The diamond goes at tick 200, the named
        // dirt and the kept bone never go, and the cobblestone dropped at tick 199 goes 200 ticks
        // later.
        type("drop minecraft:diamond 1 0 64 0", "drop minecraft:dirt 1 0 64 0 named",
                "drop minecraft:bone 1 0 64 0", "tick 199", "drop minecraft:cobblestone 1 0 64 0");
        assertEquals("chat: Cleared 0 items.\n", type("/clean now"));
        assertEquals("chat: Cleared 1 item.\n", type("tick 1", "/clean now"));
        assertEquals("chat: Cleared 0 items.\n", type("tick 198", "/clean now"));
        assertEquals("chat: Cleared 1 item.\n", type("tick 1", "/clean now"));
    }

    @Test
    void earlyOnlyWhenSlowWithEnoughItemsAndNeverLater() {
        Cleanwise.config.lagItems = 10;
        // With 55 ms ticks and 10 items, the due tick 5000 moves to 1000 + 600 (the 30-second
        // warning), giving 1600; 54.9 ms or 9 items leave it where it is.
        assertEquals(1600, Cleanwise.early(1000, 5000, 55, 10));
        assertEquals(5000, Cleanwise.early(1000, 5000, 54.9, 10));
        assertEquals(5000, Cleanwise.early(1000, 5000, 80, 9));
        // A due tick of 1200 is already sooner than 1600, so it stays at 1200.
        assertEquals(1200, Cleanwise.early(1000, 1200, 80, 10));
        Cleanwise.config.warnSeconds = 0;
        // With no warning time the clear still lands 20 ticks on, at 1020.
        assertEquals(1020, Cleanwise.early(1000, 5000, 80, 10));
        Cleanwise.config.lagMs = 0;
        assertEquals(5000, Cleanwise.early(1000, 5000, 80, 10));
    }

    @Test
    void timerOffNeverClears() {
        // 13000 ticks pass the default clear at 12020 and 100 ms per tick is slow, yet with the
        // timer off nothing is broadcast.
        String out = type("/clean time 0", "drop minecraft:diamond 1 0 64 0", "mspt 100", "tick 13000");
        assertFalse(out.contains("broadcast"), out);
        assertTrue(type("/clean status").contains("The timer is off."));
    }
}
