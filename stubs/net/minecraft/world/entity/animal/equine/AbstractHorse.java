// Stand-in for the host (Minecraft).
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class AbstractHorse extends Mob {
    private boolean tamed;

    public AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }

    public boolean isTamed() {
        return tamed;
    }
}
