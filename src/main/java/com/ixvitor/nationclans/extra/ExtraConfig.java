/*
 * Holds the extras configuration in memory as the static DATA tree and keeps it in step with
 * extras.json. load and replace both go through parse, which strips the leading // lines and fills
 * top-level sections missing from the JSON with the defaults. They then go through normalize,
 * which clamps numbers, canonicalizes ids and types and replaces nulls so other code can read DATA
 * without checks. save writes HEADER plus pretty-printed JSON through a temporary file. The public
 * nested classes are the GSON schema: their constructors supply the scalar defaults, and
 * defaults() adds the stock lists and maps.
 */
package com.ixvitor.nationclans.extra;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The extras config (extras.json in the config folder). DATA always holds a usable, normalized
 * config: the defaults until load runs, and the defaults again when the file cannot be read.
 */
public final class ExtraConfig {
    public static Gson GSON;
    private static Logger LOG;
    /**
     * Accepted spellings of the tipo fields; oneOf maps config input onto these exact values.
     */
    public static String[] MISSION_TYPES, EVENT_TYPES, UPGRADE_TYPES;
    public static String[] CLAN_MISSION_TYPES, SPECIAL_TYPES;
    /**
     * The extras.json path chosen by load; it stays null before load and is set to null again
     * after a failed load.
     */
    private static File file;
    public static Data DATA;
    /**
     * Set when parse or normalize changed what was read, so load writes the repaired file back.
     */
    static boolean migrated;
    /** save writes HEADER at the top of extras.json, and parse skips it. */
    private static final String HEADER =
        "// =====================================================================\n"
      + "//  NationClans - extras: despertar (tier 4), maestria, missoes, eventos,\n"
      + "//  troca de cla, zonas, guerra de clas e vitrine premium.\n"
      + "//  Edite no jogo: /claadmin editor  (ou aqui e depois /claadmin recarregar)\n"
      + "//  Recompensas aceitam: dinheiro, xp_passe, xp_maestria, comandos (%player%).\n"
      + "//  Horarios no horario de Brasilia. dias: 1=seg ... 7=dom (vazio = todo dia).\n"
      + "// =====================================================================\n";

    static {
        GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        LOG = Logger.getLogger("NationClans");
        MISSION_TYPES = new String[] { "NPC", "BOSS", "RAID", "RAID_DIFICIL", "HABILIDADE", "PASSIVA", "KILL_PVP",
                "FORMA_MINUTOS", "GUERRA_KILL", "GUERRA_VITORIA", "GUERRA_PARTICIPAR" };
        EVENT_TYPES = new String[] { "XP_MAESTRIA", "PROGRESSO_MISSAO", "PONTOS_CLA", "DANO", "AVISO" };
        UPGRADE_TYPES = new String[] { "DANO", "DEFESA", "CUSTO_KI", "RECARGA", "ESQUIVA", "DRENO" };
        CLAN_MISSION_TYPES = new String[] { "NPC", "BOSS", "RAID", "KILL_PVP", "HABILIDADE", "GUERRA_VITORIA", "MISSOES" };
        SPECIAL_TYPES = new String[] { "QUEIMAR", "DRENAR_KI", "PRENDER", "CURA", "DANO_EXTRA" };
        DATA = defaults();
    }

    private ExtraConfig(){
    }

    /**
     * Reads extras.json from configDir, writing the defaults when it is missing. A broken file is
     * left as it is and the defaults are used.
     */
    public static synchronized void load(File configDir) {
        // mkdirs first, so a missing config folder is created and the defaults can be written into
        // it.
        configDir.mkdirs();
        file = new File(configDir, "extras.json");
        // Reset here so that only this load's parse and normalize decide whether to save.
        migrated = false;
        if (!file.exists()) {
            // A missing file gets the defaults and is written at once; normalize does not run on
            // this path.
            DATA = defaults();
            save();
            return;
        }
        try {
            DATA = parse(read(file));
        } catch (Exception e) {
            // The broken file stays as it is (nothing is saved over it until it loads), so the staff
            // can mend it and /claadmin recarregar.
            LOG.severe("[NationClans] extras.json invalido, usando os padroes (arquivo mantido): " + e);
            DATA = defaults();
            file = null;
            return;
        }
        // normalize works on DATA in place, so it runs only after DATA has been assigned.
        normalize();
        if (migrated) save();
    }
    /**
     * Parses and normalizes text as the new config. On failure DATA is restored and the error
     * message is returned; on success the file is saved and null is returned.
     */
    public static synchronized String replace(String text) {
        Data old = DATA;
        try {
            DATA = parse(text);
            normalize();
        } catch (Exception e) {
            DATA = old;
            return "Config invalida: " + (e.getMessage() == null ? e : e.getMessage());
        }
        save();
        return null;
    }
    public static synchronized void save() {
        // Without a file (before load, or after a failed one) nothing is written, which keeps a
        // broken file intact.
        if (file == null) return;
        try {
            write(file, HEADER + GSON.toJson(DATA) + "\n");
        } catch (IOException e) {
            LOG.severe("[NationClans] FALHA salvando " + file + ": " + e);
        }
    }

    /** Skips the // header lines; top-level sections the text lacks come from the defaults. */
    private static Data parse(String text) {
        // The regex strips only consecutive leading lines that start with //, leading blanks
        // allowed, so HEADER comes off while the rest goes to the JSON parser. A top level that is
        // not an object throws, which load and replace catch.
        JsonObject o = new JsonParser().parse(text.replaceFirst("^(\\s*//[^\n]*\n)*", "")).getAsJsonObject();
        // Only top-level keys are compared: a section present in the file keeps its own content,
        // and fields missing inside it take the values set by that class's constructor when GSON
        // builds the object.
        for (Map.Entry<String, JsonElement> e : GSON.toJsonTree(defaults()).getAsJsonObject().entrySet()) {
            // A file without versao is older than any versioned one, so versao is not filled in.
            if (!o.has(e.getKey()) && !e.getKey().equals("versao")) {
                o.add(e.getKey(), e.getValue());
                migrated = true;
            }
        }
        return GSON.fromJson(o, Data.class);
    }

    static String read(File f) throws IOException {
        // Reads the whole file as UTF-8, matching the encoding write uses.
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** Writes a .tmp beside the file and moves it over the file in one step. */
    static void write(File f, String text) throws IOException {
        File tmp = new File(f.getPath() + ".tmp");
        Files.write(tmp.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // If the file system cannot move atomically, the move throws an IOException that save
        // logs; the old extras.json stays unchanged and the .tmp is left beside it.
        Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /** value, or 0 when it is NaN, infinite or negative. */
    static double clean(double value) {
        // E.g. -5 gives 0, NaN gives 0 and 2.5 stays 2.5.
        return Double.isNaN(value) || Double.isInfinite(value) || value < 0 ? 0 : value;
    }
    /** The option matching value (case and surrounding spaces ignored), or fallback. */
    private static String oneOf(String value, String[] options, String fallback) {
        // E.g. " dano " against UPGRADE_TYPES gives DANO; null or an unknown word gives fallback.
        if (value != null) for (String o : options) if (o.equalsIgnoreCase(value.trim())) return o;
        return fallback;
    }
    /** value as a lower-case key of letters, digits and _, or fallback when that is empty. */
    private static String id(String value, String fallback) {
        // E.g. "Zona Norte!" becomes zona_norte_: each run of other characters, accented letters
        // included, collapses to one _.
        String v = value == null ? "" : value.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]+", "_");
        return v.isEmpty() ? fallback : v;
    }
    /**
     * A null list returns fallback itself, not a copy; otherwise the result is a new list without
     * null entries, so callers must assign the result.
     */
    private static <T> List<T> list(List<T> l, List<T> fallback) {
        if (l == null) return fallback;
        List<T> out = new ArrayList<T>();
        for (T t : l) if (t != null) out.add(t);
        return out;
    }
    private static <T> Map<String, T> map(Map<String, T> m, Map<String, T> fallback) {
        if (m == null) return fallback;
        Map<String, T> out = new LinkedHashMap<String, T>();
        // Keys pass through id, e.g. Uchiha becomes uchiha. Two keys that normalize alike keep the
        // later value, and a key that normalizes to empty keeps its original spelling.
        for (Map.Entry<String, T> e : m.entrySet()) if (e.getValue() != null) out.put(id(e.getKey(), e.getKey()), e.getValue());
        return out;
    }
    private static List<String> texts(List<String> l) {
        List<String> out = new ArrayList<String>();
        // Keeps only trimmed, non-blank strings; null gives an empty list.
        if (l != null) for (String s : l) if (s != null && !s.trim().isEmpty()) out.add(s.trim());
        return out;
    }
    private static Reward reward(Reward r) {
        // A missing reward becomes an empty one, and clean then clamps it in place.
        if (r == null) r = new Reward();
        r.clean();
        return r;
    }
    private static List<Integer> days(List<Integer> l) {
        List<Integer> out = new ArrayList<Integer>();
        // Keeps days 1 to 7 once each in first-seen order, e.g. [7, 0, 7, 3] gives [7, 3].
        if (l != null) for (Integer d : l) if (d != null && d >= 1 && d <= 7 && !out.contains(d)) out.add(d);
        return out;
    }
    private static String time(String t) {
        // Accepts H:MM or HH:MM on a 24-hour clock, e.g. 9:05 and 23:59, but not 24:00 or 9:5.
        if (t != null && t.trim().matches("([01]?\\d|2[0-3]):[0-5]\\d")) return t.trim();
        // a bad time stays as written, so ClanTime never schedules it, and the log says why
        LOG.warning("[NationClans] horario invalido no extras.json: " + t);
        return t == null ? "" : t;
    }
    private static List<Schedule> schedules(List<Schedule> l, List<Schedule> fallback) {
        // Null schedules are dropped, and each one left has its days and start time cleaned in
        // place.
        l = list(l, fallback);
        for (Schedule s : l) { s.dias = days(s.dias); s.inicio = time(s.inicio); }
        return l;
    }

    /**
     * Repairs DATA in place, section by section. Null sections take the defaults' section, numbers
     * are clamped to their ranges, and list and map entries get ids, types and rewards fixed. It
     * reads the class-wide migrated flag and may set it, and must run after every assignment of
     * DATA from parsed text.
     */
    public static synchronized void normalize() {
        // def is a fresh defaults() tree, so the sections taken from it are not shared with any
        // later call.
        Data d = DATA, def = defaults();
        if (d.passe == null) d.passe = def.passe;
        if (d.passe.comando == null) d.passe.comando = "";
        if (d.despertar == null) d.despertar = def.despertar;
        if (d.maestria == null) d.maestria = def.maestria;
        if (d.missoes == null) d.missoes = def.missoes;
        if (d.troca == null) d.troca = def.troca;
        if (d.guerra == null) d.guerra = def.guerra;
        if (d.vitrine == null) d.vitrine = def.vitrine;
        if (d.logs == null) d.logs = def.logs;
        if (d.avisos == null) d.avisos = def.avisos;
        if (d.hud == null) d.hud = def.hud;
        if (d.tempos_raid == null) d.tempos_raid = def.tempos_raid;
        if (d.ranking_clas == null) d.ranking_clas = def.ranking_clas;
        if (d.chefe == null) d.chefe = def.chefe;
        if (d.fichas == null) d.fichas = def.fichas;
        if (d.prestigio_cla == null) d.prestigio_cla = def.prestigio_cla;
        if (d.anti_abuso == null) d.anti_abuso = def.anti_abuso;

        Awakening a = d.despertar;
        if (a.requisitos == null) a.requisitos = def.despertar.requisitos;
        Requirements r = a.requisitos;
        // Counts are floored at 0, so a negative requirement acts as no requirement.
        r.raids_dificil = Math.max(0, r.raids_dificil); r.bosses = Math.max(0, r.bosses); r.npcs = Math.max(0, r.npcs);
        r.nivel_maestria = Math.max(0, r.nivel_maestria); r.guerras_vencidas = Math.max(0, r.guerras_vencidas);
        r.custo_dinheiro = clean(r.custo_dinheiro);
        // Forms are keyed by normalized clan id, e.g. Uchiha becomes uchiha.
        a.formas = map(a.formas, def.despertar.formas);
        for (TierFour t : a.formas.values()) {
            t.multiplicador_dbc = (float) clean(t.multiplicador_dbc);
            t.dano_bonus = clean(t.dano_bonus); t.defesa_bonus = clean(t.defesa_bonus);
            t.especial_tipo = oneOf(t.especial_tipo, SPECIAL_TYPES, "DANO_EXTRA");
            // chance is kept in 0..1, e.g. 1.7 becomes 1 and -0.2 becomes 0.
            t.chance = Math.min(1, clean(t.chance)); t.valor = clean(t.valor);
            t.recarga_segundos = Math.max(0, t.recarga_segundos);
        }
        a.premio = reward(a.premio);

        Mastery m = d.maestria;
        m.xp_habilidade = Math.max(0, m.xp_habilidade); m.xp_passiva = Math.max(0, m.xp_passiva);
        m.xp_npc = Math.max(0, m.xp_npc); m.xp_boss = Math.max(0, m.xp_boss); m.xp_raid = Math.max(0, m.xp_raid);
        m.xp_kill_pvp = Math.max(0, m.xp_kill_pvp); m.xp_forma_minuto = Math.max(0, m.xp_forma_minuto);
        // xp_base and nivel_maximo must be at least 1; the other values may be 0.
        m.xp_base = Math.max(1, m.xp_base); m.crescimento = Math.max(0, m.crescimento);
        m.nivel_maximo = Math.max(1, m.nivel_maximo); m.pontos_por_nivel = Math.max(0, m.pontos_por_nivel);
        m.melhorias = list(m.melhorias, def.maestria.melhorias);
        for (Upgrade u : m.melhorias) {
            // An id that normalizes to empty is named from its 1-based position, e.g. the third
            // entry gives melhoria_3. indexOf finds this entry because Upgrade does not override
            // equals.
            u.id = id(u.id, "melhoria_" + (m.melhorias.indexOf(u) + 1));
            if (u.nome == null) u.nome = u.id;
            u.tipo = oneOf(u.tipo, UPGRADE_TYPES, "DANO");
            u.max_nivel = Math.max(1, u.max_nivel); u.valor_por_nivel = clean(u.valor_por_nivel);
            u.custo_pontos = Math.max(0, u.custo_pontos);
        }

        Missions ms = d.missoes;
        ms.diarias_por_dia = Math.max(0, ms.diarias_por_dia); ms.semanais_por_semana = Math.max(0, ms.semanais_por_semana);
        ms.diarias = list(ms.diarias, def.missoes.diarias);
        ms.semanais = list(ms.semanais, def.missoes.semanais);
        // A file with a lower version, or without versao (read as 0), gets each default mission
        // whose id it lacks. The match uses ids as written, before cleanMissions normalizes them.
        if (d.versao < def.versao) {
            // Missions added by a newer version join the lists of an older file.
            for (MissionDef n : def.missoes.diarias) if (find(ms.diarias, n.id) == null) ms.diarias.add(n);
            for (MissionDef n : def.missoes.semanais) if (find(ms.semanais, n.id) == null) ms.semanais.add(n);
            d.versao = def.versao;
            migrated = true;
        }
        // cleanMissions runs after the merge, so merged default missions are cleaned too and
        // retired ones are dropped.
        cleanMissions(ms.diarias, "diaria_");
        cleanMissions(ms.semanais, "semanal_");

        d.eventos = list(d.eventos, def.eventos);
        for (EventDef e : d.eventos) {
            e.id = id(e.id, "evento_" + (d.eventos.indexOf(e) + 1));
            if (e.nome == null) e.nome = e.id;
            e.tipo = oneOf(e.tipo, EVENT_TYPES, "AVISO");
            e.valor = clean(e.valor);
            e.cla = id(e.cla, "");
            e.dias = days(e.dias);
            e.inicio = time(e.inicio);
            // A duration below 1 minute becomes 1, so every event lasts at least a minute.
            e.duracao_minutos = Math.max(1, e.duracao_minutos);
        }

        d.troca.custo = clean(d.troca.custo);
        d.troca.dias_espera = Math.max(0, d.troca.dias_espera);
        d.zonas = list(d.zonas, def.zonas);
        // Zone names pass through id, so "zona norte" is stored as zona_norte, and /claadmin zona
        // remover must then use that form.
        for (Zone z : d.zonas) z.nome = id(z.nome, "zona_" + (d.zonas.indexOf(z) + 1));

        War w = d.guerra;
        w.horarios = schedules(w.horarios, def.guerra.horarios);
        w.inscricao_minutos = Math.max(1, w.inscricao_minutos); w.duracao_minutos = Math.max(1, w.duracao_minutos);
        // A war needs at least 2 clans and 1 player per clan, whatever the file says.
        w.minimo_clas = Math.max(2, w.minimo_clas); w.minimo_por_cla = Math.max(1, w.minimo_por_cla);
        // arena and saida are only replaced when null; spawns are rebuilt with normalized clan
        // keys and get no default entries.
        if (w.arena == null) w.arena = new Area();
        w.spawns = map(w.spawns, new LinkedHashMap<String, Point>());
        if (w.saida == null) w.saida = new Point();
        w.premio_vitoria = reward(w.premio_vitoria);
        w.premio_participar = reward(w.premio_participar);
        w.premio_mvp = reward(w.premio_mvp);
        if (w.sufixo_vitoria == null) w.sufixo_vitoria = "";
        w.sufixo_horas = Math.max(0, w.sufixo_horas);
        w.sufixo_aplicar = texts(w.sufixo_aplicar);
        w.sufixo_remover = texts(w.sufixo_remover);

        if (d.vitrine.onde_comprar == null) d.vitrine.onde_comprar = "";
        // Prices stay as free text per form key, and only the keys are normalized.
        d.vitrine.precos = map(d.vitrine.precos, def.vitrine.precos);
        d.logs.dias_guardar = Math.max(1, d.logs.dias_guardar);
        d.avisos.minutos_antes_evento = Math.max(0, d.avisos.minutos_antes_evento);
        d.avisos.minutos_antes_guerra = Math.max(0, d.avisos.minutos_antes_guerra);
        RaidTimes rt = d.tempos_raid;
        // Raid times are floored at 0 seconds.
        rt.facil_segundos = Math.max(0, rt.facil_segundos); rt.medio_segundos = Math.max(0, rt.medio_segundos);
        rt.dificil_segundos = Math.max(0, rt.dificil_segundos);

        ClanRanking k = d.ranking_clas;
        k.pontos_npc = Math.max(0, k.pontos_npc); k.pontos_boss = Math.max(0, k.pontos_boss);
        k.pontos_raid = Math.max(0, k.pontos_raid); k.pontos_kill_pvp = Math.max(0, k.pontos_kill_pvp);
        k.pontos_guerra_vitoria = Math.max(0, k.pontos_guerra_vitoria); k.pontos_missao = Math.max(0, k.pontos_missao);
        k.minimo_pontos_jogador = Math.max(0, k.minimo_pontos_jogador);
        // The clan ranking reward is cleaned like every other reward.
        k.premio = reward(k.premio);
        if (k.sufixo == null) k.sufixo = "";
        k.sufixo_aplicar = texts(k.sufixo_aplicar);
        k.sufixo_remover = texts(k.sufixo_remover);

        d.missoes_cla = list(d.missoes_cla, def.missoes_cla);
        for (ClanMission c : d.missoes_cla) {
            c.id = id(c.id, "cla_" + (d.missoes_cla.indexOf(c) + 1));
            if (c.nome == null) c.nome = c.id;
            c.tipo = oneOf(c.tipo, CLAN_MISSION_TYPES, "NPC");
            c.meta = Math.max(1, c.meta);
            c.clean();
        }

        // map has already dropped null lists, so list here only removes null abilities from each
        // clan's list.
        d.habilidades = map(d.habilidades, def.habilidades);
        for (Map.Entry<String, List<AbilityDef>> e : d.habilidades.entrySet()) {
            e.setValue(list(e.getValue(), null));
            for (AbilityDef h : e.getValue()) {
                // tier is kept in 1..4, e.g. 0 becomes 1 and 9 becomes 4.
                h.tier = Math.max(1, Math.min(4, h.tier));
                // chave is trimmed and upper-cased, e.g. " goukakyuu " becomes GOUKAKYUU, and nome
                // falls back to it.
                h.chave = h.chave == null ? "" : h.chave.trim().toUpperCase(Locale.ROOT);
                if (h.nome == null) h.nome = h.chave;
                h.recarga = Math.max(0, h.recarga); h.custo_ki = clean(h.custo_ki);
                h.carga_ticks = Math.max(0, h.carga_ticks); h.dano = clean(h.dano); h.alcance = clean(h.alcance);
                h.duracao = Math.max(0, h.duracao);
            }
        }

        Boss b = d.chefe;
        b.horarios = schedules(b.horarios, def.chefe.horarios);
        b.duracao_minutos = Math.max(1, b.duracao_minutos);
        if (b.nome == null) b.nome = def.chefe.nome;
        if (b.skin == null) b.skin = "";
        if (b.clone_nome == null) b.clone_nome = "";
        // vida_base goes through clean and then has a floor of 1, so NaN or negative health
        // becomes 1; dano_minimo_pct is kept within 0..100.
        b.vida_base = Math.max(1, clean(b.vida_base)); b.vida_por_membro = clean(b.vida_por_membro);
        b.dano = clean(b.dano); b.dano_minimo_pct = Math.min(100, clean(b.dano_minimo_pct));
        b.spawns = map(b.spawns, new LinkedHashMap<String, Point>());
        b.premio = reward(b.premio);

        // A blank currency name falls back to the default name from Currency.
        if (d.fichas.nome == null || d.fichas.nome.trim().isEmpty()) d.fichas.nome = def.fichas.nome;
        d.loja = list(d.loja, def.loja);
        for (ShopItem s : d.loja) {
            s.id = id(s.id, "item_" + (d.loja.indexOf(s) + 1));
            if (s.nome == null) s.nome = s.id;
            s.preco = Math.max(0, s.preco);
            s.boost_maestria_minutos = Math.max(0, s.boost_maestria_minutos);
            s.pontos_maestria = Math.max(0, s.pontos_maestria);
            s.clean();
        }

        ClanPrestige pr = d.prestigio_cla;
        pr.maximo = Math.max(0, pr.maximo);
        pr.custo_base = clean(pr.custo_base); pr.custo_por_nivel = clean(pr.custo_por_nivel);
        pr.bonus_dano = clean(pr.bonus_dano); pr.bonus_defesa = clean(pr.bonus_defesa);
        pr.bonus_xp_maestria = clean(pr.bonus_xp_maestria);
        pr.premio = reward(pr.premio);
        // Evolution rewards are keyed by tier as text, e.g. "2"; id leaves digits unchanged.
        d.premio_evolucao = map(d.premio_evolucao, def.premio_evolucao);
        for (Reward e : d.premio_evolucao.values()) e.clean();
        // Anti-abuse limits are floored at 0.
        d.anti_abuso.limite_pontos_hora = Math.max(0, d.anti_abuso.limite_pontos_hora);
        d.anti_abuso.minutos_mesmo_alvo = Math.max(0, d.anti_abuso.minutos_mesmo_alvo);
    }
    /** Missions that older versions shipped (time online) and that no longer exist. */
    private static boolean retiredMission(String id) {
        return "diaria_online".equals(id) || "semanal_online".equals(id);
    }
    private static void cleanMissions(List<MissionDef> list, String prefix) {
        // Ids already kept in this list, used to make each id unique.
        Set<String> seen = new HashSet<String>();
        for (Iterator<MissionDef> it = list.iterator(); it.hasNext();) {
            MissionDef m = it.next();
            // A retired mission is removed before its id is counted, so it takes no fallback
            // number.
            if (retiredMission(m.id)) { it.remove(); continue; }
            // A fallback id counts the missions kept so far, e.g. the second kept mission with no
            // id becomes diaria_2.
            m.id = id(m.id, prefix + (seen.size() + 1));
            while (!seen.add(m.id)) m.id += "_2";
            if (m.nome == null) m.nome = m.id;
            m.tipo = oneOf(m.tipo, MISSION_TYPES, "NPC");
            m.meta = Math.max(1, m.meta);
            m.clean();
        }
    }
    /**
     * The factories below build the default content of each section; the scalar defaults come
     * from the constructors.
     */
    private static Data defaults() {
        Data d = new Data();
        // The current version; normalize migrates any file with a lower one.
        d.versao = 3;
        d.passe.comando = "passe xp give %player% %xp%";
        // Tier-four forms are keyed by clan id, and tier sets defesa_bonus to half of dano, e.g.
        // 0.15 gives 0.075.
        d.despertar.formas.put("uchiha", tier("Mangekyou Sharingan Eterno", "MangekyouEterno",
                "crow:outros/skinOverlay/MangekyouEterno.png", "minecraft:ender_eye",
                "O despertar final do Sharingan: visao eterna e chamas negras.", 1.6, 0.15,
                "Amaterasu", "Chamas negras queimam o alvo por alguns segundos.", "QUEIMAR", 0.12, 4, 45));
        d.despertar.formas.put("hyuuga", tier("Byakugan Ancestral", "ByakuganAncestral",
                "crow:outros/skinOverlay/ByakuganAncestral.png", "minecraft:ghast_tear",
                "O Byakugan desperta por completo: visao total e golpes que fecham os pontos de chakra.", 1.55, 0.12,
                "Selo dos 64 Pontos", "Fecha os pontos de chakra do alvo e drena o Ki dele.", "DRENAR_KI", 0.15, 0.2, 40));
        d.despertar.formas.put("uzumaki", tier("Chakra Ancestral Uzumaki", "ChakraAncestral", "", "minecraft:lead",
                "A forca vital Uzumaki desperta por completo: correntes de chakra e cura rapida.", 1.5, 0.1,
                "Correntes de Adamantio", "Correntes de chakra prendem o alvo no lugar.", "PRENDER", 0.12, 3, 50));
        d.despertar.premio.fichas = 50;
        d.despertar.premio.xp_maestria = 1000;
        Collections.addAll(d.maestria.melhorias,
                upgrade("dano", "Golpes Afiados", "Mais dano em combate.", "DANO", 10, 0.02, 1),
                upgrade("defesa", "Corpo Treinado", "Menos dano recebido.", "DEFESA", 10, 0.02, 1),
                upgrade("custo_ki", "Controle de Chakra", "Habilidades gastam menos Ki.", "CUSTO_KI", 5, 0.03, 2),
                upgrade("recarga", "Selos Rapidos", "Recarga das habilidades menor.", "RECARGA", 5, 0.03, 2),
                upgrade("esquiva", "Reflexos", "Mais chance de esquiva.", "ESQUIVA", 5, 0.01, 2),
                upgrade("dreno", "Absorcao", "Drena mais chakra a cada golpe.", "DRENO", 5, 0.02, 2));
        Collections.addAll(d.missoes.diarias,
                mission("diaria_npc", "Cacador de NPCs", "NPC", 40, 100, 2000, 100),
                mission("diaria_boss", "Derrube 2 chefes", "BOSS", 2, 150, 3000, 150),
                mission("diaria_habilidade", "Treino de tecnicas", "HABILIDADE", 30, 80, 1500, 80),
                mission("diaria_passiva", "Instinto de combate", "PASSIVA", 20, 80, 1500, 80),
                mission("diaria_forma", "Forma desperta", "FORMA_MINUTOS", 15, 80, 1500, 80),
                mission("diaria_pvp", "Duelista", "KILL_PVP", 3, 120, 2500, 120),
                mission("diaria_raid", "Invasor", "RAID", 1, 120, 2500, 120));
        Collections.addAll(d.missoes.semanais,
                mission("semanal_npc", "Exterminador", "NPC", 400, 500, 15000, 600),
                mission("semanal_boss", "Cacador de chefes", "BOSS", 15, 500, 15000, 600),
                mission("semanal_raid", "Raids dificeis", "RAID_DIFICIL", 2, 600, 20000, 800),
                mission("semanal_guerra", "Soldado do cla", "GUERRA_PARTICIPAR", 1, 400, 10000, 400),
                mission("semanal_guerra_kill", "Terror da arena", "GUERRA_KILL", 5, 500, 15000, 500),
                mission("semanal_guerra_vitoria", "Campeao da guerra", "GUERRA_VITORIA", 1, 700, 25000, 800));
        Collections.addAll(d.eventos,
                event("maestria_dobro", "Maestria em Dobro", "Todo XP de maestria vale o dobro.", "XP_MAESTRIA", 2,
                        "", new Integer[] { 6, 7 }, "18:00", 180, "Use habilidades e derrote NPCs durante o evento."),
                event("missoes_turbo", "Missoes Turbo", "O progresso das missoes conta em dobro.", "PROGRESSO_MISSAO", 2,
                        "", new Integer[] { 3 }, "20:00", 120, "Faca suas missoes diarias e semanais."),
                event("noite_do_cla", "Noite do Cla", "Pontos de ranking do cla valem 50% a mais.", "PONTOS_CLA", 1.5,
                        "", new Integer[] { 5 }, "19:00", 120, "Ganhe pontos para o seu cla: NPCs, chefes, raids e PvP."));
        // The default war schedule is day 6 at the Schedule default start of 20:00.
        Schedule war = new Schedule();
        war.dias.add(6);
        d.guerra.horarios.add(war);
        d.guerra.premio_vitoria.dinheiro = 20000; d.guerra.premio_vitoria.xp_maestria = 300; d.guerra.premio_vitoria.fichas = 20;
        d.guerra.premio_participar.xp_maestria = 50; d.guerra.premio_participar.fichas = 3;
        d.guerra.premio_mvp.xp_maestria = 150; d.guerra.premio_mvp.fichas = 15;
        // Suffix commands are LuckPerms console commands with %player% and %sufixo% placeholders;
        // the war suffix uses priority 100, the clan ranking 90.
        d.guerra.sufixo_aplicar.add("lp user %player% meta setsuffix 100 \" %sufixo%\"");
        d.guerra.sufixo_remover.add("lp user %player% meta removesuffix 100");
        d.vitrine.precos.put("rinnegan", "R$ 29,90");
        d.vitrine.precos.put("tenseigan", "R$ 29,90");
        d.vitrine.precos.put("kurama", "R$ 39,90");
        d.ranking_clas.premio.dinheiro = 10000; d.ranking_clas.premio.fichas = 10;
        d.ranking_clas.sufixo_aplicar.add("lp user %player% meta setsuffix 90 \" %sufixo%\"");
        d.ranking_clas.sufixo_remover.add("lp user %player% meta removesuffix 90");
        Collections.addAll(d.missoes_cla,
                clanMission("cla_npc", "Limpeza da regiao", "NPC", 2000, 5000, 200, 300),
                clanMission("cla_boss", "Caca aos chefes", "BOSS", 60, 8000, 300, 400),
                clanMission("cla_raid", "Raids do cla", "RAID", 20, 8000, 300, 400),
                clanMission("cla_guerra", "Vitoria na guerra", "GUERRA_VITORIA", 1, 10000, 400, 500));
        d.habilidades.put("uchiha", new ArrayList<AbilityDef>(Collections.singletonList(
                ability(1, "GOUKAKYUU", "Katon: Goukakyuu no Jutsu", "Faz os selos e sopra uma grande bola de fogo"
                        + " que explode no impacto e queima quem estiver perto.", 12, 15, 20, 18, 28, 4))));
        // The default boss schedule is day 7 at 16:00.
        Schedule boss = new Schedule();
        boss.dias.add(7);
        boss.inicio = "16:00";
        d.chefe.horarios.add(boss);
        d.chefe.premio.dinheiro = 5000; d.chefe.premio.xp_maestria = 200; d.chefe.premio.fichas = 15;
        Collections.addAll(d.loja,
                shopItem("treino_1h", "Pergaminho de Treino", "XP de maestria em dobro por 60 minutos.", 20, 60, 0, 0, 0),
                shopItem("manual_maestria", "Manual de Maestria", "+3 pontos de maestria.", 40, 0, 3, 0, 0),
                shopItem("selo_passe", "Selo do Passe", "+500 XP no passe.", 15, 0, 0, 500, 0),
                shopItem("bolsa_ryo", "Bolsa de Ryo", "+5000 de dinheiro.", 10, 0, 0, 0, 5000));
        d.prestigio_cla.premio.fichas = 50;
        // Evolution rewards keyed by the tier reached, as text.
        d.premio_evolucao.put("2", new Reward()); d.premio_evolucao.get("2").fichas = 10; d.premio_evolucao.get("2").xp_maestria = 200;
        d.premio_evolucao.put("3", new Reward()); d.premio_evolucao.get("3").fichas = 20; d.premio_evolucao.get("3").xp_maestria = 500;
        d.premio_evolucao.put("4", new Reward()); d.premio_evolucao.get("4").fichas = 40; d.premio_evolucao.get("4").dinheiro = 50000;
        return d;
    }

    private static TierFour tier(String nome, String forma, String olho, String item, String desc, double multiplier,
                                 double dano, String especialNome, String especialDescricao, String especialTipo, double chance, double value, int cooldownSeconds) {
        TierFour t = new TierFour();
        t.nome = nome; t.dbc_forma = forma; t.olho = olho; t.item = item; t.descricao = desc;
        // defesa_bonus is derived as half of the damage bonus rather than passed in.
        t.multiplicador_dbc = (float) multiplier; t.dano_bonus = dano; t.defesa_bonus = dano / 2;
        t.especial_nome = especialNome; t.especial_descricao = especialDescricao; t.especial_tipo = especialTipo;
        t.chance = chance; t.valor = value; t.recarga_segundos = cooldownSeconds;
        return t;
    }

    private static Upgrade upgrade(String id, String nome, String desc, String tipo, int max, double porNivel, int custo) {
        Upgrade u = new Upgrade();
        u.id = id; u.nome = nome; u.descricao = desc; u.tipo = tipo;
        u.max_nivel = max; u.valor_por_nivel = porNivel; u.custo_pontos = custo;
        return u;
    }

    private static MissionDef mission(String id, String nome, String tipo, long meta, int xpPasse, double money, int mastery) {
        MissionDef m = new MissionDef();
        m.id = id; m.nome = nome; m.tipo = tipo; m.meta = meta;
        m.xp_passe = xpPasse; m.dinheiro = money; m.xp_maestria = mastery;
        return m;
    }

    private static EventDef event(String id, String nome, String desc, String tipo,
                                  double valor, String cla, Integer[] dias, String inicio,
                                  int minutos, String comoParticipar) {
        EventDef e = new EventDef();
        e.id = id; e.nome = nome; e.descricao = desc; e.tipo = tipo; e.valor = valor;
        // cla is the clan the event is limited to ("" = every clan).
        e.cla = cla; e.dias = new ArrayList<Integer>(Arrays.asList(dias)); e.inicio = inicio;
        e.duracao_minutos = minutos; e.como_participar = comoParticipar;
        return e;
    }

    private static AbilityDef ability(int tier, String chave, String nome, String desc, int recarga, double custo,
                                      int carga, double dano, double range, int duracao) {
        AbilityDef a = new AbilityDef();
        a.tier = tier; a.chave = chave; a.nome = nome; a.descricao = desc; a.recarga = recarga;
        a.custo_ki = custo; a.carga_ticks = carga; a.dano = dano; a.alcance = range; a.duracao = duracao;
        return a;
    }

    private static ShopItem shopItem(String id, String nome, String desc, int preco, int boostMinutes, int mastery, int xpPasse, double money) {
        ShopItem s = new ShopItem();
        s.id = id; s.nome = nome; s.descricao = desc; s.preco = preco;
        s.boost_maestria_minutos = boostMinutes; s.pontos_maestria = mastery; s.xp_passe = xpPasse; s.dinheiro = money;
        return s;
    }
    private static ClanMission clanMission(String id, String nome, String tipo, long meta, double money, int xpPasse, int mastery){
        ClanMission c = new ClanMission();
        c.id = id; c.nome = nome; c.tipo = tipo; c.meta = meta;
        c.dinheiro = money; c.xp_passe = xpPasse; c.xp_maestria = mastery;
        return c;
    }

    private static MissionDef find(List<MissionDef> list, String id) {
        // The first mission with exactly that id, or null; null ids never match.
        for (MissionDef m : list) if (m.id != null && m.id.equals(id)) return m;
        return null;
    }

    /**
     * Reward is the base of MissionDef, ShopItem and ClanMission, so those types also carry
     * dinheiro, xp_passe, xp_maestria, fichas and comandos.
     */
    public static class Reward {
        public double dinheiro; public int xp_passe; public int xp_maestria;
        public int fichas;
        public List<String> comandos;
        public Reward() {
            comandos = new ArrayList<String>();
        }
        /**
         * Clamps in place: negative, NaN or infinite money and negative counts become 0, and
         * commands are trimmed with blank ones dropped.
         */
        void clean() {
            dinheiro = ExtraConfig.clean(dinheiro);
            xp_passe = Math.max(0, xp_passe); xp_maestria = Math.max(0, xp_maestria); fichas = Math.max(0, fichas);
            comandos = texts(comandos);
        }
        public boolean empty() {
            // True when the reward gives nothing; a null command list counts as no commands.
            return dinheiro <= 0 && xp_passe <= 0 && xp_maestria <= 0 && fichas <= 0 && (comandos == null || comandos.isEmpty());
        }
    }
    /** A daily or weekly mission: id, nome, tipo (one of MISSION_TYPES), meta and its reward. */
    public static final class MissionDef extends Reward {
        public String id, nome, tipo; public long meta;
        public MissionDef() {
            // A mission built by GSON without these keys starts as an NPC mission with meta 10.
            id = ""; nome = ""; tipo = "NPC"; meta = 10;
        }
    }
    public static final class Missions {
        public boolean ativo; public int diarias_por_dia, semanais_por_semana;
        public List<MissionDef> diarias, semanais;
        public Missions() {
            ativo = true; diarias_por_dia = 3; semanais_por_semana = 2;
            diarias = new ArrayList<MissionDef>(); semanais = new ArrayList<MissionDef>();
        }
    }
    public static final class Schedule {
        /**
         * dias takes the values 1 to 7 from HEADER's scale; inicio is checked by time during
         * normalize.
         */
        public List<Integer> dias; public String inicio;
        public Schedule() {
            dias = new ArrayList<Integer>(); inicio = "20:00";
        }
    }
    /**
     * An event: from inicio on each of its dias it runs duracao_minutos for cla (or every clan),
     * multiplying its tipo by valor; AVISO is only announced.
     */
    public static final class EventDef {
        public boolean ativo; public String id, nome, descricao, como_participar, tipo;
        public double valor; public String cla; public List<Integer> dias;
        public String inicio; public int duracao_minutos;
        public EventDef() {
            ativo = true; id = ""; nome = ""; descricao = ""; como_participar = ""; tipo = "AVISO";
            valor = 1; cla = ""; dias = new ArrayList<Integer>(); inicio = "20:00"; duracao_minutos = 60;
        }
    }
    public static final class Upgrade {
        public String id, nome, descricao, tipo; public int max_nivel; public double valor_por_nivel; public int custo_pontos;
        public Upgrade() {
            id = ""; nome = ""; descricao = ""; tipo = "DANO"; max_nivel = 5; valor_por_nivel = 0.02; custo_pontos = 1;
        }
    }
    public static final class Mastery {
        public boolean ativo; public int xp_habilidade, xp_passiva, xp_npc, xp_boss, xp_raid, xp_kill_pvp, xp_forma_minuto;
        public int xp_base, crescimento, nivel_maximo, pontos_por_nivel; public List<Upgrade> melhorias;
        public Mastery() {
            ativo = true; xp_habilidade = 4; xp_passiva = 2; xp_npc = 3; xp_boss = 40; xp_raid = 60; xp_kill_pvp = 15;
            xp_forma_minuto = 2; xp_base = 100; crescimento = 25; nivel_maximo = 50; pontos_por_nivel = 1;
            melhorias = new ArrayList<Upgrade>();
        }
    }
    public static final class TierFour {
        public String nome, dbc_forma, olho, item, descricao;
        public float multiplicador_dbc; public boolean especial_ativo;
        public double dano_bonus, defesa_bonus; public String especial_nome, especial_descricao, especial_tipo;
        public double chance, valor; public int recarga_segundos;
        public TierFour() {
            // especial_ativo defaults to true, so a form written without that key has its special
            // enabled.
            nome = ""; dbc_forma = ""; olho = ""; item = ""; descricao = ""; multiplicador_dbc = 1; especial_ativo = true;
            especial_nome = ""; especial_descricao = ""; especial_tipo = "DANO_EXTRA"; recarga_segundos = 30;
        }
    }
    public static final class Requirements {
        public int raids_dificil, bosses, npcs, nivel_maestria, guerras_vencidas; public double custo_dinheiro;
        public Requirements() {
            raids_dificil = 10; bosses = 50; npcs = 2000; nivel_maestria = 20; guerras_vencidas = 1; custo_dinheiro = 50000;
        }
    }
    public static final class Awakening {
        public boolean ativo; public Requirements requisitos; public Map<String, TierFour> formas; public Reward premio;
        public Awakening() {
            ativo = true; requisitos = new Requirements(); formas = new LinkedHashMap<String, TierFour>(); premio = new Reward();
        }
    }
    public static final class ChangeClan {
        public boolean ativo; public double custo; public int dias_espera; public boolean resetar_tier, resetar_maestria;
        public ChangeClan() {
            // A clan change by default costs 100000, waits 7 days and resets the tier, but not
            // mastery.
            ativo = true; custo = 100000; dias_espera = 7; resetar_tier = true;
        }
    }
    /** Inclusive block box: a position inside the blocks from one corner to the other. */
    private static boolean box(int dim, int areaDim, double x, double y, double z, int x1, int y1, int z1, int x2, int y2, int z2) {
        // Coordinates are compared against block edges: corners 0 and 2 cover 0 <= x < 3, so x =
        // 2.9 is inside and 3.0 is not. Corners may be given in either order.
        return dim == areaDim && x >= Math.min(x1, x2) && x < Math.max(x1, x2) + 1 && y >= Math.min(y1, y2)
                && y < Math.max(y1, y2) + 1 && z >= Math.min(z1, z2) && z < Math.max(z1, z2) + 1;
    }
    /** The war arena: a block box in dimension dimensao, and whether it has been marked (definida). */
    public static final class Area {
        /**
         * All fields start at 0/false; definida stays false until the arena is marked.
         */
        public boolean definida; public int dimensao, x1, y1, z1, x2, y2, z2;
        public Area() {
        }
        public boolean contains(int dim, double x, double y, double z){
            return box(dim, dimensao, x, y, z, x1, y1, z1, x2, y2, z2);
        }
    }
    /** A named block box made with /claadmin zona; bloquear_habilidades blocks abilities inside it. */
    public static final class Zone {
        /**
         * The corners are whole blocks; contains treats them as inclusive on both ends.
         */
        public String nome; public int dimensao, x1, y1, z1, x2, y2, z2; public boolean bloquear_habilidades;
        public Zone() {
            nome = ""; bloquear_habilidades = false;
        }
        public boolean contains(int dim, double x, double y, double z){
            return box(dim, dimensao, x, y, z, x1, y1, z1, x2, y2, z2);
        }
    }
    public static final class Point {
        /**
         * definido tells whether the point has been set, since a fresh Point is all zeros.
         */
        public int dimensao; public double x, y, z; public float yaw, pitch; public boolean definido;
        public Point() {
        }
    }
    /**
     * The clan war: its schedules, signup and fight lengths, minimums, arena, spawn per clan, exit
     * point, rewards and the winners' suffix.
     */
    public static final class War {
        public boolean ativo; public List<Schedule> horarios; public int inscricao_minutos, duracao_minutos; public int minimo_clas;
        public int minimo_por_cla; public Area arena; public Map<String, Point> spawns; public Point saida; public Reward premio_vitoria;
        public Reward premio_participar; public boolean bloquear_mesmo_cla; public String sufixo_vitoria; public Reward premio_mvp;
        public int sufixo_horas; public List<String> sufixo_aplicar, sufixo_remover;
        public War() {
            ativo = true; horarios = new ArrayList<Schedule>(); inscricao_minutos = 10; duracao_minutos = 15; minimo_clas = 2;
            minimo_por_cla = 1; arena = new Area(); spawns = new LinkedHashMap<String, Point>(); saida = new Point();
            premio_vitoria = new Reward(); premio_participar = new Reward(); bloquear_mesmo_cla = true;
            sufixo_vitoria = "&6[Campeao da Guerra]"; premio_mvp = new Reward(); sufixo_horas = 24;
            sufixo_aplicar = new ArrayList<String>(); sufixo_remover = new ArrayList<String>();
        }
    }
    public static final class Showcase { public String onde_comprar; public Map<String, String> precos; public Showcase() {
            onde_comprar = "Formas premium na loja do servidor (site ou /loja)."; precos = new LinkedHashMap<String, String>();
        } }
    public static final class Logs { public boolean ativo; public int dias_guardar; public Logs() {
            ativo = true; dias_guardar = 14;
        } }
    public static final class Notices { public int minutos_antes_evento, minutos_antes_guerra; public Notices() {
            minutos_antes_evento = 10; minutos_antes_guerra = 5;
        } }
    public static final class Hud { public boolean ativo; public Hud() {
            ativo = true;
        } }
    public static final class AntiAbuse { public int limite_pontos_hora, minutos_mesmo_alvo; public AntiAbuse() {
            limite_pontos_hora = 200; minutos_mesmo_alvo = 30;
        } }

    public static final class ClanPrestige {
        public boolean ativo; public int maximo; public double custo_base, custo_por_nivel;
        public double bonus_dano, bonus_defesa, bonus_xp_maestria;
        public boolean resetar_progresso; public Reward premio;
        public ClanPrestige() {
            ativo = true; maximo = 5; custo_base = 100000; custo_por_nivel = 50000;
            bonus_dano = 0.03; bonus_defesa = 0.03; bonus_xp_maestria = 0.1; resetar_progresso = true; premio = new Reward();
        }
    }

    public static final class ShopItem extends Reward {
        public String id, nome, descricao;
        public int preco;
        public int boost_maestria_minutos, pontos_maestria;
        public ShopItem() {
            id = ""; nome = ""; descricao = ""; preco = 10;
        }
    }

    public static final class Currency { public String nome; public Currency() {
            nome = "Fichas";
        } }

    /**
     * The boss's health is vida_base plus vida_por_membro per online member of its clan
     * (ClanExtras.spawnBosses).
     */
    public static final class Boss {
        public boolean ativo; public List<Schedule> horarios;
        public int duracao_minutos;
        public String nome, skin; public int clone_aba; public String clone_nome;
        /**
         * vida_base is at least 1 after normalize, and dano_minimo_pct is a percentage from 0 to
         * 100.
         */
        public double vida_base, vida_por_membro, dano, dano_minimo_pct;
        public Map<String, Point> spawns;
        public Reward premio;
        public Boss() {
            ativo = true; horarios = new ArrayList<Schedule>(); duracao_minutos = 30; nome = "&4&lChefe do Cla"; skin = "";
            clone_aba = 1; clone_nome = "ChefeCla"; vida_base = 5000; vida_por_membro = 500; dano = 20; dano_minimo_pct = 5;
            spawns = new LinkedHashMap<String, Point>(); premio = new Reward();
        }
    }

    public static final class ClanMission extends Reward {
        public String id, nome, tipo; public long meta;
        public ClanMission(){
            id = ""; nome = ""; tipo = "NPC"; meta = 100;
        }
    }

    public static final class ClanRanking {
        public boolean ativo;
        /**
         * Points per action toward the clan ranking; a player needs minimo_pontos_jogador to
         * count.
         */
        public int pontos_npc, pontos_boss, pontos_raid, pontos_kill_pvp, pontos_guerra_vitoria, pontos_missao;
        public int minimo_pontos_jogador;
        public Reward premio; public String sufixo; public List<String> sufixo_aplicar, sufixo_remover;
        public ClanRanking(){
            ativo = true; pontos_npc = 1; pontos_boss = 10; pontos_raid = 15; pontos_kill_pvp = 5; pontos_guerra_vitoria = 50;
            pontos_missao = 10; minimo_pontos_jogador = 20; premio = new Reward(); sufixo = "&b[Cla da Semana]";
            sufixo_aplicar = new ArrayList<String>(); sufixo_remover = new ArrayList<String>();
        }
    }

    public static final class AbilityDef {
        public int tier; public String chave; public String nome, descricao;
        public int recarga; public double custo_ki; public int carga_ticks;
        public double dano, alcance; public int duracao;
        public AbilityDef(){
            // carga_ticks and duracao start at 0 unless the file sets them.
            tier = 1; chave = ""; nome = ""; descricao = ""; recarga = 10; custo_ki = 10; dano = 10; alcance = 16;
        }
    }

    public static final class RaidTimes { public int facil_segundos, medio_segundos, dificil_segundos; public RaidTimes(){
        facil_segundos = 600; medio_segundos = 900; dificil_segundos = 1200;
    } }

    /**
     * Data is the root that holds every section. It is read and written with GSON, so these field
     * names are the JSON keys of extras.json; renaming a field would drop that key's value on load.
     */
    public static final class Data {
        public PassXp passe; public Awakening despertar; public Mastery maestria; public Missions missoes;
        public List<EventDef> eventos; public ChangeClan troca; public List<Zone> zonas;
        public War guerra; public Showcase vitrine; public Logs logs; public Notices avisos; public Hud hud; public boolean anunciar_no_chat;
        public RaidTimes tempos_raid; public ClanRanking ranking_clas; public List<ClanMission> missoes_cla;
        public Map<String, List<AbilityDef>> habilidades;
        public boolean berserk_desde_tier1;
        public Boss chefe; public Currency fichas; public List<ShopItem> loja;
        public ClanPrestige prestigio_cla; public Map<String, Reward> premio_evolucao; public AntiAbuse anti_abuso;
        /**
         * The config's version: when it is below the defaults', normalize adds the default missions
         * the file lacks, raises it and sets migrated, so load saves the file.
         */
        public int versao;
        /**
         * Every section is created here, so a Data built by GSON from partial JSON still has the
         * sections the JSON omits.
         */
        public Data() {
            passe = new PassXp(); despertar = new Awakening(); maestria = new Mastery(); missoes = new Missions();
            eventos = new ArrayList<EventDef>(); troca = new ChangeClan(); zonas = new ArrayList<Zone>();
            guerra = new War(); vitrine = new Showcase(); logs = new Logs(); avisos = new Notices(); hud = new Hud();
            anunciar_no_chat = true; tempos_raid = new RaidTimes(); ranking_clas = new ClanRanking();
            missoes_cla = new ArrayList<ClanMission>(); habilidades = new LinkedHashMap<String, List<AbilityDef>>();
            chefe = new Boss(); fichas = new Currency(); loja = new ArrayList<ShopItem>(); prestigio_cla = new ClanPrestige();
            premio_evolucao = new LinkedHashMap<String, Reward>(); anti_abuso = new AntiAbuse();
        }
    }
    public static final class PassXp { public String comando; public PassXp() {
            comando = "";
        } }
}
