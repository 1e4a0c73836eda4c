// Stand-in for the host (Minecraft). The one player of the console: what the mod sends it is printed.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    /** Set by the console's op line. */
    public int permissionLevel = 4;
    /** The title of the open chest, for the console's show line. */
    public Component menuTitle;
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) level;
    }

    public OptionalInt openMenu(MenuProvider provider) {
        // Ids count up without bound, while the host's wrap within 1 to 100 and it closes any open
        // menu first.
        containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
        menuTitle = provider.getDisplayName();
        System.out.println("chest opened: " + menuTitle);
        return OptionalInt.of(containerCounter);
    }

    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        return openMenu(provider);
    }

    @Override
    public void closeContainer() {
        super.closeContainer();
        System.out.println("chest closed");
    }

    public void sendSystemMessage(Component message) {
        sendSystemMessage(message, false);
    }

    public void sendSystemMessage(Component message, boolean overlay) {
        System.out.println((overlay ? "action bar: " : "chat: ") + message);
    }

    public boolean teleportTo(ServerLevel to, double x, double y, double z, Set<Relative> relative, float yRot, float xRot, boolean resetCamera) {
        level.entities.remove(this);
        level = to;
        to.addFreshEntity(this);
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
        System.out.println("teleport: " + to.dimension().location() + " " + x + " " + y + " " + z);
        return true;
    }
}
