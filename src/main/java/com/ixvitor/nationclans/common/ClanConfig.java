package com.ixvitor.nationclans.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

public final class ClanConfig {

    private static Logger LOG;

    private static Gson GSON;

    private static File file;

    public static boolean allowChange;
    public static String eyeDefault;
    public static int t2Npc;
    public static int t2Boss;
    public static int t3Npc;
    public static int t3Boss;

    public static int t2Raids;
    public static int t3Raids;
    public static int t2EasyMaxSeconds;
    public static int t2MediumMaxSeconds;
    public static int t3HardMaxSeconds;
    public static double costMultiplier;

    public static int abilityWindowSeconds;
    public static int reactCooldownSeconds;
    public static double formKiDrainPct;

    public static boolean chatTag;

    public static int rewardBuffSeconds;
    public static double rewardDamageBonus;

    static {
        LOG = Logger.getLogger("NationClans");
        GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        allowChange = false;
        eyeDefault = "normal";
        t2Npc = 200;
        t2Boss = 5;
        t3Npc = 800;
        t3Boss = 20;
        t2Raids = 3;
        t3Raids = 10;
        t2EasyMaxSeconds = 600;
        t2MediumMaxSeconds = 900;
        t3HardMaxSeconds = 1200;
        costMultiplier = 1.0;
        abilityWindowSeconds = 5;
        reactCooldownSeconds = 8;
        formKiDrainPct = 2.0;
        chatTag = true;
        rewardBuffSeconds = 300;
        rewardDamageBonus = 0.10;
    }

    private ClanConfig() {
    }

    /** Reads clans.json (written with the defaults when missing): settings and clans. */
    public static void load(File f) {
        file = f;
        if (!f.exists()) writeDefault();
        JsonObject o;
        try {
            Reader r = new InputStreamReader(new FileInputStream(f), "UTF-8");
            try { o = new JsonParser().parse(r).getAsJsonObject(); } finally { r.close(); }
        } catch (Exception ex) {
            // A broken file is left for the admin to fix; the bundled clans are used meanwhile.
            LOG.severe("[NationClans] clans.json invalido, usando o padrao: " + ex);
            o = defaults();
        }
        JsonObject st = o.has("settings") ? o.getAsJsonObject("settings") : new JsonObject();
        allowChange = bool(st, "allow_change", allowChange);
        eyeDefault = st.has("eye_default") ? st.get("eye_default").getAsString() : eyeDefault;
        t2Npc = num(st, "t2_npc", t2Npc).intValue();
        t2Boss = num(st, "t2_boss", t2Boss).intValue();
        t3Npc = num(st, "t3_npc", t3Npc).intValue();
        t3Boss = num(st, "t3_boss", t3Boss).intValue();
        t2Raids = num(st, "t2_raids", t2Raids).intValue();
        t3Raids = num(st, "t3_raids", t3Raids).intValue();
        t2EasyMaxSeconds = num(st, "t2_easy_max_seconds", t2EasyMaxSeconds).intValue();
        t2MediumMaxSeconds = num(st, "t2_medium_max_seconds", t2MediumMaxSeconds).intValue();
        t3HardMaxSeconds = num(st, "t3_hard_max_seconds", t3HardMaxSeconds).intValue();
        costMultiplier = num(st, "cost_multiplier", costMultiplier).doubleValue();
        abilityWindowSeconds = num(st, "ability_window_seconds", abilityWindowSeconds).intValue();
        reactCooldownSeconds = num(st, "react_cooldown_seconds", reactCooldownSeconds).intValue();
        formKiDrainPct = num(st, "form_ki_drain_pct", formKiDrainPct).doubleValue();
        chatTag = bool(st, "chat_tag", chatTag);
        rewardBuffSeconds = num(st, "reward_buff_seconds", rewardBuffSeconds).intValue();
        rewardDamageBonus = num(st, "reward_damage_bonus", rewardDamageBonus).doubleValue();
        Map<String, Clan> clans = new LinkedHashMap<String, Clan>();
        JsonObject cs = o.has("clans") ? o.getAsJsonObject("clans") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : cs.entrySet()) {
            Clan c = Clan.fromJson(e.getKey(), e.getValue().getAsJsonObject());
            clans.put(c.id, c);
        }
        ClanManager.setClans(clans);
        LOG.info("[NationClans] " + clans.size() + " clas carregados de " + f.getName());
    }

    private static boolean bool(JsonObject o, String key, boolean fallback) {
        return o.has(key) ? o.get(key).getAsBoolean() : fallback;
    }

    private static Number num(JsonObject o, String key, Number fallback) {
        return o.has(key) ? o.get(key).getAsNumber() : fallback;
    }

    /** The current settings as they are written under "settings". */
    private static JsonObject settings() {
        JsonObject st = new JsonObject();
        st.addProperty("allow_change", allowChange);
        st.addProperty("eye_default", eyeDefault);
        st.addProperty("t2_npc", t2Npc);
        st.addProperty("t2_boss", t2Boss);
        st.addProperty("t3_npc", t3Npc);
        st.addProperty("t3_boss", t3Boss);
        st.addProperty("t2_raids", t2Raids);
        st.addProperty("t3_raids", t3Raids);
        st.addProperty("t2_easy_max_seconds", t2EasyMaxSeconds);
        st.addProperty("t2_medium_max_seconds", t2MediumMaxSeconds);
        st.addProperty("t3_hard_max_seconds", t3HardMaxSeconds);
        st.addProperty("cost_multiplier", costMultiplier);
        st.addProperty("ability_window_seconds", abilityWindowSeconds);
        st.addProperty("react_cooldown_seconds", reactCooldownSeconds);
        st.addProperty("form_ki_drain_pct", formKiDrainPct);
        st.addProperty("chat_tag", chatTag);
        st.addProperty("reward_buff_seconds", rewardBuffSeconds);
        st.addProperty("reward_damage_bonus", rewardDamageBonus);
        return st;
    }

    /** Default settings and the clans bundled with the mod. */
    private static JsonObject defaults() {
        JsonObject o = new JsonObject();
        o.add("settings", settings());
        try {
            Reader r = new InputStreamReader(ClanConfig.class.getResourceAsStream("/assets/nationclans/config/clans.json"), "UTF-8");
            try { o.add("clans", new JsonParser().parse(r)); } finally { r.close(); }
        } catch (Exception ex) {
            LOG.severe("[NationClans] clas padrao ausentes no jar: " + ex);
            o.add("clans", new JsonObject());
        }
        return o;
    }

    private static void writeDefault() {
        writeAtomic(defaults());
    }

    /** Writes a temp file beside clans.json and renames it over the old one. */
    private static void writeAtomic(JsonObject o) {
        File dir = file.getAbsoluteFile().getParentFile();
        if (!dir.exists()) dir.mkdirs();
        File tmp = new File(dir, file.getName() + ".tmp");
        try {
            Writer w = new OutputStreamWriter(new FileOutputStream(tmp), "UTF-8");
            try { GSON.toJson(o, w); } finally { w.close(); }
            if (file.exists() && !file.delete()) throw new IOException("nao consegui substituir " + file);
            if (!tmp.renameTo(file)) throw new IOException("rename falhou");
        } catch (IOException ex) {
            LOG.severe("[NationClans] FALHA salvando " + file + ": " + ex);
        }
    }

    /** Writes the current settings back into clans.json, keeping its clans as they are. */
    public static void saveSettings() {
        JsonObject o;
        try {
            Reader r = new InputStreamReader(new FileInputStream(file), "UTF-8");
            try { o = new JsonParser().parse(r).getAsJsonObject(); } finally { r.close(); }
        } catch (Exception ex) {
            o = defaults();
        }
        o.add("settings", settings());
        writeAtomic(o);
    }
}
