package com.ixvitor.nationclans.integration;

import com.ixvitor.nationclans.abilities.AbilityEngine;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.common.ClanConfig;
import com.ixvitor.nationclans.util.TextUtil;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Entry points for other mods and scripts (raids, tests). Calls with a player name find that online
 * player; those that record progress update and save the clan data and evaluate evolution
 * (isFormActive only reads). False for an unknown or clanless player.
 */
public final class NationClansAPI {

    private NationClansAPI() {
    }

    /** A raid of that type finished without a player named: it counts for every online clan player. */
    public static boolean recordRaidCompletion(String raidType) {
        boolean any = false;
        for (EntityPlayerMP p : ClanManager.onlinePlayers()) any |= recordRaidCompletion(raidType, p.func_70005_c_(), 0);
        return any;
    }

    /**
     * The third argument is the raid's time in seconds (0 = unknown), kept as the best time of its
     * difficulty when faster.
     */
    public static boolean recordRaidCompletion(String raidType, String playerName, int elapsedSeconds) {
        EntityPlayerMP p = find(playerName);
        if (p == null) return false;
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        d.recordRaid(raidType, elapsedSeconds);
        PlayerDataStore.save(d);
        TextUtil.msg(p, "&aRaid &f" + raidType + " &aconcluida" + (elapsedSeconds > 0 ? " em &f" + formatTime(elapsedSeconds) : "") + "&a.");
        AbilityEngine.evaluateEvolution(p, d);
        return true;
    }

    public static boolean recordRaidKill(String playerName, boolean boss) {
        EntityPlayerMP p = find(playerName);
        return p != null && AbilityEngine.recordRaidKill(p, boss);
    }

    /** Test progress: kills count as NPC kills and skill points as ability uses. */
    public static boolean addTestProgress(String playerName, int kills, int deaths, int skillPoints) {
        EntityPlayerMP p = find(playerName);
        if (p == null) return false;
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        d.npcKills += Math.max(0, kills);
        d.abilitiesUsed += Math.max(0, skillPoints);
        PlayerDataStore.save(d);
        AbilityEngine.evaluateEvolution(p, d);
        return true;
    }

    /** Fills the player's counters up to what the next tier asks, then evaluates evolution. */
    public static boolean completeTestObjectives(String playerName) {
        EntityPlayerMP p = find(playerName);
        if (p == null) return false;
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        boolean t2 = d.tier < 2;
        d.npcKills = Math.max(d.npcKills, t2 ? ClanConfig.t2Npc : ClanConfig.t3Npc);
        d.bossKills = Math.max(d.bossKills, t2 ? ClanConfig.t2Boss : ClanConfig.t3Boss);
        if (t2) {
            d.setTestRaid("easy", ClanConfig.t2Raids, ClanConfig.t2EasyMaxSeconds);
            d.setTestRaid("medium", ClanConfig.t2Raids, ClanConfig.t2MediumMaxSeconds);
        } else d.setTestRaid("hard", ClanConfig.t3Raids, ClanConfig.t3HardMaxSeconds);
        PlayerDataStore.save(d);
        AbilityEngine.evaluateEvolution(p, d);
        return true;
    }

    public static boolean isFormActive(String playerName) {
        EntityPlayerMP p = find(playerName);
        return p != null && AbilityEngine.isFormActive(p.func_110124_au());
    }

    /** The online player of that name who has a clan, or null. */
    private static EntityPlayerMP find(String playerName) {
        MinecraftServer srv = MinecraftServer.func_71276_C();
        EntityPlayerMP p = srv == null || playerName == null ? null : srv.func_71203_ab().func_152612_a(playerName);
        return p != null && PlayerDataStore.get(p.func_110124_au()).hasClan() ? p : null;
    }

    private static String formatTime(int s) {
        return String.format("%dm %02ds", s / 60, s % 60);
    }
}
