/*
 * Checks how starting the mod handles config/cleanwise.json in the working directory, covering a
 * missing file, a valid one, a broken one and an empty one. Each test writes the file itself and
 * does not rely on ConsoleTest's reset.
 */
package com.renretra.cleanwise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.Main;

/** config/cleanwise.json on start. */
class LoadTest {
    private static final Path FILE = Path.of("config", "cleanwise.json");

    @Test
    void firstStartWritesTheDefaults() throws Exception {
        // Deleting the file makes this load a first start, so the defaults are written out with
        // two-space indentation.
        Files.deleteIfExists(FILE);
        Cleanwise.config = new Cleanwise.Config();
        Main.load(ConsoleTest.ENTRY);
        String json = Files.readString(FILE);
        assertTrue(json.contains("\n  \"everyMinutes\": 10,\n  \"warnSeconds\": 30,"), json);
        assertEquals(10, Cleanwise.config.everyMinutes);
    }

    @Test
    void anExistingFileIsReadAndLeftAsItIs() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "{\"everyMinutes\": 2, \"keep\": [\"minecraft:dirt\"]}");
        // Keys missing from the file keep their defaults, and reading the file leaves it
        // unchanged.
        new Cleanwise().onInitialize();
        assertEquals(2, Cleanwise.config.everyMinutes);
        assertEquals(List.of("minecraft:dirt"), Cleanwise.config.keep);
        assertEquals(30, Cleanwise.config.warnSeconds);
        assertEquals("{\"everyMinutes\": 2, \"keep\": [\"minecraft:dirt\"]}", Files.readString(FILE));
    }

    @Test
    void aBrokenOrEmptyFileLeavesTheDefaults() throws Exception {
        Files.createDirectories(FILE.getParent());
        PrintStream was = System.err;
        for (String broken : List.of("{\"everyMinutes\": 2,", "")) {
            Files.writeString(FILE, broken);
            // The value 7 shows whether the config was replaced. A broken file leaves it at 7 and
            // prints one error line, while an empty file gives the default of 10 and prints
            // nothing.
            Cleanwise.config.everyMinutes = 7;
            ByteArrayOutputStream err = new ByteArrayOutputStream();
            System.setErr(new PrintStream(err, true));
            try {
                new Cleanwise().onInitialize();
            } finally {
                System.setErr(was);
            }
            assertEquals(broken.isEmpty() ? 10 : 7, Cleanwise.config.everyMinutes);
            // The replaceAll drops the exception text after the message, so only the mod's own
            // line is compared.
            assertEquals(broken.isEmpty() ? "" : "[Cleanwise] Could not read config/cleanwise.json, using the defaults",
                    err.toString().replaceAll(": com.google.*\\s*", ""));
        }
    }
}
