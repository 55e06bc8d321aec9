// Stand-in for the game's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

public class Level {

    public final List<Entity> entities = new ArrayList<>();
    public final List<BlockEntity> blockEntities = new ArrayList<>();
    private final RegistryAccess registryAccess;

    public Level(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }
    public RegistryAccess m_9598_() { return registryAccess; }

    public List<Entity> m_45933_(Entity except, AABB box) {
        // Here each entity's position point is tested; the game tests its bounding box against the
        // box.
        return entities.stream().filter(entity -> entity != except && box.contains(entity.x, entity.y, entity.z)).toList();
    }
}
