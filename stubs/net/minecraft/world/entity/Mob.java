// Stand-in for the game's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {

    public LivingEntity target;

    public Mob(EntityType<?> type, Level level, double x, double y, double z) { super(type, level, x, y, z); }
    public LivingEntity m_5448_() { return target; }
}
