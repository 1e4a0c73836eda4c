// Stand-in for the host (Minecraft). The client, for the port layer's client-side joins.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;

public class Minecraft {
    /**
     * Built at class load, whereas the host's instance is the client built at startup.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    /** Null until the client joins a world. */
    public LocalPlayer player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ClientPacketListener getConnection() {
        return player == null ? null : player.connection;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }
}
