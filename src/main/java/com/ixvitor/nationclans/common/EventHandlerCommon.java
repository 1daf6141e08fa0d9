package com.ixvitor.nationclans.common;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.ServerChatEvent;

public class EventHandlerCommon {

    private static Map<UUID, Integer> DELAYED_REVERTS;

    static {
        // The if (true) keeps the initializer compilable. The class fails to initialize on first
        // use, so DELAYED_REVERTS is never created.
        if (true) {
            throw requiresJar();
        }
    }

    public EventHandlerCommon() {
        throw requiresJar();
    }
    private static IllegalStateException requiresJar() {
        return new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public void register() {
        throw requiresJar();
    }

    @SubscribeEvent
    public void onLogin(PlayerEvent.PlayerLoggedInEvent e) {
        throw requiresJar();
    }

    @SubscribeEvent
    public void onRespawn(PlayerEvent.PlayerRespawnEvent e) {
        throw requiresJar();
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent e) {
        throw requiresJar();
    }

    @SubscribeEvent
    public void onLogout(PlayerEvent.PlayerLoggedOutEvent e) {
        throw requiresJar();
    }

    @SubscribeEvent
    public void onServerChat(ServerChatEvent e) {
        throw requiresJar();
    }

    private void unload(EntityPlayerMP p) {
        throw requiresJar();
    }

    private static void forceAndSchedule(EntityPlayerMP p) {
        throw requiresJar();
    }

    /**
     * Throws for every UUID, null included, instead of returning null for an unknown player.
     */
    private static EntityPlayerMP find(UUID id) {
        throw requiresJar();
    }
}
