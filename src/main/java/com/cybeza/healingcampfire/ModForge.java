/*
 * Entry point of the healing-campfire mod. On construction it loads the settings file under config
 * and connects two bus events to CampfireEvent: server start, which passes the server, and the end
 * of each player tick, which passes the player's level and the player. It must be constructed
 * before those events are posted, because the bus delivers only to listeners that are already
 * added.
 */
package com.cybeza.healingcampfire;

import com.cybeza.healingcampfire_common_forge.config.ConfigHandler;
import com.cybeza.healingcampfire_common_forge.events.CampfireEvent;
import com.cybeza.healingcampfire_common_forge.util.Reference;

import java.nio.file.Path;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.common.Mod;

@Mod(Reference.MOD_ID)
public class ModForge {

    public ModForge() {
        ConfigHandler.load(Path.of("config", Reference.MOD_ID + ".properties"));

        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ServerStartingEvent.class, event -> CampfireEvent.onServerStarting(event.getServer()));
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.PlayerTickEvent.class, event -> {
            // The START phase and non-server players are skipped, so each server player is handled
            // once per tick.
            if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
                CampfireEvent.playerTickEvent(player.m_284548_(), player);
            }
        });
    }
}
