// Stand-in for the host (Minecraft).
package net.minecraft.server.players;

import net.minecraft.network.chat.Component;

public class PlayerList {
    /**
     * overlay is ignored; the host sends overlay text to action bars.
     */
    public void broadcastSystemMessage(Component message, boolean overlay) {
        System.out.println("broadcast: " + message);
    }
}
