/*
 * Holds the client's copy of the clan sync: every clan with its forms, the player's clan, tier and
 * progress counters, tier thresholds, per-clan counts and four top lists. updateFromJson parses
 * one JSON object and overwrites every field, so anything missing from a sync becomes empty, 0 or
 * false. The static block runs it on "{}", so readers start with empty values rather than null.
 * The fields are volatile statics, written by SyncClansTask and read by the ability handler, the
 * HUD and the screens.
 */
package com.ixvitor.nationclans.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClientClanCache {
    private ClientClanCache(){
    }
    /**
     * Replaced whole, never edited in place, by updateFromJson.
     */
    private static volatile List<Entry> entries;
    /**
     * current is the player's clan id and is matched against Entry.id; currentTier caps which
     * forms and techniques become slots.
     */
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
    /**
     * Clan id to count; every value passes through i, so a non-number becomes 0.
     */
    public static volatile Map<String,Integer> counts;
    public static volatile List<Top> topNpc, topBoss, topRaids, topPower;

    static {
        // Every field starts as an empty sync gives it.
        updateFromJson("{}");
    }

    /**
     * A top list's row, a clan of the sync and one of its forms.
     */
    public static class Top{public String name,clan; public int score; public Top(){}}
    /**
     * A new Entry has empty lore and forms lists, and updateFromJson fills its strings with ""
     * when fields are missing.
     */
    public static class Entry{public String id,display,icon,item; public List<String> lore; public List<Form> forms; public Entry(){lore = new ArrayList<String>(); forms = new ArrayList<Form>();}}
    /**
     * String fields start as "" and requirements as an empty list, so a Form built outside the
     * parser has no null text.
     */
    public static class Form{public int tier; public String name,item,abilityKey,abilityName,description; public boolean active; public double kiCostPct,staminaCostPct; public int cooldown, chargeTicks; public List<String> requirements; public Form(){name = item = abilityKey = abilityName = description = ""; requirements = new ArrayList<String>();}}

    /** Bad JSON keeps the old data; a missing or mistyped field reads as empty, 0 or false. */
    public static void updateFromJson(String json){
        JsonObject o;
        // A parse failure or a non-object root returns before any field changes, so a bad sync is
        // all or nothing.
        try { o = new JsonParser().parse(json).getAsJsonObject(); } catch (RuntimeException e) { return; }
        List<Entry> list = new ArrayList<Entry>();
        for (JsonObject c : objs(o, "clans")) {
            Entry e = new Entry();
            e.id = s(c, "id"); e.display = s(c, "display"); e.icon = s(c, "icon"); e.item = s(c, "item");
            e.lore = strs(c, "lore");
            for (JsonObject j : objs(c, "forms")) {
                Form f = new Form();
                f.tier = i(j, "tier"); f.name = s(j, "name"); f.item = s(j, "item"); f.description = s(j, "description");
                f.abilityKey = s(j, "ability_key"); f.abilityName = s(j, "ability_name");
                // A number or a boolean is accepted: true or any value of 1 or more is active,
                // while 0.5 truncates to 0 and is inactive.
                f.active = i(j, "active") != 0;
                f.kiCostPct = d(j, "ki_cost_pct"); f.staminaCostPct = d(j, "stamina_cost_pct");
                f.cooldown = i(j, "cooldown"); f.chargeTicks = i(j, "charge_ticks");
                f.requirements = strs(j, "requirements");
                e.forms.add(f);
            }
            list.add(e);
        }
        // A missing section becomes an empty object, so every read below falls back to its
        // default.
        JsonObject p = obj(o, "player"), t = obj(o, "thresholds"), top = obj(o, "top");
        current = s(p, "clan"); currentTier = i(p, "tier"); joinedAt = (long) d(p, "joined_at");
        npcKills = i(p, "npc_kills"); bossKills = i(p, "boss_kills"); raidsCompleted = i(p, "raids_completed");
        raidsEasy = i(p, "raids_easy"); raidsMedium = i(p, "raids_medium"); raidsHard = i(p, "raids_hard");
        bestEasy = i(p, "best_easy"); bestMedium = i(p, "best_medium"); bestHard = i(p, "best_hard");
        abilitiesUsed = i(p, "abilities_used"); passiveTriggers = i(p, "passive_triggers"); evolutions = i(p, "evolutions");
        keyForm = s(p, "key_form"); keyAbility = s(p, "key_ability"); keyPower = s(p, "key_power");
        t2Npc = i(t, "t2_npc"); t2Boss = i(t, "t2_boss"); t2Raids = i(t, "t2_raids");
        t3Npc = i(t, "t3_npc"); t3Boss = i(t, "t3_boss"); t3Raids = i(t, "t3_raids");
        t2EasySeconds = i(t, "t2_easy_seconds"); t2MediumSeconds = i(t, "t2_medium_seconds"); t3HardSeconds = i(t, "t3_hard_seconds");
        // A top-level flag, read as a number or a boolean like the others.
        allowChange = i(o, "allow_change") != 0;
        Map<String,Integer> n = new HashMap<String,Integer>();
        JsonObject cs = obj(o, "counts");
        for (Map.Entry<String, JsonElement> e : cs.entrySet()) n.put(e.getKey(), i(cs, e.getKey()));
        counts = n;
        topNpc = parseTop(top, "npc"); topBoss = parseTop(top, "boss"); topRaids = parseTop(top, "raids"); topPower = parseTop(top, "power");
        // The clan list is published in one assignment once it is fully built, so a reader gets
        // either the old list or the complete new one.
        entries = list;
    }
    /**
     * A missing or non-array key gives an empty list, and entries that are not objects are
     * skipped.
     */
    private static List<Top> parseTop(JsonObject o,String key){
        List<Top> out = new ArrayList<Top>();
        for (JsonObject j : objs(o, key)) {
            Top t = new Top();
            t.name = s(j, "name"); t.clan = s(j, "clan"); t.score = i(j, "score");
            out.add(t);
        }
        return out;
    }
    public static List<Entry> entries(){ return entries; }

    private static JsonObject obj(JsonObject o, String k){
        // A missing or non-object value gives a fresh empty object.
        return o.get(k) != null && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }
    private static List<JsonObject> objs(JsonObject o, String k){
        List<JsonObject> out = new ArrayList<JsonObject>();
        // Array elements that are not objects are skipped.
        for (JsonElement e : ClientExtras.array(o, k)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }
    private static List<String> strs(JsonObject o, String k){
        List<String> out = new ArrayList<String>();
        // Any primitive is kept as its string form, so 5 becomes "5" and true becomes "true".
        for (JsonElement e : ClientExtras.array(o, k)) if (e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }
    private static String s(JsonObject o, String k){
        // A missing value, null, an object or an array reads as "".
        return o.get(k) != null && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }
    /** Numbers as they are, booleans as 1/0. */
    private static double d(JsonObject o, String k){
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        // A string that is not a number throws inside getAsDouble and reads as 0, while "3.5"
        // gives 3.5.
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean() ? 1 : 0;
        try { return e.getAsDouble(); } catch (NumberFormatException x) { return 0; }
    }
    /**
     * Truncates toward zero, so 2.9 gives 2 and -1.5 gives -1.
     */
    private static int i(JsonObject o, String k){ return (int) d(o, k); }
}
