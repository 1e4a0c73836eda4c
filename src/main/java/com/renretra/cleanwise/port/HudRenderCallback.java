/*
 * Declares a HUD-render callback type, with a shared EVENT field for its listeners.
 */
package com.renretra.cleanwise.port;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>();
    void onHudRender(GuiGraphics graphics, DeltaTracker deltaTracker);
}
