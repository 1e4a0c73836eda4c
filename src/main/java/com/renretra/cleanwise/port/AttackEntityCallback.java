/*
 * Declares the listener shape for a player attacking an entity, with the hit result passed in,
 * plus its shared event.
 */
package com.renretra.cleanwise.port;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/** Mirrors Fabric's AttackEntityCallback event: a player attacks an entity. */
public interface AttackEntityCallback {
	/**
	 * Shared event; listeners under a named phase come ahead of default-phase ones.
	 */
	Event<AttackEntityCallback> EVENT = new Event<>();

	InteractionResult interact(Player player, Level level, InteractionHand hand, Entity entity, EntityHitResult hitResult);
}
