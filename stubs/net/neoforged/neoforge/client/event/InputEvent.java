// Stand-in for the host (NeoForge).
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class InputEvent extends Event {
    /** The mouse wheel turns; cancelled, nothing scrolls. */
    public static class MouseScrollingEvent extends InputEvent implements ICancellableEvent {
        /**
         * Only vertical delta here; NeoForge also gives horizontal delta and button states.
         */
        private final double scrollDeltaY;
        private final double mouseX;
        private final double mouseY;

        public MouseScrollingEvent(double scrollDeltaY, double mouseX, double mouseY) {
            this.scrollDeltaY = scrollDeltaY;
            this.mouseX = mouseX;
            this.mouseY = mouseY;
        }

        public double getScrollDeltaY() {
            return scrollDeltaY;
        }

        public double getMouseX() {
            return mouseX;
        }

        public double getMouseY() {
            return mouseY;
        }
    }
}
