// Stand-in for the host (Minecraft).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientPacketListener connection;

    public LocalPlayer(ClientPacketListener connection) {
        // The level is null, whereas the host builds its local player in a client level.
        super(null);
        this.connection = connection;
    }
}
