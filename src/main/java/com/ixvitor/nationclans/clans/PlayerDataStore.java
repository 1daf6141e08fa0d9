/*
 * Keeps one JSON file per player UUID in a players folder under the world directory, with an
 * in-memory cache in front of it. init must run first: until it sets the folder, saves are
 * skipped, scans return empty results and get hands out empty records. get loads a file once and
 * caches the object, save and saveAll write cached objects back, and unload drops one so the next
 * get rereads the file. countByClan reads only the files, while allSaved merges the files with the
 * cache and prefers the cached copy.
 */
package com.ixvitor.nationclans.clans;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Persistencia por jogador, SEPARADA do config. Um arquivo por UUID:
 * .../world/NationClans/players/<uuid>.json
 */
public final class PlayerDataStore {

    private static final Logger LOG = Logger.getLogger("NationClans");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * Shared by every method; each UUID maps to a single live object until unload or the next
     * init.
     */
    private static final Map<UUID, PlayerClanData> CACHE = new ConcurrentHashMap<UUID, PlayerClanData>();
    private static File dir;

    private PlayerDataStore() {}

    public static void init(net.minecraft.server.MinecraftServer mcServer) {
        File worldDir = mcServer.field_71305_c[0].func_72860_G().func_75765_b();
        dir = new File(worldDir, "NationClans/players");
        if (!dir.exists()) dir.mkdirs();
        // Emptying the cache means objects from the previous world are not reused.
        CACHE.clear();
    }

    /** Dados do jogador (carrega do disco so uma vez, depois RAM). */
    public static PlayerClanData get(UUID uuid) {
        PlayerClanData d = CACHE.get(uuid);
        if (d == null) {
            // A missing or unreadable file still produces an empty record, and that record is
            // cached like any other.
            d = loadFromDisk(uuid);
            CACHE.put(uuid, d);
        }
        return d;
    }

    /** Salva agora escrevendo num .tmp e renomeando por cima do arquivo final. */
    public static void save(PlayerClanData data) {
        // Without init the call returns quietly and nothing is written.
        if (dir == null) return;
        File f = new File(dir, data.uuid.toString() + ".json");
        File tmp = new File(dir, data.uuid.toString() + ".json.tmp");
        try {
            FileWriter w = new FileWriter(tmp);
            try { GSON.toJson(data.toJson(), w); } finally { w.close(); }
            // File.renameTo does not reliably replace an existing target, so the old file is
            // deleted first. If the rename then fails, only the .tmp copy remains.
            if (f.exists() && !f.delete()) throw new IOException("nao consegui substituir " + f);
            if (!tmp.renameTo(f)) throw new IOException("rename falhou");
        } catch (IOException ex) {
            LOG.severe("[NationClans] FALHA salvando dados de " + data.uuid + ": " + ex);
        }
    }

    /** Persiste tudo o que esta em cache. */
    public static void saveAll() {
        for (PlayerClanData d : CACHE.values()) save(d);
    }

    /** Tira um jogador do cache. Proximo acesso le do disco. */
    public static void unload(UUID uuid) {
        CACHE.remove(uuid);
    }

    /** clan -> quantidade varrendo os .json do disco. */
    public static Map<String, Integer> countByClan() {
        Map<String, Integer> counts = new java.util.LinkedHashMap<String, Integer>();
        if (dir == null) return counts;
        File[] files = dir.listFiles();
        if (files == null) return counts;
        for (File f : files) {
            if (!f.getName().endsWith(".json")) continue;
            try {
                FileReader r = new FileReader(f);
                try {
                    JsonObject o = new JsonParser()
                            .parse(r).getAsJsonObject();
                    if (o.has("clan")) {
                        String c = o.get("clan").getAsString();
                        if (!c.isEmpty()) {
                            Integer n = counts.get(c);
                            counts.put(c, (n == null ? 0 : n) + 1);
                        }
                    }
                } finally { r.close(); }
            } catch (Exception ignored) {}
        }
        return counts;
    }

    /** Todos os jogadores conhecidos: os que estao em CACHE (a fonte verdadeira) + os que existem SO no disco. */
    public static java.util.List<PlayerClanData> allSaved() {
        java.util.List<PlayerClanData> out = new java.util.ArrayList<PlayerClanData>();
        if (dir == null) return out;
        File[] files = dir.listFiles();
        if (files == null) return out;
        for (File f : files) {
            if (!f.getName().endsWith(".json")) continue;
            try {
                // Removes the five characters of ".json"; names that are not a valid UUID throw
                // and are skipped.
                String n = f.getName().substring(0, f.getName().length() - 5);
                UUID id = UUID.fromString(n);
                PlayerClanData cached = CACHE.get(id);
                if (cached != null) { out.add(cached); continue; } // memoria mais fresca que o arquivo
                FileReader r = new FileReader(f);
                try {
                    JsonObject o = new JsonParser().parse(r).getAsJsonObject();
                    out.add(PlayerClanData.fromJson(id, o));
                } finally { r.close(); }
            } catch (Exception ignored) {}
        }
        // Adds cached players whose file was not listed, using equals to avoid duplicates.
        for (PlayerClanData d : CACHE.values()) if (!out.contains(d)) out.add(d); // em cache, ainda sem arquivo
        return out;
    }

    private static PlayerClanData loadFromDisk(UUID uuid) {
        if (dir != null) {
            File f = new File(dir, uuid.toString() + ".json");
            if (f.exists()) {
                try {
                    FileReader r = new FileReader(f);
                    try {
                        JsonObject o = new JsonParser().parse(r).getAsJsonObject();
                        return PlayerClanData.fromJson(uuid, o);
                    } finally { r.close(); }
                } catch (Exception ex) {
                    LOG.severe("[NationClans] Dados corrompidos de " + uuid + ", iniciando vazio: " + ex);
                }
            }
        }
        return new PlayerClanData(uuid);
    }
}
