// Stand-in for the game's entity target.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public final class EntityHitResult extends HitResult {
    private final Entity entity;

    /**
     * Keeps no hit location, unlike the game's, which takes the entity's position.
     */
    public EntityHitResult(final Entity entity) {
        super(Type.ENTITY);
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
