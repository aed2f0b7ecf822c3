// Stand-in for the game's entity: where it stands, where it faces and its name.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;

public class Entity {
    public BlockPos position = new BlockPos(0, 64, 0);
    public Direction direction = Direction.NORTH;
    private final String name;

    public Entity(final String name) {
        this.name = name;
    }

    public BlockPos blockPosition() {
        return position;
    }

    public Direction getDirection() {
        return direction;
    }

    public Component getDisplayName() {
        return Component.translatable(name);
    }
}
