/*
 * Declares the listener shape for a player attacking a block, plus the shared event that listeners
 * register on.
 */
package com.renretra.cleanwise.port;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Mirrors Fabric's AttackBlockCallback event: a player attacks a block. */
public interface AttackBlockCallback {
	/**
	 * One event for all listeners; named-phase ones run before default ones.
	 */
	Event<AttackBlockCallback> EVENT = new Event<>();

	InteractionResult interact(Player player, Level level, InteractionHand hand, BlockPos pos, Direction direction);
}
