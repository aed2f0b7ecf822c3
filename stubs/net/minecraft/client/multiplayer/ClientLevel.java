// Stand-in for the game's client world, with its overworld clock.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public final class ClientLevel extends Level {
    public long clock;

    public long getOverworldClockTime() {
        return clock;
    }
}
