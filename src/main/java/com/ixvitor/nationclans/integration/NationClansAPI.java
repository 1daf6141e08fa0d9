package com.ixvitor.nationclans.integration;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * This class has no static initializer, so each public method throws IllegalStateException
 * directly and none of them returns a boolean. A caller catching RuntimeException or Exception
 * will catch it.
 */
public final class NationClansAPI {

    private NationClansAPI() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean recordRaidCompletion(String raidType) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * This three-argument overload fails the same way as the one-argument form.
     */
    public static boolean recordRaidCompletion(String raidType, String playerName, int kills) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean recordRaidKill(String playerName, boolean boss) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean addTestProgress(String playerName, int kills, int deaths, int skillPoints) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean completeTestObjectives(String playerName) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean isFormActive(String playerName) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static EntityPlayerMP find(String playerName) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static String formatTime(int s) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
