/*
 * Runs the healing logic. A server-start hook fills Util's campfire type cache, and a per-player
 * tick handler picks the first cached campfire that qualifies and has the player in range. It then
 * gives that campfire's effects to the player and, if configured, to nearby passive mobs, or, for
 * a soul campfire set to heal hostile mobs, only to nearby monsters. All filtering and effect
 * building is done in Util.
 */
package com.cybeza.healingcampfire_common_forge.events;

import com.cybeza.healingcampfire_common_forge.config.ConfigHandler;
import com.cybeza.healingcampfire_common_forge.util.Util;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class CampfireEvent {

    /**
     * Must run before any tick handling, since getCachedCampfires only returns block entities of
     * the types cached here.
     */
    public static void onServerStarting(MinecraftServer server) {
        Util.cacheAllCampfireBlockEntityTypes(server);
    }

    public static void playerTickEvent(ServerLevel level, ServerPlayer player) {
        // Limits the scan to counter values that are multiples of the delay; the delay must be
        // positive, because a modulo by zero throws ArithmeticException.
        if (player.f_19797_ % ConfigHandler.checkForCampfireDelayInTicks != 0) {
            return;
        }

        List<BlockEntity> campfires = Util.getCachedCampfires(level);
        if (campfires.isEmpty()) {
            return;
        }

        BlockPos playerPos = player.m_20183_();
        BlockPos campfirePos = null;
        BlockState campfireState = null;

        // Stops at the first qualifying campfire, so when ranges overlap, the order of the cached
        // list decides whose effects apply.
        for (BlockEntity campfireBlockEntity : campfires) {
            BlockState nearbyCampfireState = campfireBlockEntity.m_58900_();
            if (!Util.isHealingCampfire(nearbyCampfireState)) {
                continue;
            }

            BlockPos nearbyCampfirePos = campfireBlockEntity.m_58899_();
            if (nearbyCampfirePos.m_123314_(playerPos, Util.getHealingRadius(nearbyCampfireState))) {
                campfirePos = nearbyCampfirePos.m_7949_();
                campfireState = nearbyCampfireState;
                break;
            }
        }
        if (campfirePos == null) {
            return;
        }

        // Soul campfires may be configured to heal hostile mobs instead of the player and passive mobs.
        boolean healsHostileMobs = Util.healsHostileMobsInstead(campfireState);
        // In hostile mode the player gets nothing and healPassiveMobs is ignored, so the mob loop
        // always runs.
        if (!healsHostileMobs) {
            Util.applyCampfireEffects(level, player, campfireState);
            if (!ConfigHandler.healPassiveMobs) {
                return;
            }
        }

        double r = Util.getHealingRadius(campfireState);
        // Searches a cube of half-size r around the campfire's corner coordinates, leaving out
        // this player; for example, r = 8 at (100, 64, -20) spans (92, 56, -28) to (108, 72, -12).
        for (Entity entity : level.m_45933_(player, new AABB(campfirePos.m_123341_() - r, campfirePos.m_123342_() - r, campfirePos.m_123343_() - r, campfirePos.m_123341_() + r, campfirePos.m_123342_() + r, campfirePos.m_123343_() + r))) {
            if (!(entity instanceof LivingEntity livingEntity)) {
                continue;
            }

            if (entity instanceof Player) {
                continue;
            }

            if (Util.isMonster(entity) != healsHostileMobs) {
                continue;
            }

            if (Util.isExcludedMob(entity)) {
                continue;
            }

            // A non-monster whose target is a player is skipped in passive mode, while in hostile
            // mode monsters are healed even while attacking.
            if (!healsHostileMobs && Util.isTargetingPlayer(livingEntity)) {
                continue;
            }

            Util.applyCampfireEffects(level, livingEntity, campfireState);
        }
    }
}
