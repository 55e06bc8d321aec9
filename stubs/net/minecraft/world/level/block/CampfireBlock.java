// Stand-in for the game's CampfireBlock.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CampfireBlock extends Block {

    public static final BooleanProperty f_51227_ = new BooleanProperty("lit");
    public static final BooleanProperty f_51228_ = new BooleanProperty("signal_fire");

    public CampfireBlock(String descriptionId) { super(descriptionId, BlockTags.f_13087_); }

    /**
     * Lacks the game's facing and waterlogged properties in this default.
     */
    public BlockState m_49966_() { return new BlockState(this, Map.of(f_51227_, true, f_51228_, false)); }
}
