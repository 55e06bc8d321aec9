// Stand-in for the game's BlockState.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public record BlockState(Block block, Map<BooleanProperty, Boolean> values) {

    public Block m_60734_() { return block; }
    public boolean m_204336_(TagKey<Block> tag) { return block.tags.contains(tag); }
    public boolean m_61138_(BooleanProperty property) { return values.containsKey(property); }
    /**
     * A missing property gives null here; the game's BlockState throws.
     */
    public Boolean m_61143_(BooleanProperty property) { return values.get(property); }
}
