// Stand-in for the host (NeoForge).
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

public final class AttachmentType<T> {
    private AttachmentType() {
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        // Drops the default supplier; the builder records nothing, unlike NeoForge.
        return new Builder<>();
    }

    public static class Builder<T> {
        public Builder<T> serialize(MapCodec<T> codec) {
            return this;
        }

        public Builder<T> copyOnDeath() {
            return this;
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>();
        }
    }
}
