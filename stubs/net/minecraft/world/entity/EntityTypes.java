// Stand-in for the host (Minecraft). The mobs the console can spawn.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.equine.AbstractHorse;

public final class EntityTypes {
    public static final EntityType<Mob> VILLAGER = new EntityType<>("Villager", Mob::new);
    public static final EntityType<Mob> ZOMBIE = new EntityType<>("Zombie", Mob::new);
    public static final EntityType<Mob> COW = new EntityType<>("Cow", Mob::new);
    public static final EntityType<TamableAnimal> WOLF = new EntityType<>("Wolf", TamableAnimal::new);
    public static final EntityType<AbstractHorse> HORSE = new EntityType<>("Horse", AbstractHorse::new);
}
