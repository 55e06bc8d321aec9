// Stand-in for the game's Block.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {

    public final Set<TagKey<Block>> tags;
    private final String descriptionId;

    @SafeVarargs
    public Block(String descriptionId, TagKey<Block>... tags) {
        this.descriptionId = descriptionId;
        this.tags = Set.of(tags);
    }

    /**
     * Each call builds a new state; the game returns one cached.
     */
    public BlockState m_49966_() { return new BlockState(this, Map.of()); }
    public String m_7705_() { return descriptionId; }
}
