package com.ixvitor.nationclans.client;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * The constructor is private and the static initializer always fails. Reading any public volatile
 * field below, even only to null-check it, throws on first access.
 */
public final class ClientClanCache {
    private ClientClanCache(){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static volatile List<Entry> entries;
    public static volatile String current; public static volatile int currentTier;
    public static volatile long joinedAt;
    public static volatile int npcKills,bossKills,raidsCompleted;
    public static volatile int raidsEasy,raidsMedium,raidsHard;
    public static volatile int bestEasy,bestMedium,bestHard;
    public static volatile int abilitiesUsed,passiveTriggers,evolutions;
    public static volatile int t2Npc,t2Boss,t2Raids,t3Npc,t3Boss,t3Raids;
    public static volatile int t2EasySeconds,t2MediumSeconds,t3HardSeconds;
    public static volatile String keyForm, keyAbility;
    public static volatile String keyPower;
    public static volatile boolean allowChange;
    public static volatile Map<String,Integer> counts;
    public static volatile List<Top> topNpc, topBoss, topRaids, topPower;

    static {
        // As elsewhere, the if keeps the initializer able to complete normally in the compiler's
        // view. Removing it is a compile error.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    /**
     * Static nested classes initialize independently of the outer class. Constructing Top, Entry
     * or Form reaches its own IllegalStateException, not the outer initializer error.
     */
    public static class Top{public String name,clan; public int score; public Top(){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}}
    public static class Entry{public String id,display,icon,item; public List<String> lore; public List<Form> forms; public Entry(){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}}
    public static class Form{public int tier; public String name,item,abilityKey,abilityName,description; public boolean active; public double kiCostPct,staminaCostPct; public int cooldown, chargeTicks; public List<String> requirements; public Form(){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}}

    public static void updateFromJson(String json){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static List<Top> parseTop(JsonObject o,String key){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
    public static List<Entry> entries(){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
}
