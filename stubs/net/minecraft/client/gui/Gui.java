// Stand-in for the game's in-game GUI, paused while the pause screen shows.
package net.minecraft.client.gui;

public final class Gui {
    public boolean paused;

    public boolean isPausing() {
        return paused;
    }
}
