// Stand-in for the game's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T> {

    private final Set<Block> validBlocks;

    public BlockEntityType(Block... validBlocks) { this.validBlocks = Set.of(validBlocks); }
    public boolean m_155262_(BlockState state) { return validBlocks.contains(state.m_60734_()); }
}
