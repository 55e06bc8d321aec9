// Stand-in for the game's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

public record EntityType<T>(ResourceLocation id, MobCategory category) {

    public static ResourceLocation m_20613_(EntityType<?> type) { return type.id; }
    public MobCategory m_20674_() { return category; }
}
