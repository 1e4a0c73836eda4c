// Stand-in for the host (NeoForge).
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
    /** The client has joined a server. */
    public static class LoggingIn extends ClientPlayerNetworkEvent {
    }

    /** The client leaves the server. */
    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }
}
