// Stand-in for the host (Minecraft).
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final String name;
    private final BiFunction<EntityType<T>, Level, T> factory;

    public EntityType(String name, BiFunction<EntityType<T>, Level, T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public Component getDescription() {
        // A literal name here; Minecraft gives a translatable component.
        return Component.literal(name);
    }

    public T create(Level level) {
        return factory.apply(this, level);
    }
}
