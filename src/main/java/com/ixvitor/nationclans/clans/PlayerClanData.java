/*
 * Holds one player's clan state and statistics: clan id, tier, join time, kill and raid counters,
 * per-difficulty raid counts and best times, key fields and ability cooldown end times. The raid
 * accessors and updaters pass each difficulty through normalizeDifficulty first, so Portuguese and
 * English names share one map entry. toJson and fromJson map each field to a snake_case key, and
 * fromJson keeps the field defaults for absent keys.
 */
package com.ixvitor.nationclans.clans;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PlayerClanData {
    public final UUID uuid;
    /**
     * An empty string means no clan; hasClan treats null the same way, and ClanManager.clear sets
     * it back to "".
     */
    public String clanId = "";
    public int tier = 1;
    public long joinedAt = 0L;

    public String lastName = "";

    public int npcKills = 0;
    public int bossKills = 0;
    public int raidsCompleted = 0;

    public Map<String, Integer> raidsByDifficulty = new HashMap<String, Integer>();
    public Map<String, Integer> bestRaidSeconds = new HashMap<String, Integer>();

    public int abilitiesUsed = 0;
    public int passiveTriggers = 0;
    public int evolutions = 0;

    public String keyForm = "";
    public String keyAbility = "";
    public String keyPower = "";

    // Cooldowns persistidos: habilidade -> timestamp de fim (ms).
    public Map<String, Long> cooldowns = new HashMap<String, Long>();

    public PlayerClanData(UUID uuid) { this.uuid = uuid; }

    public boolean hasClan() { return clanId != null && !clanId.isEmpty(); }

    /**
     * Both lookups return 0 for a difficulty never recorded, so for bestSeconds a 0 means no time
     * yet rather than a zero-second run.
     */
    public int raids(String difficulty) {
        Integer value = raidsByDifficulty.get(normalizeDifficulty(difficulty));
        return value == null ? 0 : value.intValue();
    }

    public int bestSeconds(String difficulty) {
        Integer value = bestRaidSeconds.get(normalizeDifficulty(difficulty));
        return value == null ? 0 : value.intValue();
    }

    /**
     * Example: recordRaid("Fácil", 300) then recordRaid("facil ", 250) raises raidsCompleted by 2
     * and leaves raidsByDifficulty easy=2 and bestRaidSeconds easy=250. An elapsedSeconds of 0 or
     * less still counts the raid but leaves the best time alone.
     */
    public void recordRaid(String difficulty, int elapsedSeconds) {
        String key = normalizeDifficulty(difficulty);
        raidsCompleted++;
        // raids(key) normalizes the key again, which is harmless because a normalized key maps to
        // itself.
        raidsByDifficulty.put(key, raids(key) + 1);
        if (elapsedSeconds > 0 && (bestSeconds(key) == 0 || elapsedSeconds < bestSeconds(key)))
            bestRaidSeconds.put(key, elapsedSeconds);
    }

    /**
     * Unlike recordRaid, this leaves raidsCompleted alone and never lowers a count: with 5 stored,
     * setTestRaid("hard", 3, 0) keeps 5; with 1 stored it sets 3; a negative count is clamped to
     * 0.
     */
    public void setTestRaid(String difficulty, int count, int seconds) {
        String key = normalizeDifficulty(difficulty);
        raidsByDifficulty.put(key, Math.max(raids(key), Math.max(0, count)));
        if (seconds > 0 && (bestSeconds(key) == 0 || seconds < bestSeconds(key)))
            bestRaidSeconds.put(key, seconds);
    }

    private static String normalizeDifficulty(String difficulty) {
        // Trimmed and lowercased with Locale.ROOT, and null becomes "". The Portuguese names become
        // easy, medium and hard; other names are only trimmed and lowercased, so "HARD " becomes
        // "hard".
        String key = difficulty == null ? "" : difficulty.trim().toLowerCase(Locale.ROOT);
        if ("facil".equals(key) || "fácil".equals(key)) return "easy";
        if ("media".equals(key) || "média".equals(key)) return "medium";
        if ("dificil".equals(key) || "difícil".equals(key)) return "hard";
        return key;
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        // A null clanId or lastName is written as "" rather than as JSON null, which fromJson's
        // getAsString could not read back.
        o.addProperty("clan", clanId == null ? "" : clanId);
        o.addProperty("last_name", lastName == null ? "" : lastName);
        o.addProperty("tier", tier);
        o.addProperty("joined_at", joinedAt);
        o.addProperty("npc_kills", npcKills);
        o.addProperty("boss_kills", bossKills);
        o.addProperty("raids_completed", raidsCompleted);
        JsonObject raidsByDiff = new JsonObject();
        for (Map.Entry<String, Integer> e : raidsByDifficulty.entrySet())
            raidsByDiff.addProperty(e.getKey(), e.getValue());
        o.add("raids_by_difficulty", raidsByDiff);
        JsonObject bestTimes = new JsonObject();
        for (Map.Entry<String, Integer> e : bestRaidSeconds.entrySet())
            bestTimes.addProperty(e.getKey(), e.getValue());
        o.add("best_raid_seconds", bestTimes);
        o.addProperty("abilities_used", abilitiesUsed);
        o.addProperty("passive_triggers", passiveTriggers);
        o.addProperty("evolutions", evolutions);
        o.addProperty("key_form", keyForm);
        o.addProperty("key_ability", keyAbility);
        o.addProperty("key_power", keyPower);
        JsonObject cds = new JsonObject();
        // Every cooldown entry is written as its end time in milliseconds, whether or not that
        // time has already passed.
        for (Map.Entry<String, Long> e : cooldowns.entrySet()) cds.addProperty(e.getKey(), e.getValue());
        o.add("cooldowns", cds);
        return o;
    }

    /**
     * Scalar fields are read without a guard, so a wrong-typed value throws out of this method;
     * only the three map sections skip bad entries one by one.
     */
    public static PlayerClanData fromJson(UUID uuid, JsonObject o) {
        PlayerClanData d = new PlayerClanData(uuid);
        if (o.has("clan")) d.clanId = o.get("clan").getAsString();
        if (o.has("last_name")) d.lastName = o.get("last_name").getAsString();
        if (o.has("tier")) d.tier = o.get("tier").getAsInt();
        if (o.has("joined_at")) d.joinedAt = o.get("joined_at").getAsLong();
        if (o.has("npc_kills")) d.npcKills = o.get("npc_kills").getAsInt();
        if (o.has("boss_kills")) d.bossKills = o.get("boss_kills").getAsInt();
        if (o.has("raids_completed")) d.raidsCompleted = o.get("raids_completed").getAsInt();
        if (o.has("raids_by_difficulty")) {
            // Keys are stored as read from the file, without normalizeDifficulty, and an entry
            // whose value isn't a number is skipped while the rest still load.
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("raids_by_difficulty").entrySet()) {
                try { d.raidsByDifficulty.put(e.getKey(), e.getValue().getAsInt()); } catch (Exception ignored) {}
            }
        }
        if (o.has("best_raid_seconds")) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("best_raid_seconds").entrySet()) {
                try { d.bestRaidSeconds.put(e.getKey(), e.getValue().getAsInt()); } catch (Exception ignored) {}
            }
        }
        if (o.has("abilities_used")) d.abilitiesUsed = o.get("abilities_used").getAsInt();
        if (o.has("passive_triggers")) d.passiveTriggers = o.get("passive_triggers").getAsInt();
        if (o.has("evolutions")) d.evolutions = o.get("evolutions").getAsInt();
        if (o.has("key_form")) d.keyForm = o.get("key_form").getAsString();
        if (o.has("key_ability")) d.keyAbility = o.get("key_ability").getAsString();
        if (o.has("key_power")) d.keyPower = o.get("key_power").getAsString();
        if (o.has("cooldowns")) {
            for (Map.Entry<String,JsonElement> e : o.getAsJsonObject("cooldowns").entrySet())
                try { d.cooldowns.put(e.getKey(), e.getValue().getAsLong()); } catch (Exception ignored) {}
        }
        return d;
    }
}
