// Stand-in for the game's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public record BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {

    public BlockState m_58900_() { return state; }
    public BlockPos m_58899_() { return pos; }
}
