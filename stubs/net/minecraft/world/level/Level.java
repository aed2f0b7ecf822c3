// Stand-in for the game's world: its dimension and the blocks that the launcher places.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public ResourceKey<Level> dimension = new ResourceKey<>("minecraft:overworld");
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public BlockState getBlockState(final BlockPos pos) {
        return blocks.get(pos);
    }
}
