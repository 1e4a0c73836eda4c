// Stand-in for the host (Minecraft). It holds the overworld and the nether and counts ticks.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private int tickCount;
    /** Set by the console's mspt line. */
    public long averageTickTimeNanos;

    public MinecraftServer() {
        // Only the overworld and the nether exist; the host also loads the end.
        for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER)) levels.put(key, new ServerLevel(this, key));
    }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public int getTickCount() {
        return tickCount;
    }

    public long getAverageTickTimeNanos() {
        return averageTickTimeNanos;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    /** One tick: the count, every entity's age, then NeoForge's event after the tick. */
    public void tickServer() {
        tickCount++;
        for (ServerLevel level : levels.values()) {
            for (Entity e : level.entities) e.tickCount++;
        }
        // Only the Post event is posted; NeoForge also posts ServerTickEvent.Pre before each tick.
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }
}
