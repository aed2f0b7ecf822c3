// Stand-in for the game's horizontal facings.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
    NORTH, SOUTH, EAST, WEST;

    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
