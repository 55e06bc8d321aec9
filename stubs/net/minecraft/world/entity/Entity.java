// Stand-in for the game's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {

    public int f_19797_;
    public final double x, y, z;
    protected final Level level;
    private final EntityType<?> type;

    public Entity(EntityType<?> type, Level level, double x, double y, double z) {
        this.type = type;
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        // Constructing an entity adds it to the level here; the game needs a separate add.
        level.entities.add(this);
    }

    public EntityType<?> m_6095_() { return type; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
}
