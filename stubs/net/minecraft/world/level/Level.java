// Stand-in for the host (Minecraft).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = new ResourceKey<>(Identifier.withDefaultNamespace("the_nether"));

    /** Every entity of the level, players too. */
    public final List<Entity> entities = new ArrayList<>();
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;

    public Level(MinecraftServer server, ResourceKey<Level> dimension) {
        this.server = server;
        this.dimension = dimension;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public boolean addFreshEntity(Entity entity) {
        // Always true and allows the same entity twice, unlike Minecraft, which refuses a
        // duplicate.
        return entities.add(entity);
    }
}
