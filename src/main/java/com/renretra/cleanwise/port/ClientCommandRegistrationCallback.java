/*
 * Declares a listener that adds commands to a dispatcher given a build context, and the event it
 * registers on.
 */
package com.renretra.cleanwise.port;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;

/** Mirrors Fabric's ClientCommandRegistrationCallback. */
public interface ClientCommandRegistrationCallback {
	Event<ClientCommandRegistrationCallback> EVENT = new Event<>();

	void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext registryAccess);
}
