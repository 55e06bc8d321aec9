// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {

    public Player(Level level, double x, double y, double z) {
        super(new EntityType<>(ResourceLocation.m_135820_("player"), MobCategory.MISC), level, x, y, z);
    }
}
