// Stand-in for the game's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class Registries {

    public static final ResourceKey<Registry<Block>> f_256747_ = new ResourceKey<>("block");
    public static final ResourceKey<Registry<BlockEntityType<?>>> f_256922_ = new ResourceKey<>("block_entity_type");
    public static final ResourceKey<Registry<MobEffect>> f_256929_ = new ResourceKey<>("mob_effect");
}
