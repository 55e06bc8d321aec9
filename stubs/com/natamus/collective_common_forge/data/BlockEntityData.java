// Stand-in for the shared library's BlockEntityData.
package com.natamus.collective_common_forge.data;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityData {

    private static final Set<BlockEntityType<?>> cachedTypes = new HashSet<>();

    public static void addBlockEntityToCache(BlockEntityType<?> type, boolean first, boolean second) { cachedTypes.add(type); }

    public static List<BlockEntity> getCachedBlockEntities(BlockEntityType<?> type, Level level) {
        return cachedTypes.contains(type) ? level.blockEntities.stream().filter(entity -> entity.type() == type).toList() : List.of();
    }
}
