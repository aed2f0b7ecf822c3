// Stand-in for the game's crosshair target.
package net.minecraft.world.phys;

public abstract class HitResult {
    public enum Type { MISS, BLOCK, ENTITY }

    private final Type type;

    protected HitResult(final Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
