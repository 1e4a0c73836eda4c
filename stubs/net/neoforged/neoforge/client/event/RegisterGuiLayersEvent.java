// Stand-in for the host (NeoForge). Keeps the layer ids in their drawing order.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.GuiLayer;

public class RegisterGuiLayersEvent extends Event {
    private final List<Identifier> order;

    public RegisterGuiLayersEvent(List<Identifier> order) {
        this.order = order;
    }

    public void registerAboveAll(Identifier id, GuiLayer layer) {
        // Drops the layer, keeping only the id; NeoForge draws it.
        order.add(id);
    }

    public void registerBelow(Identifier other, Identifier id, GuiLayer layer) {
        order.add(order.indexOf(other), id);
    }

    public void registerAbove(Identifier other, Identifier id, GuiLayer layer) {
        order.add(order.indexOf(other) + 1, id);
    }
}
