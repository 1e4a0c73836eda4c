// Stand-in for the host (Minecraft).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private Entity leashHolder;
    private boolean persistenceRequired;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /**
     * Ignores broadcast; Minecraft then sends the leash to clients.
     */
    public void setLeashedTo(Entity holder, boolean broadcast) {
        leashHolder = holder;
    }

    public boolean isLeashed() {
        return leashHolder != null;
    }

    public void setPersistenceRequired() {
        persistenceRequired = true;
    }

    public boolean isPersistenceRequired() {
        return persistenceRequired;
    }
}
