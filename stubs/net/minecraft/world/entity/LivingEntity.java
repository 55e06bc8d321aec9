// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {

    public int lastHurtByMobTimestamp;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    public LivingEntity(EntityType<?> type, Level level, double x, double y, double z) { super(type, level, x, y, z); }
    /**
     * This replaces any held effect of that kind, unlike the game, which keeps a higher amplifier.
     */
    public void m_7292_(MobEffectInstance effect) { effects.put(effect.m_19544_(), effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public int m_21213_() { return lastHurtByMobTimestamp; }
}
