/*
 * Holds the clan settings as public static fields and loads them, with the clan definitions, from
 * clans.json. load must run first: it records the file and writes the bundled defaults when the
 * file is missing. It then overlays any settings found under "settings" onto the fields by
 * reflection and hands the clans, in file order, to ClanManager. key ties each public field to a
 * snake_case key, the same mapping settings and the tune command use. That lets saveSettings
 * rewrite only the "settings" object while leaving the file's clans alone. Writes go through a
 * temporary file that then replaces clans.json.
 */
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
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

public final class ClanConfig {

    private static Logger LOG;

    /**
     * Pretty-printed, with HTML escaping off so characters such as & and < in clan text are
     * written as typed instead of as unicode escapes.
     */
    private static Gson GSON;

    /**
     * Set by load and read by read and writeAtomic, so saveSettings depends on an earlier load.
     */
    private static File file;

    /**
     * Every public static field from here on is a setting. load, settings and the tune command
     * find them by reflection, so adding a public field adds a key to clans.json.
     */
    public static boolean allowChange;
    public static String eyeDefault;
    public static int t2Npc;
    public static int t2Boss;
    public static int t3Npc;
    public static int t3Boss;

    public static int t2Raids;
    public static int t3Raids;
    /**
     * Best-time limits in seconds for the tier requirements. The /clan req display treats 0 or
     * less as no limit.
     */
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
        // These values hold until load reads a file that sets them, and they are what the first
        // written clans.json contains.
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
        // A missing file gets the bundled defaults written first, so the read below normally finds
        // a file.
        if (!f.exists()) writeDefault();
        JsonObject o;
        try {
            o = read();
        } catch (Exception ex) {
            // A broken file is left for the admin to fix; the bundled clans are used meanwhile.
            LOG.severe("[NationClans] clans.json invalido, usando o padrao: " + ex);
            o = defaults();
        }
        // A missing "settings" object leaves every field as it is.
        JsonObject st = o.has("settings") ? o.getAsJsonObject("settings") : new JsonObject();
        try {
            for (Field fld : ClanConfig.class.getFields()) {
                // Keys absent from the file keep the field's current value. After a reload, a
                // removed key therefore keeps its last value rather than the static default.
                if (!st.has(key(fld))) continue;
                JsonElement v = st.get(key(fld));
                if (fld.getType() == boolean.class) fld.setBoolean(null, v.getAsBoolean());
                else if (fld.getType() == int.class) fld.setInt(null, v.getAsInt());
                else if (fld.getType() == double.class) fld.setDouble(null, v.getAsDouble());
                else fld.set(null, v.getAsString());
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
        // LinkedHashMap keeps the clans in the order the file lists them. Two entries that produce
        // the same id leave only the later one.
        Map<String, Clan> clans = new LinkedHashMap<String, Clan>();
        JsonObject cs = o.has("clans") ? o.getAsJsonObject("clans") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : cs.entrySet()) {
            Clan c = Clan.fromJson(e.getKey(), e.getValue().getAsJsonObject());
            clans.put(c.id, c);
        }
        ClanManager.setClans(clans);
        LOG.info("[NationClans] " + clans.size() + " clas carregados de " + f.getName());
    }

    /** The clans.json settings key of a field: t2EasyMaxSeconds -> t2_easy_max_seconds. */
    public static String key(Field f) {
        // Each capital gets an underscore before it and the result is lowercased, so
        // formKiDrainPct becomes form_ki_drain_pct; digits stay in place.
        return f.getName().replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT);
    }

    /** The current settings as they are written under "settings". */
    private static JsonObject settings() {
        JsonObject st = new JsonObject();
        try {
            for (Field f : ClanConfig.class.getFields()) {
                // Booleans and numbers keep their JSON types, and any other value is written as a
                // string.
                Object v = f.get(null);
                if (v instanceof Boolean) st.addProperty(key(f), (Boolean) v);
                else if (v instanceof Number) st.addProperty(key(f), (Number) v);
                else st.addProperty(key(f), (String) v);
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
        return st;
    }

    /** Default settings and the clans bundled with the mod. */
    private static JsonObject defaults() {
        JsonObject o = new JsonObject();
        // The settings are the current field values, which match the static defaults only until
        // load or tune changes them.
        o.add("settings", settings());
        try {
            // Bundled clans come from a classpath resource. If it is missing or unreadable, the
            // clans object is left empty and the error is logged.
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
            // The old file is deleted first because File.renameTo does not reliably overwrite an
            // existing target on every platform. Failures here are only logged, never thrown to
            // the caller.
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
            // If the file cannot be read, it is rewritten from defaults plus the current settings,
            // so its clans are replaced by the bundled ones.
            o = read();
        } catch (Exception ex) {
            o = defaults();
        }
        o.add("settings", settings());
        writeAtomic(o);
    }

    private static JsonObject read() throws IOException {
        Reader r = new InputStreamReader(new FileInputStream(file), "UTF-8");
        // A file whose top level is not a JSON object fails here, just like a parse error.
        try { return new JsonParser().parse(r).getAsJsonObject(); } finally { r.close(); }
    }
}
