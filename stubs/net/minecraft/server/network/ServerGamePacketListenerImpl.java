// Stand-in for the host (Minecraft).
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public void send(Packet packet) {
        System.out.println("sent: " + packet);
    }
}
