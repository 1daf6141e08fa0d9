package com.ixvitor.nationclans.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.ixvitor.nationclans.extra.ClanHud;
import com.ixvitor.nationclans.extra.ExtraConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's copy of the last /clacentral snapshot (root, its config), the clan HUD and the title.
 * Paths are dotted ("war.state"); a missing path reads as "", 0, false or empty.
 */
public final class ClientExtras {
    private ClientExtras(){
    }
    public static volatile JsonObject root; public static volatile ExtraConfig.Data config;
    public static volatile ClanHud.Data hud; public static volatile long hudAt,snapshotAt;
    public static volatile String title,subtitle; public static volatile long titleAt,titleMs;

    static {
        root = new JsonObject();
    }

    /**
     * Bad JSON keeps the old snapshot; the config is replaced only when the snapshot holds one.
     */
    public static void update(String json){
        try {
            JsonObject o = new JsonParser().parse(json).getAsJsonObject();
            if (o.has("config")) config = ExtraConfig.GSON.fromJson(o.get("config"), ExtraConfig.Data.class);
            root = o;
            snapshotAt = System.currentTimeMillis();
        } catch (RuntimeException e) {
            // keeps the old snapshot
        }
    }
    public static void updateHud(String json){
        try {
            ClanHud.Data h = ExtraConfig.GSON.fromJson(json, ClanHud.Data.class);
            if (h == null) return;
            hud = h;
            hudAt = System.currentTimeMillis();
        } catch (RuntimeException e) {
            // keeps the old HUD
        }
    }
    private static JsonElement get(JsonObject o, String p){
        JsonElement e = o;
        for (String k : p.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(k);
        }
        return e;
    }
    private static JsonPrimitive prim(String p){
        JsonElement e = get(root, p);
        return e != null && e.isJsonPrimitive() ? e.getAsJsonPrimitive() : null;
    }
    public static String str(String p){ JsonPrimitive e = prim(p); return e == null ? "" : e.getAsString(); }
    public static long num(String p){ return (long) dbl(p); }
    public static double dbl(String p){ JsonPrimitive e = prim(p); return e != null && e.isNumber() ? e.getAsDouble() : 0; }
    public static boolean bool(String p){ JsonPrimitive e = prim(p); return e != null && e.isBoolean() && e.getAsBoolean(); }
    public static JsonObject obj(String p){ JsonElement e = get(root, p); return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
    public static List<JsonObject> list(String p){
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : array(root, p)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }
    public static List<String> strings(String p){
        List<String> out = new ArrayList<String>();
        for (JsonElement e : array(root, p)) if (e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }
    /**
     * The player's level of an upgrade type (ExtraConfig.UPGRADE_TYPES).
     */
    public static int upgrade(String t){ return (int) num("player.upgrades." + t); }
    public static JsonObject stats(){ return obj("stats"); } public static long stat(String k){ return num("stats." + k); }
    /** The war view; its times are milliseconds left when the snapshot was taken, counted down by left. */
    public static JsonObject war(){ return obj("war"); } public static long left(long m){ return Math.max(0, m - (System.currentTimeMillis() - snapshotAt)); }
    static JsonArray array(JsonObject o,String p){ JsonElement e = get(o, p); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
}
