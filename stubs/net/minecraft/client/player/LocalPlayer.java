// Stand-in for the game's own player, whose overlay messages are printed.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public final class LocalPlayer extends Entity {
    public LocalPlayer() {
        super("player");
    }

    public void sendOverlayMessage(final Component message) {
        System.out.println("overlay: " + message.getString());
    }
}
