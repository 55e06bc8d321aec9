/*
 * Holds the shared list of block entity types that Util registers as campfires and then iterates.
 */
package com.cybeza.healingcampfire_common_forge.data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class Variables {

    public static List<BlockEntityType<?>> campfireBlockEntityTypes = new ArrayList<>();
}
