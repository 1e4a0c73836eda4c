package com.renretra.cleanwise;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.Main;

/** Types lines into the stand-in server console, as a person would, and returns what it printed. */
final class Typing {
    static final String ENTRY = "com.renretra.cleanwise.port.Entry";

    private Typing() {
    }

    static String type(Main console, String... lines) {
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
