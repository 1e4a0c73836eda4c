// Stand-in for the host (NeoForge).
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;

public interface GuiLayer {
    void render(GuiGraphics graphics, DeltaTracker deltaTracker);
}
