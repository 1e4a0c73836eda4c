// Stand-in for the host (Minecraft).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class TamableAnimal extends Mob {
    private boolean tame;

    public TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /**
     * Ignores applyTamingSideEffects, unlike Minecraft.
     */
    public void setTame(boolean tame, boolean applyTamingSideEffects) {
        this.tame = tame;
    }

    public boolean isTame() {
        return tame;
    }
}
