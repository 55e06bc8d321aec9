/*
 * Helpers that find campfires and apply their effects. At server start, every block entity type
 * valid for a campfire block is registered with BlockEntityData and recorded in Variables; on each
 * check, the cached block entities of those types are gathered for a level. Predicates decide from
 * the config whether a campfire state heals, how far it reaches and whom it targets. Effects are
 * built from comma-separated effect ids in the config and added to an entity only if it was not
 * recently hurt by a mob and the effect is missing or at most half-expired.
 */
package com.cybeza.healingcampfire_common_forge.util;

import com.natamus.collective_common_forge.data.BlockEntityData;
import com.cybeza.healingcampfire_common_forge.config.ConfigHandler;
import com.cybeza.healingcampfire_common_forge.data.Variables;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class Util {

    /**
     * The Variables list doubles as a guard, so a type is passed to BlockEntityData only once even
     * if several campfire blocks share it.
     */
    public static void cacheCampfireBlockEntityType(BlockEntityType<?> blockEntityType) {
        if (Variables.campfireBlockEntityTypes.contains(blockEntityType)) {
            return;
        }

        BlockEntityData.addBlockEntityToCache(blockEntityType, true, false);
        Variables.campfireBlockEntityTypes.add(blockEntityType);
    }

    /**
     * Only each block's default state is tested, both for being a campfire and for matching a
     * block entity type.
     */
    public static void cacheAllCampfireBlockEntityTypes(MinecraftServer server) {
        Registry<Block> blockRegistry = server.m_206579_().m_175515_(Registries.f_256747_);
        Registry<BlockEntityType<?>> blockEntityTypeRegistry = server.m_206579_().m_175515_(Registries.f_256922_);

        List<BlockState> campfireStates = new ArrayList<>();
        for (Block block : blockRegistry) {
            BlockState defaultState = block.m_49966_();
            // Counts blocks that extend CampfireBlock or carry the tag checked in isCampfire, so
            // tagged blocks of other classes are included.
            if (isCampfire(defaultState)) {
                campfireStates.add(defaultState);
            }
        }

        // Cache every block entity type that is valid for at least one campfire block.
        for (BlockEntityType<?> blockEntityType : blockEntityTypeRegistry) {
            for (BlockState campfireState : campfireStates) {
                if (blockEntityType.m_155262_(campfireState)) {
                    // The break moves on to the next type as soon as one campfire state matches,
                    // because caching it again would do nothing.
                    cacheCampfireBlockEntityType(blockEntityType);
                    break;
                }
            }
        }
    }

    /**
     * Builds a new list on every call by joining the cached entities of each type; it stays empty
     * until cacheAllCampfireBlockEntityTypes has run.
     */
    public static List<BlockEntity> getCachedCampfires(Level level) {
        List<BlockEntity> campfires = new ArrayList<>();
        for (BlockEntityType<?> blockEntityType : Variables.campfireBlockEntityTypes) {
            campfires.addAll(BlockEntityData.getCachedBlockEntities(blockEntityType, level));
        }
        return campfires;
    }

    public static boolean isCampfire(BlockState state) {
        return (state.m_60734_() instanceof CampfireBlock || state.m_204336_(BlockTags.f_13087_));
    }
    public static boolean isSoulCampfire(BlockState campfireState) {
        // Any block whose returned string contains the substring "soul" counts as a soul campfire,
        // and it then uses the soul radius, effects, duration and level.
        return campfireState.m_60734_().m_7705_().contains("soul");
    }

    /**
     * Checks in order: is a campfire, its kind (soul or normal) is enabled, it is lit if required,
     * and it is signalling if required.
     */
    public static boolean isHealingCampfire(BlockState campfireState) {
        if (!isCampfire(campfireState)) {
            return false;
        }

        if (isSoulCampfire(campfireState)) {
            if (!ConfigHandler.enableEffectForSoulCampfires) {
                return false;
            }
        } else {
            if (!ConfigHandler.enableEffectForNormalCampfires) {
                return false;
            }
        }

        if (ConfigHandler.campfireMustBeLit && !isLit(campfireState)) {
            return false;
        }
        return !ConfigHandler.campfireMustBeSignalling || isSignalling(campfireState);
    }

    public static boolean isLit(BlockState campfireState) {
        // A state without this property counts as lit, so tagged blocks that lack it still pass
        // campfireMustBeLit.
        if (!campfireState.m_61138_(CampfireBlock.f_51227_)) {
            return true;
        }
        return campfireState.m_61143_(CampfireBlock.f_51227_);
    }

    public static boolean isSignalling(BlockState campfireState) {
        // A state without this property counts as not signalling, so such blocks never heal while
        // campfireMustBeSignalling is set.
        if (!campfireState.m_61138_(CampfireBlock.f_51228_)) {
            return false;
        }
        return campfireState.m_61143_(CampfireBlock.f_51228_);
    }

    public static int getHealingRadius(BlockState campfireState) {
        if (isSoulCampfire(campfireState)) {
            return ConfigHandler.soulCampfireHealingRadius;
        }
        return ConfigHandler.healingRadius;
    }

    public static boolean healsHostileMobsInstead(BlockState campfireState) {
        return ConfigHandler.soulCampfiresHealHostileMobsInstead && isSoulCampfire(campfireState);
    }

    public static boolean isMonster(Entity entity) {
        // Uses the entity type's mob category, so only the MONSTER category counts as hostile.
        return entity.m_6095_().m_20674_().equals(MobCategory.MONSTER);
    }

    public static boolean isTargetingPlayer(LivingEntity livingEntity) {
        // Only Mob instances have a target; any other living entity is treated as not targeting a
        // player.
        if (livingEntity instanceof Mob mob) {
            return mob.m_5448_() instanceof Player;
        }
        return false;
    }

    public static boolean isExcludedMob(Entity entity) {
        // Compares the full registry key string, for example "minecraft:zombie", against each
        // comma-separated config entry after stripping whitespace; matching is exact and
        // case-sensitive.
        String entityId = EntityType.m_20613_(entity.m_6095_()).toString();

        for (String excludedId : ConfigHandler.mobsThatAreNotHealed.split(",")) {
            if (excludedId.strip().equals(entityId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean wasRecentlyHurtByMob(LivingEntity livingEntity) {
        // A configured value of zero or less disables the waiting period.
        if (ConfigHandler.secondsAfterMobDamageBeforeHealing <= 0) {
            return false;
        }

        int lastHurtByMobTick = livingEntity.m_21213_();
        // A value of zero or less means the entity has no recorded mob hit.
        if (lastHurtByMobTick <= 0) {
            return false;
        }

        // Converts seconds to ticks at 20 per second; for example, 5 seconds gives 100 ticks, and
        // a hit at 400 with the counter at 450 leaves 50 < 100, so healing waits.
        return livingEntity.f_19797_ - lastHurtByMobTick < ConfigHandler.secondsAfterMobDamageBeforeHealing * 20;
    }

    public static void applyCampfireEffects(Level level, LivingEntity livingEntity, BlockState campfireState) {
        if (wasRecentlyHurtByMob(livingEntity)) {
            return;
        }

        // The effect list is rebuilt from the config on every call, so config changes apply on the
        // next check.
        for (MobEffectInstance campfireEffect : createCampfireEffects(level, campfireState)) {
            if (needsEffect(livingEntity, campfireEffect)) {
                livingEntity.m_7292_(campfireEffect);
            }
        }
    }

    // Reapply only when the effect is missing or at most half of the campfire duration remains.
    public static boolean needsEffect(LivingEntity livingEntity, MobEffectInstance campfireEffect) {
        MobEffectInstance currentEffect = livingEntity.m_21124_(campfireEffect.m_19544_());
        if (currentEffect == null) {
            return true;
        }
        // With a 600-tick campfire effect, a current effect is replaced once 300 or fewer ticks
        // remain; the amplifiers are not compared.
        return currentEffect.m_19557_() <= (campfireEffect.m_19557_() / 2);
    }

    public static List<MobEffectInstance> createCampfireEffects(Level level, BlockState campfireState) {
        int durationInTicks = ConfigHandler.effectDurationSeconds * 20;
        // The config level is 1-based and the amplifier 0-based, so level 2 gives amplifier 1.
        int amplifier = ConfigHandler.regenerationLevel - 1;
        String effectIds = ConfigHandler.campfireEffects;

        if (isSoulCampfire(campfireState)) {
            durationInTicks = ConfigHandler.soulCampfireEffectDurationSeconds * 20;
            amplifier = ConfigHandler.soulCampfireEffectLevel - 1;
            effectIds = ConfigHandler.soulCampfireEffects;
        }

        List<MobEffectInstance> campfireEffects = new ArrayList<>();
        for (MobEffect mobEffect : getMobEffects(level, effectIds)) {
            if (ConfigHandler.hideEffectParticles) {
                // The extra arguments make the effect ambient and hide its particles.
                campfireEffects.add(new MobEffectInstance(mobEffect, durationInTicks, amplifier, true, false));
            } else {
                campfireEffects.add(new MobEffectInstance(mobEffect, durationInTicks, amplifier));
            }
        }
        return campfireEffects;
    }

    public static List<MobEffect> getMobEffects(Level level, String effectIds) {
        Registry<MobEffect> mobEffectRegistry = level.m_9598_().m_175515_(Registries.f_256929_);
        List<MobEffect> mobEffects = new ArrayList<>();

        for (String rawEffectId : effectIds.split(",")) {
            // Entries that fail to parse give null and are skipped, as are ids not in the effect
            // registry.
            ResourceLocation effectId = ResourceLocation.m_135820_(rawEffectId.strip());
            if (effectId == null) {
                continue;
            }

            if (!mobEffectRegistry.m_7804_(effectId)) {
                continue;
            }

            MobEffect mobEffect = mobEffectRegistry.m_7745_(effectId);
            // Duplicate ids are dropped in first-seen order, so "minecraft:regeneration,
            // minecraft:regeneration" yields a single effect.
            if (!mobEffects.contains(mobEffect)) {
                mobEffects.add(mobEffect);
            }
        }
        return mobEffects;
    }
}
