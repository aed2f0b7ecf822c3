// Stand-in for the game's debug screen.
package net.minecraft.client.gui.components;

public final class DebugScreenOverlay {
    public boolean shown;

    public boolean showDebugScreen() {
        return shown;
    }
}
