// Stand-in for the host (Minecraft). Commands come from the console's one player.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public boolean hasPermission(int level) {
        return player.permissionLevel >= level;
    }

    public MinecraftServer getServer() {
        return player.level().getServer();
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        // Never throws here; the host throws when the source is not a player.
        return player;
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        // broadcastToAdmins is ignored; the host uses it to echo the message to operators.
        player.sendSystemMessage(message.get());
    }

    public void sendFailure(Component message) {
        player.sendSystemMessage(message.copy().withStyle(ChatFormatting.RED));
    }
}
