// Stand-in for the host (Minecraft); a type seen only in signatures.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
}
