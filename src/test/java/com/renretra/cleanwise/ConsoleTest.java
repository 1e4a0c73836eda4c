/*
 * Shares one loaded mod among a test class's tests and gives each test a clean slate: a new
 * config, reset mod state, an empty bin and a new console. type returns everything the console
 * printed for the given lines.
 */
package com.renretra.cleanwise;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.server.Main;

/** Loads the mod into the stand-in server console once, and types lines into a fresh world for each test. */
abstract class ConsoleTest {
    static final String ENTRY = "com.renretra.cleanwise.port.Entry";
    Main console;

    @BeforeAll
    static void load() throws Exception {
        Main.load(ENTRY);
    }

    @BeforeEach
    void freshWorld() {
        Cleanwise.config = new Cleanwise.Config();
        Cleanwise.reset();
        Lost.BIN.clear();
        console = new Main();
    }

    /** Types the lines, as a person would, and returns what the console printed. */
    String type(String... lines) {
        // System.out is swapped only while the lines run and is put back in finally, even when a
        // line throws.
        PrintStream was = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            for (String line : lines) console.type(line);
        } finally {
            System.setOut(was);
        }
        return out.toString();
    }
}
