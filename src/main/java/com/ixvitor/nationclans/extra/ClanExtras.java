/*
 * Runs the server side of the clan extras. Once a second, tick turns the week, announces events,
 * spawns and retires clan bosses and ends the war suffix. It then calls sync for each online
 * player, which turns the growth of the PlayerClanData counters into mission calls. mission
 * spreads progress over mastery XP, weekly ranking points, daily and weekly missions and clan
 * missions. Rewards go through grant, pay and pend, and are kept for onLogin when the player is
 * offline. The combat hooks scale damage and track boss damage and kills, while action answers hub
 * requests and sends the JSON snapshot. Per-player state lives in ExtraData (markDirty) and
 * server-wide state in ExtraState (save).
 */
package com.ixvitor.nationclans.extra;

import com.ixvitor.nationclans.abilities.AbilityEngine;
import com.ixvitor.nationclans.abilities.Cooldowns;
import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.integration.DBCDamageBridge;
import com.ixvitor.nationclans.integration.DBCFormBridge;
import com.ixvitor.nationclans.integration.ServerCommandBridge;
import com.ixvitor.nationclans.network.MsgClanExtras;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.uchiha.AbilityVfxService;
import com.ixvitor.nationclans.util.TextUtil;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** Nucleo dos extras: mensagens, jogadores online, recompensas, missoes e acoes do /clacentral. */
public final class ClanExtras {
    /**
     * Instances serve only the two instance-method event handlers, onHurt and onDeath; every other
     * member is static.
     */
    public ClanExtras() {}

    private static final Logger LOG = Logger.getLogger("NationClans");
    /**
     * Shared by the mission draws in draw and by the chance roll of the tier 4 special.
     */
    private static final Random RNG = new Random();
    /** Clan bosses alive now, by clan. */
    private static final Map<String, Boss> BOSSES = new LinkedHashMap<String, Boss>();
    /** Cooldown ends seen last second, by player: a new end is one more use of that ability. */
    private static final Map<UUID, Map<String, Long>> COOLDOWNS = new HashMap<UUID, Map<String, Long>>();
    /** When each awakened player's tier 4 special is ready again. */
    private static final Map<UUID, Long> SPECIAL_READY_AT = new HashMap<UUID, Long>();
    /** Event warnings (id@start) and starts (id#start) already announced. */
    private static final Set<String> ANNOUNCED = new HashSet<String>();
    /**
     * Absolute time of the next boss spawn, or 0 while not yet computed. bossTick fills it only
     * while no boss lives, and reschedule sets it back to 0 so the next tick reads the current
     * schedule.
     */
    private static long bossNext;
    /** The player whose hub action ClanWar answers (through msg), and that answer. */
    private static EntityPlayerMP asking;
    /**
     * Each msg to asking overwrites it, so after a ClanWar call it holds only the last text that
     * call sent to that player; action reads it as its reply.
     */
    private static String answer;

    /** A clan boss alive now: its entity, full health as spawned, end and the damage each player dealt. */
    private static final class Boss {
        /**
         * until is an absolute time in milliseconds, checked by bossTick. damage is keyed by
         * player name and sums the amounts left after onHurt has applied every bonus and
         * reduction.
         */
        final String clan; final EntityLivingBase entity; final double maxHealth; final long until;
        final Map<String, Double> damage = new LinkedHashMap<String, Double>();
        Boss(String clan, EntityLivingBase entity, double maxHealth, long until) {
            this.clan = clan; this.entity = entity; this.maxHealth = maxHealth; this.until = until;
        }
    }

    /** To the server log, and to every player's chat when anunciar_no_chat. */
    public static void announce(String text) {
        // Colour codes are converted once, and the log gets the stripped form so it holds plain
        // text only.
        String s = TextUtil.color(text);
        LOG.info(TextUtil.strip(s));
        if (!ExtraConfig.DATA.anunciar_no_chat) return;
        for (EntityPlayerMP p : ClanManager.onlinePlayers()) p.func_145747_a(new ChatComponentText(s));
    }

    public static EntityPlayerMP online(String name) {
        MinecraftServer srv = MinecraftServer.func_71276_C();
        // Returns null when there is no running server or the name is null, so callers such as pay
        // treat both cases as offline.
        return srv == null || name == null ? null : srv.func_71203_ab().func_152612_a(name);
    }

    /** Short time left: "2d 03h", "1h 05min", "4min 10s", "12s". */
    public static String duration(long ms) {
        // Rounds up to whole seconds and clamps negatives to 0. For example, 61500 ms gives 62 s,
        // shown as "1min 02s", and 90000000 ms gives 90000 s, shown as "1d 01h".
        long s = Math.max(0, (ms + 999) / 1000);
        if (s >= 86400) return String.format("%dd %02dh", s / 86400, s / 3600 % 24);
        if (s >= 3600) return String.format("%dh %02dmin", s / 3600, s / 60 % 60);
        if (s >= 60) return String.format("%dmin %02ds", s / 60, s % 60);
        return s + "s";
    }

    public static void msg(EntityPlayerMP p, String text) {
        // While action waits on ClanWar for this player, the text is captured as the reply instead
        // of reaching the chat; every other call goes straight to the player.
        if (p == asking) answer = text;
        else TextUtil.msg(p, text);
    }

    /** The clan's display name with its colour codes, or the id when the clan is unknown. */
    public static String clanName(String clan) {
        Clan c = ClanManager.get(clan);
        return c == null ? clan : c.display;
    }

    public static ExtraData.Player extra(EntityPlayerMP p) {
        // Keeps the stored name in step with the player's current one, so ExtraData.byName lookups
        // in pay and clanMission find players under their present name. It marks the data dirty
        // only when the name changed.
        ExtraData.Player x = ExtraData.get(p.func_110124_au());
        if (!p.func_70005_c_().equals(x.name)) {
            x.name = p.func_70005_c_();
            ExtraData.markDirty();
        }
        return x;
    }

    /**
     * Progress of one kind (ExtraConfig.MISSION_TYPES) for a clan player: mastery XP, clan ranking
     * points, daily/weekly missions (events may multiply) and clan missions.
     */
    public static void mission(EntityPlayerMP p, String type, long amount) {
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        // Nothing happens for a zero or negative amount, or for a player without a clan.
        if (amount <= 0 || !d.hasClan()) return;
        ExtraConfig.Data c = ExtraConfig.DATA;
        ExtraData.Player x = extra(p);
        long now = System.currentTimeMillis();
        int xp = 0, pts = 0;
        // Types outside this chain, such as RAID_DIFICIL or MISSOES, leave xp and pts at 0. gainXp
        // and rank then return at once, and only the mission steps below see those types.
        if ("NPC".equals(type)) { xp = c.maestria.xp_npc; pts = c.ranking_clas.pontos_npc; }
        else if ("BOSS".equals(type)) { xp = c.maestria.xp_boss; pts = c.ranking_clas.pontos_boss; }
        else if ("RAID".equals(type)) { xp = c.maestria.xp_raid; pts = c.ranking_clas.pontos_raid; }
        else if ("KILL_PVP".equals(type)) { xp = c.maestria.xp_kill_pvp; pts = c.ranking_clas.pontos_kill_pvp; }
        else if ("HABILIDADE".equals(type)) xp = c.maestria.xp_habilidade;
        else if ("PASSIVA".equals(type)) xp = c.maestria.xp_passiva;
        else if ("FORMA_MINUTOS".equals(type)) xp = c.maestria.xp_forma_minuto;
        // For example, a BOSS kill with xp_boss 50 and amount 2 passes 100 XP, before the boosts
        // that gainXp applies.
        gainXp(p, x, d.clanId, xp * amount);
        // the old week is tallied before a point of the new one is counted
        turnWeek(now);
        rank(x, d.clanId, pts * amount, now);
        if (c.missoes.ativo) {
            // New missions are drawn first when the day or week changed, so progress lands on the
            // current lists and not on the last period's.
            renew(x, now);
            // The PROGRESSO_MISSAO factor applies to player missions only; clan missions below get
            // the raw amount. For example, amount 3 under a 1.5 event gives round(4.5) = 5.
            long n = Math.round(amount * factor(d.clanId, "PROGRESSO_MISSAO"));
            progress(p, x, d.clanId, x.daily, c.missoes.diarias, type, n, now);
            progress(p, x, d.clanId, x.weekly, c.missoes.semanais, type, n, now);
        }
        clanMission(p, d.clanId, type, amount, now);
        ExtraData.markDirty();
    }

    private static void progress(EntityPlayerMP p, ExtraData.Player x, String clan, List<ExtraData.MissionState> states,
                                 List<ExtraConfig.MissionDef> defs, String type, long n, long now) {
        // Only unfinished states whose definition still exists and matches the type advance; a
        // state whose id is no longer in the config is left untouched.
        for (ExtraData.MissionState s : states) {
            ExtraConfig.MissionDef m = byId(defs, s.id);
            if (s.done || m == null || !m.tipo.equals(type)) continue;
            // Progress is clamped to the meta: meta 10, progress 8 and n 5 give 10, not 13.
            s.progress = Math.min(m.meta, s.progress + n);
            if (s.progress < m.meta) continue;
            s.done = true;
            x.missionsDone++;
            String label = "&a&lMissao concluida: &f" + m.nome;
            // A mission with an empty reward only tells the player; otherwise grant pays the
            // reward and sends the label with its summary.
            if (m.empty()) msg(p, label);
            else grant(p, m, label);
            ClanLog.log(p.func_70005_c_(), "MISSAO", m.id);
            // Each completion also earns pontos_missao ranking points, and the next line counts
            // one unit toward the clan's MISSOES missions.
            rank(x, clan, ExtraConfig.DATA.ranking_clas.pontos_missao, now);
            clanMission(p, clan, "MISSOES", 1, now);
        }
    }

    /** A new day or week (Brasilia time) draws the player's daily and weekly missions again. */
    private static void renew(ExtraData.Player x, long now) {
        ExtraConfig.Missions m = ExtraConfig.DATA.missoes;
        // The day and week keys are compared as text with the stored ones, so any change of key
        // draws again and discards the progress of the old list.
        String day = ClanTime.day(now), week = ClanTime.week(now);
        if (!day.equals(x.missionDay)) {
            x.missionDay = day;
            x.daily = draw(m.diarias, m.diarias_por_dia);
            ExtraData.markDirty();
        }
        if (!week.equals(x.missionWeek)) {
            x.missionWeek = week;
            x.weekly = draw(m.semanais, m.semanais_por_semana);
            ExtraData.markDirty();
        }
    }

    private static List<ExtraData.MissionState> draw(List<ExtraConfig.MissionDef> defs, int n) {
        // Shuffles a copy, so the config list keeps its order.
        List<ExtraConfig.MissionDef> pool = new ArrayList<ExtraConfig.MissionDef>(defs);
        Collections.shuffle(pool, RNG);
        List<ExtraData.MissionState> out = new ArrayList<ExtraData.MissionState>();
        // Takes the first n after the shuffle. When n exceeds the pool, every definition is drawn
        // once, so no mission repeats within one list.
        for (ExtraConfig.MissionDef d : pool.subList(0, Math.min(n, pool.size()))) {
            ExtraData.MissionState s = new ExtraData.MissionState();
            s.id = d.id;
            out.add(s);
        }
        return out;
    }

    /**
     * Weekly progress of the clan's missions of that type; each member who adds is a contributor,
     * and a mission that reaches its meta pays its reward once per clan and week to them.
     */
    private static void clanMission(EntityPlayerMP p, String clan, String type, long n, long now) {
        ExtraState.Data s = ExtraState.DATA;
        // turnWeek runs first, so a new week clears progress, contributors and paid keys before
        // this amount is added.
        turnWeek(now);
        boolean changed = false;
        for (ExtraConfig.ClanMission c : ExtraConfig.DATA.missoes_cla) {
            // Keys take the form clan:missionId and are shared by missionsPaid, contributors and
            // the snapshot.
            String key = clan + ":" + c.id;
            // A mission already paid this week takes no further progress or contributors.
            if (!c.tipo.equals(type) || s.missionsPaid.contains(key)) continue;
            if (!s.missionProgress.containsKey(clan)) s.missionProgress.put(clan, new LinkedHashMap<String, Long>());
            if (!s.contributors.containsKey(key)) s.contributors.put(key, new LinkedHashSet<String>());
            Long old = s.missionProgress.get(clan).get(c.id);
            // For example, meta 100 with 95 stored and n 10 gives 105, which pays the mission now.
            long v = (old == null ? 0 : old) + n;
            s.missionProgress.get(clan).put(c.id, v);
            // Contributors are kept by name in a set, so a member counts once however often they
            // add.
            s.contributors.get(key).add(p.func_70005_c_());
            changed = true;
            if (v < c.meta) continue;
            // The key is marked paid before paying, so the payment loop runs once per clan,
            // mission and week.
            s.missionsPaid.add(key);
            announce("&b&l[Missao do Cla] " + clanName(clan) + " &fconcluiu &e" + c.nome + "&f!");
            ClanLog.log("-", "MISSAO_CLA", key + " " + s.contributors.get(key));
            for (String name : s.contributors.get(key)) {
                ExtraData.Player x = ExtraData.byName(name);
                // Names unknown to ExtraData are skipped. The rest are paid now, or kept until
                // their next login through pay.
                if (x != null) pay(x, c, "&bMissao do cla: &f" + c.nome);
            }
        }
        // Saves only when at least one mission took progress.
        if (changed) ExtraState.save();
    }

    // ===== mastery, ranking and events =====

    private static void gainXp(EntityPlayerMP p, ExtraData.Player x, String clan, double xp) {
        // Returns when mastery is off or there is no XP, which covers every type that gives none.
        if (!ExtraConfig.DATA.maestria.ativo || xp <= 0) return;
        // A shop boost doubles the XP; clan prestige and XP_MAESTRIA events add to it.
        if (x.boostUntil > System.currentTimeMillis()) xp *= 2;
        if (ExtraConfig.DATA.prestigio_cla.ativo) xp *= 1 + x.prestige * ExtraConfig.DATA.prestigio_cla.bonus_xp_maestria;
        // For example, 10 XP with the boost gives 20, and prestige 2 with bonus_xp_maestria 0.1
        // makes it 24. A 1.5 XP_MAESTRIA event then stores round(36) = 36.
        x.masteryXp += Math.round(xp * factor(clan, "XP_MAESTRIA"));
        levelUp(p, x);
    }

    /** XP needed to go from a mastery level to the next one: xp_base + crescimento x level. */
    static long need(int level) {
        // The cast keeps the product in long arithmetic. For example, xp_base 100 and crescimento
        // 50 give need(2) = 200.
        return ExtraConfig.DATA.maestria.xp_base + (long) ExtraConfig.DATA.maestria.crescimento * level;
    }

    /** Turns stored XP into levels and points up to nivel_maximo; at the top the XP stays stored. */
    static void levelUp(EntityPlayerMP p, ExtraData.Player x) {
        ExtraConfig.Mastery m = ExtraConfig.DATA.maestria;
        int from = x.masteryLevel;
        // Example with base 100, growth 50, level 0 and 350 XP. need(0) = 100 leaves 250 at level
        // 1, need(1) = 150 leaves 100 at level 2, and need(2) = 200 stops the loop, granting two
        // levels of points.
        while (x.masteryLevel < m.nivel_maximo && x.masteryXp >= need(x.masteryLevel)) {
            x.masteryXp -= need(x.masteryLevel++);
            x.points += m.pontos_por_nivel;
        }
        // No message or log is produced when no level was gained.
        if (x.masteryLevel == from) return;
        msg(p, "&d&lMaestria nivel " + x.masteryLevel + "! &7+" + (x.masteryLevel - from) * m.pontos_por_nivel
                + " ponto(s) para melhorias (/clacentral).");
        ClanLog.log(p.func_70005_c_(), "MAESTRIA", "nivel " + x.masteryLevel);
        ExtraData.markDirty();
    }

    /** Ranking points of the week for the player's clan, events and the hourly cap applied. */
    static void rank(ExtraData.Player x, String clan, long pts, long now) {
        if (!ExtraConfig.DATA.ranking_clas.ativo || pts <= 0) return;
        // The event factor applies before the hourly cap, so events cannot push a player past the
        // cap.
        pts = capHour(x, Math.round(pts * factor(clan, "PONTOS_CLA")), now);
        String week = ClanTime.week(now);
        // A new week or a change of clan starts the count from 0, so points never carry from one
        // clan to another.
        if (!week.equals(x.weekKey) || !clan.equals(x.weekClan)) {
            x.weekKey = week;
            x.weekClan = clan;
            x.weekPoints = 0;
        }
        x.weekPoints += pts;
    }

    /** The points that fit in this hour (Brasilia time) under anti_abuso.limite_pontos_hora (0 = no cap). */
    static long capHour(ExtraData.Player x, long pts, long now) {
        int cap = ExtraConfig.DATA.anti_abuso.limite_pontos_hora;
        String hour = ClanTime.hour(now);
        // A new hour key restarts the hour's count before the cap is checked.
        if (!hour.equals(x.hourKey)) {
            x.hourKey = hour;
            x.hourPoints = 0;
        }
        // For example, cap 100 with 80 already counted and 50 asked gives 20 and fills the hour,
        // and any later call in that hour gives 0. With cap 0 everything passes but is still
        // counted.
        if (cap > 0) pts = Math.max(0, Math.min(pts, cap - x.hourPoints));
        x.hourPoints += pts;
        return pts;
    }

    /** True when the killer got this victim within anti_abuso.minutos_mesmo_alvo; otherwise the kill is noted. */
    static boolean repeatVictim(ExtraData.Player x, String victim, long now) {
        long window = ExtraConfig.DATA.anti_abuso.minutos_mesmo_alvo * 60000L;
        // Expired entries are removed first. With a window of 0 every entry expires, so no victim
        // ever counts as a repeat.
        for (Iterator<Long> it = x.lastVictims.values().iterator(); it.hasNext(); ) if (now - it.next() >= window) it.remove();
        if (x.lastVictims.containsKey(victim)) return true;
        // Only a kill outside the window is noted, so repeats inside it do not extend the window.
        x.lastVictims.put(victim, now);
        return false;
    }

    /** Clan points of a week: the sum of its players' points, players under minimo_pontos_jogador left out. */
    static Map<String, Long> points(String week) {
        Map<String, Long> out = new LinkedHashMap<String, Long>();
        for (ExtraData.Player x : ExtraData.all().values()) {
            // A player counts only for the clan and week stored with their points, and only at or
            // above minimo_pontos_jogador. For example, with minimum 50, members with 30, 60 and
            // 90 points give the clan 150.
            if (!week.equals(x.weekKey) || x.weekClan.isEmpty() || x.weekPoints < ExtraConfig.DATA.ranking_clas.minimo_pontos_jogador) continue;
            Long n = out.get(x.weekClan);
            out.put(x.weekClan, (n == null ? 0 : n) + x.weekPoints);
        }
        return out;
    }

    /**
     * At the week's turn (Brasilia time) clan missions start over, and the last week's clan
     * ranking is closed: its points kept, the winning clan's counted players paid ranking_clas.premio
     * and given its suffix, taken from the previous holders.
     */
    static void turnWeek(long now) {
        ExtraState.Data s = ExtraState.DATA;
        String week = ClanTime.week(now);
        // Clan missions and the ranking turn separately, each guarded by its own stored week.
        if (!week.equals(s.missionWeek)) {
            s.missionWeek = week;
            s.missionProgress.clear();
            s.contributors.clear();
            s.missionsPaid.clear();
            ExtraState.save();
        }
        if (week.equals(s.rankWeek)) return;
        String old = s.rankWeek;
        s.rankWeek = week;
        ExtraConfig.ClanRanking r = ExtraConfig.DATA.ranking_clas;
        // Nothing is tallied when old is empty or the ranking is off; rankWeek still moves on and
        // is saved.
        if (!old.isEmpty() && r.ativo) {
            s.lastPoints = points(old);
            String win = "";
            long best = 0;
            // Only a strictly higher total takes the lead, so a tie goes to the clan met first and
            // no clan wins with 0 points.
            for (Map.Entry<String, Long> e : s.lastPoints.entrySet()) if (e.getValue() > best) { best = e.getValue(); win = e.getKey(); }
            s.lastWinner = win;
            // The previous holders lose the suffix even when this week has no winner.
            for (String n : s.rankSuffixHolders) ClanSocial.run(r.sufixo_remover, n, r.sufixo);
            s.rankSuffixHolders.clear();
            if (!win.isEmpty()) {
                announce("&b&l[Ranking de Clas] &fO cla da semana e " + clanName(win) + " &fcom &e" + best + " pontos&f!");
                for (ExtraData.Player x : ExtraData.all().values()) {
                    // Only players counted for the winning clan in the closing week, at or above
                    // the minimum, are paid and take the suffix.
                    if (!old.equals(x.weekKey) || !win.equals(x.weekClan) || x.weekPoints < r.minimo_pontos_jogador) continue;
                    pay(x, r.premio, "&b&lCla da semana: " + clanName(win));
                    // The suffix command runs only when a suffix is set, but the player is
                    // recorded as a holder either way.
                    if (!r.sufixo.isEmpty()) ClanSocial.run(r.sufixo_aplicar, x.name, r.sufixo);
                    s.rankSuffixHolders.add(x.name);
                }
            }
            ClanLog.log("-", "RANKING_SEMANA", old + " " + s.lastPoints + " vencedor: " + win);
        }
        ExtraState.save();
    }

    /** Start of the event's run going on now (Brasilia time), or 0 when it is not running. */
    private static long started(ExtraConfig.EventDef e, long now) {
        // Searches from now minus the run's length, assuming nextScheduled gives the first start
        // from the time passed. With a 60 min run starting at 20:00, at 20:30 the search from
        // 19:30 finds 20:00, which is not after now, so the run started then. At 21:05 the search
        // from 20:05 finds a later start and gives 0.
        long s = ClanTime.nextScheduled(e.dias, e.inicio, now - e.duracao_minutos * 60000L);
        return s > 0 && s <= now ? s : 0;
    }

    /** Whether the event runs now for that clan (an event with cla runs for that clan only). */
    static boolean active(ExtraConfig.EventDef e, String clan, long now) {
        // An event with an empty cla applies to every clan.
        return e.ativo && (e.cla.isEmpty() || e.cla.equals(clan)) && started(e, now) > 0;
    }

    /** Product of the valor of the events of one tipo running now for the clan (1 when none). */
    static double factor(String clan, String type) {
        double f = 1;
        long now = System.currentTimeMillis();
        // For example, two DANO events worth 1.5 and 2 running for the clan give 3.0; events of
        // another tipo or clan leave the product unchanged.
        for (ExtraConfig.EventDef e : ExtraConfig.DATA.eventos) if (e.tipo.equals(type) && active(e, clan, now)) f *= e.valor;
        return f;
    }

    /** Announces each event avisos.minutos_antes_evento before it starts, and its start. */
    private static void events(long now) {
        int warn = ExtraConfig.DATA.avisos.minutos_antes_evento;
        for (ExtraConfig.EventDef e : ExtraConfig.DATA.eventos) {
            if (!e.ativo) continue;
            long next = ClanTime.nextScheduled(e.dias, e.inicio, now), start = started(e, now);
            String who = e.cla.isEmpty() ? "" : " &7(cla " + clanName(e.cla) + "&7)";
            // ANNOUNCED keys carry the start time, so each warning and each start is announced
            // once per run, however many ticks fall inside its window.
            if (warn > 0 && next > 0 && next - now <= warn * 60000L && ANNOUNCED.add(e.id + "@" + next))
                announce("&d[Evento] &f" + e.nome + who + " &7comeca em &f" + duration(next - now) + "&7.");
            if (start > 0 && ANNOUNCED.add(e.id + "#" + start))
                announce("&d&l[Evento] " + e.nome + who + " &d&lcomecou! &f" + e.descricao);
        }
    }

    // ===== clan boss =====

    /** Earliest next start over the schedules (Brasilia time), 0 when none. */
    private static long next(List<ExtraConfig.Schedule> list, long now) {
        long best = 0;
        for (ExtraConfig.Schedule s : list) {
            long t = ClanTime.nextScheduled(s.dias, s.inicio, now);
            // Schedules with no next start (0) are ignored.
            if (t > 0 && (best == 0 || t < best)) best = t;
        }
        return best;
    }

    /** extras.json was replaced: the next war and boss times are computed again from its schedules. */
    static void reschedule() {
        bossNext = 0;
        ClanWar.reschedule();
    }

    private static void bossTick(long now) {
        ExtraConfig.Boss b = ExtraConfig.DATA.chefe;
        // No boss spawns while any clan boss still lives, because the schedule is only read when
        // the map is empty.
        if (BOSSES.isEmpty()) {
            if (!b.ativo) return;
            // The first tick only computes the time. A later tick at or past it resets the time to
            // 0 and spawns, so the following time is computed on the next tick.
            if (bossNext == 0) bossNext = next(b.horarios, now);
            else if (now >= bossNext) {
                bossNext = 0;
                spawnBosses();
            }
            return;
        }
        // Iterates over a copy because bosses are removed inside the loop.
        for (Boss boss : new ArrayList<Boss>(BOSSES.values())) {
            // A boss stays while its time lasts and field_70128_L is not set on its entity.
            // Otherwise it is dropped from the map, func_70106_y is called on its entity and its
            // departure is announced.
            if (now < boss.until && !boss.entity.field_70128_L) continue;
            BOSSES.remove(boss.clan);
            boss.entity.func_70106_y();
            announce("&4[Chefe do Cla] &7O chefe do cla " + clanName(boss.clan) + " &7foi embora.");
        }
    }

    /**
     * Spawns each clan's boss at its point (chefe.spawns, else the clan's war spawn) through the
     * CustomNPC+ clone API, with vida_base + vida_por_membro per online member; returns how many live.
     */
    static int spawnBosses() {
        ExtraConfig.Boss b = ExtraConfig.DATA.chefe;
        // All bosses spawned by one call share the same end time.
        long until = System.currentTimeMillis() + b.duracao_minutos * 60000L;
        for (Clan c : ClanManager.ordered()) {
            // A spawn in chefe.spawns takes precedence over the clan's war spawn.
            ExtraConfig.Point pt = b.spawns.containsKey(c.id) ? b.spawns.get(c.id) : ExtraConfig.DATA.guerra.spawns.get(c.id);
            // Clans whose boss is still alive are skipped, so a staff spawn only adds the missing
            // bosses.
            if (pt == null || !pt.definido || BOSSES.containsKey(c.id)) continue;
            int members = 0;
            for (EntityPlayerMP p : ClanManager.onlinePlayers()) if (c.id.equals(PlayerDataStore.get(p.func_110124_au()).clanId)) members++;
            // For example, vida_base 1000 and vida_por_membro 250 with 3 online members give 1750.
            double hp = b.vida_base + b.vida_por_membro * members;
            // Failures are caught per clan, so one clan's failed spawn does not stop the others.
            try {
                Class<?> api = Class.forName("noppes.npcs.api.AbstractNpcAPI");
                Object npcs = api.getMethod("Instance").invoke(null);
                Object world = api.getMethod("getIWorld", int.class).invoke(npcs, pt.dimensao);
                Object npc = call(api.getMethod("getClones").invoke(npcs), "spawn", pt.x, pt.y, pt.z, b.clone_aba, b.clone_nome, world);
                if (!b.skin.isEmpty()) call(npc, "setTexture", b.skin);
                call(npc, "setMaxHealth", hp);
                call(npc, "setHealth", (float) hp);
                call(npc, "setMeleeStrength", (float) b.dano);
                // The boss is recorded only after every call succeeded, with the planned full
                // health kept as maxHealth.
                BOSSES.put(c.id, new Boss(c.id, (EntityLivingBase) call(npc, "getMCEntity"), hp, until));
                announce("&4&l[Chefe do Cla] " + b.nome + " &fapareceu para o cla " + clanName(c.id) + "&f! &7Vida "
                        + money(hp) + ", " + b.duracao_minutos + " min.");
                ClanLog.log("-", "CHEFE", c.id + " vida " + money(hp));
            } catch (Exception e) {
                LOG.warning("[NationClans] o chefe do cla " + c.id + " nao nasceu (CustomNPC+ ausente ou clone invalido): " + e);
                ClanLog.log("-", "CHEFE_FALHOU", c.id + ": " + e);
            }
        }
        // Counts every boss alive, including those spawned before this call.
        return BOSSES.size();
    }

    /** Calls a public method by name and argument count (the CustomNPC+ API is reached by reflection). */
    private static Object call(Object target, String name, Object... args) throws Exception {
        // Takes the first public method whose name and argument count match. Among overloads with
        // the same count, the choice depends on the order of getMethods, which the JDK leaves
        // unspecified.
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getParameterTypes().length != args.length) continue;
            m.setAccessible(true);
            // invoke unboxes the arguments; a type that does not fit throws, and spawnBosses
            // catches it.
            return m.invoke(target, args);
        }
        throw new NoSuchMethodException(name);
    }

    /** The boss died: those who dealt at least dano_minimo_pct of its full health get chefe.premio. */
    private static void bossDown(Boss b) {
        // Removed first, so bossTick does not also announce this boss as gone.
        BOSSES.remove(b.clan);
        ExtraConfig.Boss c = ExtraConfig.DATA.chefe;
        // The clan@week key lets the snapshot show the boss as defeated for the rest of the week.
        ExtraState.DATA.bossDefeated.add(b.clan + "@" + ClanTime.week(System.currentTimeMillis()));
        ExtraState.save();
        announce("&4&l[Chefe do Cla] &fO chefe do cla " + clanName(b.clan) + " &ffoi derrotado!");
        for (Map.Entry<String, Double> e : b.damage.entrySet()) {
            ExtraData.Player x = ExtraData.byName(e.getKey());
            // For example, a boss with 2000 health and dano_minimo_pct 10 pays those who dealt at
            // least 200.
            if (x != null && e.getValue() >= b.maxHealth * c.dano_minimo_pct / 100) pay(x, c.premio, "&4Chefe do cla derrotado");
        }
        ClanLog.log("-", "CHEFE_DERROTADO", b.clan + " " + b.damage);
    }

    // ===== periodic work =====

    /** Called every server tick; the extras' periodic work runs once a second. */
    public static void tick() {
        MinecraftServer srv = MinecraftServer.func_71276_C();
        if (srv == null || srv.func_71259_af() % 20 != 0) return;
        long now = System.currentTimeMillis();
        // turnWeek runs before sync, so missions counted this second fall into the new week.
        turnWeek(now);
        events(now);
        bossTick(now);
        ExtraState.Data s = ExtraState.DATA;
        // warSuffixUntil 0 means no war suffix is running.
        if (s.warSuffixUntil > 0 && now >= s.warSuffixUntil) {
            // The war suffix ends after sufixo_horas.
            for (String n : s.warSuffixHolders) ClanSocial.run(ExtraConfig.DATA.guerra.sufixo_remover, n, ExtraConfig.DATA.guerra.sufixo_vitoria);
            ClanLog.log("-", "SUFIXO_GUERRA", "expirou: " + s.warSuffixHolders);
            s.warSuffixHolders.clear();
            s.warSuffixUntil = 0;
            ExtraState.save();
        }
        for (EntityPlayerMP p : ClanManager.onlinePlayers()) sync(p, now);
        ClanHud.tick();
    }

    /**
     * Once a second per player: the growth of the PlayerClanData counters since the seen* snapshots
     * (abilities, passives, bosses, raids, tier), form minutes, ability uses, missions of the
     * day/week and the awakening notice. A player without snapshots (seenTier 0) only takes them.
     */
    private static void sync(EntityPlayerMP p, long now) {
        ExtraData.Player x = extra(p);
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        // Counter differences against the stored snapshots; negative ones, as after a counter
        // reset, are never counted below.
        int abilities = d.abilitiesUsed - x.seenAbilities, passives = d.passiveTriggers - x.seenPassives, bosses = d.bossKills - x.seenBoss;
        int raids = d.raidsCompleted - x.seenRaids, hardRaids = d.raids("hard") - x.seenHard, seenTier = x.seenTier;
        if (abilities != 0 || passives != 0 || bosses != 0 || raids != 0 || hardRaids != 0 || seenTier != d.tier) ExtraData.markDirty();
        x.seenAbilities = d.abilitiesUsed;
        x.seenPassives = d.passiveTriggers;
        x.seenBoss = d.bossKills;
        x.seenRaids = d.raidsCompleted;
        x.seenHard = d.raids("hard");
        x.seenTier = d.tier;
        // With seenTier 0 only the snapshots are taken, so a first sight, or the reset set by
        // prestige and change, is not paid as progress.
        if (seenTier > 0) {
            if (abilities > 0) { x.stats.abilities += abilities; mission(p, "HABILIDADE", abilities); }
            if (passives > 0) { x.stats.passives += passives; mission(p, "PASSIVA", passives); }
            if (bosses > 0) mission(p, "BOSS", bosses);
            if (raids > 0) mission(p, "RAID", raids);
            if (hardRaids > 0) mission(p, "RAID_DIFICIL", hardRaids);
            // Each tier passed pays its premio_evolucao entry, so going from seenTier 2 to tier 4
            // pays "3" and then "4". A missing entry is null, which grant ignores.
            for (int t = seenTier + 1; t <= d.tier; t++) grant(p, ExtraConfig.DATA.premio_evolucao.get(String.valueOf(t)), "&aPremio de evolucao: tier " + t);
        }
        if (AbilityEngine.isFormActive(p.func_110124_au())) {
            ExtraData.markDirty();
            // Counts seconds with a form active; every 60th second counts as one form minute.
            if (++x.stats.formSeconds % 60 == 0) mission(p, "FORMA_MINUTOS", 1);
        }
        // The new snapshot replaces the old one at once, so each change is seen in one tick only.
        Map<String, Long> cds = Cooldowns.snapshot(p.func_110124_au()), old = COOLDOWNS.put(p.func_110124_au(), cds);
        // No uses count on a player's first snapshot. After that, each ability whose cooldown end
        // differs, including one seen for the first time, counts as one use.
        if (old != null) for (Map.Entry<String, Long> e : cds.entrySet()) {
            if (e.getValue().equals(old.get(e.getKey()))) continue;
            Integer n = x.stats.abilityUses.get(e.getKey());
            x.stats.abilityUses.put(e.getKey(), n == null ? 1 : n + 1);
            ExtraData.markDirty();
        }
        if (d.hasClan() && ExtraConfig.DATA.missoes.ativo) renew(x, now);
        if (d.tier == 3 && ExtraConfig.DATA.despertar.ativo) {
            int miss = missing(p).size();
            // The notice is sent only on the step from some requirements missing to none, not
            // every second.
            if (miss == 0 && x.lastMissing > 0) msg(p, "&5&lVoce cumpriu os requisitos do despertar! &7Use /clacentral despertar.");
            if (miss != x.lastMissing) {
                x.lastMissing = miss;
                ExtraData.markDirty();
            }
        }
    }

    /** At login: rewards kept while the player was offline are paid now. */
    public static void onLogin(EntityPlayerMP p) {
        // the client learns the server's extras config (its clan techniques, tier 4) at once
        send(p, 1);
        ExtraData.Player x = extra(p);
        if (x.pending.isEmpty()) return;
        // The list is copied and cleared first because grant puts the reward back into pending
        // when the player is not the online entity.
        List<ExtraData.Pending> list = new ArrayList<ExtraData.Pending>(x.pending);
        x.pending.clear();
        ExtraData.markDirty();
        for (ExtraData.Pending q : list) grant(p, ExtraConfig.GSON.fromJson(q.rewardJson, ExtraConfig.Reward.class), q.label);
    }

    // ===== combat hooks =====

    /** DANO and DEFESA bonuses (and DANO events) on the damage, the tier 4 special, damage stats and the boss's damage. */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onHurt(LivingHurtEvent e) {
        // Hurt events on players that DBCDamageBridge handles are skipped entirely here.
        if (e.entityLiving instanceof EntityPlayerMP && DBCDamageBridge.handles((EntityPlayerMP) e.entityLiving)) return;
        Entity src = e.source == null ? null : e.source.func_76346_g();
        // Only a player counts as attacker, and not for damage to themselves.
        EntityPlayerMP attacker = src instanceof EntityPlayerMP && src != e.entityLiving ? (EntityPlayerMP) src : null;
        if (attacker != null) {
            // For example, a DANO bonus of 0.2 and a 1.5 DANO event turn 10 into 10 x 1.2 x 1.5 =
            // 18; the special may then change it further.
            e.ammount *= (float) ((1 + bonus(attacker, "DANO")) * factor(PlayerDataStore.get(attacker.func_110124_au()).clanId, "DANO"));
            special(attacker, e);
        }
        if (e.entityLiving instanceof EntityPlayerMP) {
            EntityPlayerMP v = (EntityPlayerMP) e.entityLiving;
            // Defense applies after the attacker's bonuses and is floored at 0. A bonus of 0.25
            // turns 18 into 13.5, and a bonus of 1 or more leaves nothing.
            e.ammount *= (float) Math.max(0, 1 - bonus(v, "DEFESA"));
            extra(v).stats.damageTaken += e.ammount;
            ExtraData.markDirty();
        }
        if (attacker == null) return;
        // Both dealt damage and the boss tally use the amount after defense.
        extra(attacker).stats.damageDealt += e.ammount;
        ExtraData.markDirty();
        for (Boss b : BOSSES.values()) {
            if (b.entity != e.entityLiving) continue;
            Double old = b.damage.get(attacker.func_70005_c_());
            b.damage.put(attacker.func_70005_c_(), (old == null ? 0 : old) + e.ammount);
        }
    }

    /** The tier 4 special of the attacker's clan: its chance per hit, then recarga_segundos of rest. */
    private static void special(EntityPlayerMP attacker, LivingHurtEvent e) {
        ExtraConfig.TierFour t = tier4(attacker);
        long now = System.currentTimeMillis();
        Long ready = SPECIAL_READY_AT.get(attacker.func_110124_au());
        // The cooldown is checked first, then the roll, and the cooldown starts only when the roll
        // succeeds.
        if (t == null || !t.especial_ativo || (ready != null && ready > now) || RNG.nextDouble() >= t.chance) return;
        // Any especial_tipo, even one that matches none of the branches, consumes the cooldown and
        // shows the action bar.
        SPECIAL_READY_AT.put(attacker.func_110124_au(), now + t.recarga_segundos * 1000L);
        EntityLivingBase v = e.entityLiving;
        // QUEIMAR passes valor to func_70015_d. DRENAR_KI keeps 1 - valor of a player's ki, capped
        // at all of it, so ki 1000 with valor 0.3 leaves 700. PRENDER's potion lasts valor x 20
        // ticks at amplifier 9. CURA passes valor to the attacker's func_70691_i, and DANO_EXTRA
        // multiplies the damage by 1 + valor.
        if (t.especial_tipo.equals("QUEIMAR")) v.func_70015_d((int) t.valor);
        else if (t.especial_tipo.equals("DRENAR_KI") && v instanceof EntityPlayerMP)
            DBCFormBridge.setKi((EntityPlayerMP) v, (int) (DBCFormBridge.getKi((EntityPlayerMP) v) * (1 - Math.min(1, t.valor))));
        else if (t.especial_tipo.equals("PRENDER")) v.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, (int) (t.valor * 20), 9));
        else if (t.especial_tipo.equals("CURA")) attacker.func_70691_i((float) t.valor);
        else if (t.especial_tipo.equals("DANO_EXTRA")) e.ammount *= 1 + t.valor;
        NetworkHandler.actionBar(attacker, "&5" + t.especial_nome + "!");
    }

    /** Deaths and kills: stats, PvP kill progress (the same victim only once per window), the boss's death. */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onDeath(LivingDeathEvent e) {
        Entity src = e.source == null ? null : e.source.func_76346_g();
        EntityPlayerMP killer = src instanceof EntityPlayerMP && src != e.entityLiving ? (EntityPlayerMP) src : null;
        // Iterates over a copy, since bossDown removes from BOSSES.
        for (Boss b : new ArrayList<Boss>(BOSSES.values())) if (b.entity == e.entityLiving) bossDown(b);
        if (e.entityLiving instanceof EntityPlayerMP) {
            EntityPlayerMP v = (EntityPlayerMP) e.entityLiving;
            extra(v).stats.deaths++;
            if (killer != null) {
                ExtraData.Player kx = extra(killer);
                kx.stats.pvpKills++;
                // pvpKills counts every kill, but mission progress counts only a victim this
                // player has not killed within the window.
                if (!repeatVictim(kx, v.func_70005_c_(), System.currentTimeMillis())) mission(killer, "KILL_PVP", 1);
            }
        } else if (killer != null) {
            // NPC kill progress reaches the missions through AbilityEngine.missionPing.
            extra(killer).stats.npcKills++;
        }
        ExtraData.markDirty();
    }

    /**
     * Pays a reward: dinheiro through the server economy (Vault, by reflection), xp_passe through
     * passe.comando, xp_maestria, fichas and comandos (%player%) from the console. A player who is
     * no longer online gets it kept in Player.pending, to be paid at the next login.
     */
    public static void grant(EntityPlayerMP p, ExtraConfig.Reward reward, String label) {
        if (reward == null || reward.empty()) return;
        ExtraData.Player x = extra(p);
        String name = p.func_70005_c_();
        // Compares the entity with the one online under that name, so a stale entity from an
        // earlier session gets the reward kept instead.
        if (online(name) != p) {
            pend(x, reward, label);
            return;
        }
        List<String> got = new ArrayList<String>();
        if (reward.dinheiro > 0) {
            String money = money(reward.dinheiro);
            // Any non-null result of the Vault call counts as paid; null means no economy was
            // reached.
            if (vault("depositPlayer", name, reward.dinheiro) != null) got.add("&f$" + money);
            else {
                msg(p, "&eO dinheiro (&f$" + money + "&e) nao foi entregue: o servidor nao tem economia (Vault).");
                LOG.warning("[NationClans] sem economia: $" + money + " de " + name + " nao pago (" + TextUtil.strip(TextUtil.color(label)) + ")");
            }
        }
        // Pass XP is sent only when passe.comando is set, with %player% and %xp% filled in.
        if (reward.xp_passe > 0 && !ExtraConfig.DATA.passe.comando.isEmpty()) {
            console(ExtraConfig.DATA.passe.comando.replace("%player%", name).replace("%xp%", String.valueOf(reward.xp_passe)));
            got.add("&b" + reward.xp_passe + " XP do passe");
        }
        if (reward.xp_maestria > 0) got.add("&d" + reward.xp_maestria + " XP de maestria");
        if (reward.fichas > 0) {
            x.fichas += reward.fichas;
            got.add("&6" + reward.fichas + " " + ExtraConfig.DATA.fichas.nome);
        }
        for (String c : reward.comandos) console(c.replace("%player%", name));
        ExtraData.markDirty();
        String summary = got.isEmpty() ? "" : " &7+ " + join(got);
        // Nothing is said when the reward gave nothing listed and ran no command.
        if (!got.isEmpty() || !reward.comandos.isEmpty()) msg(p, label + summary);
        ClanLog.log(name, "RECOMPENSA", TextUtil.strip(TextUtil.color(label + summary)));
        // Mastery XP is added after the message, so any level-up notice from levelUp follows the
        // reward's message.
        if (reward.xp_maestria > 0) {
            x.masteryXp += reward.xp_maestria;
            levelUp(p, x);
        }
    }

    /** Keeps a reward in Player.pending, paid by onLogin. */
    private static void pend(ExtraData.Player x, ExtraConfig.Reward reward, String label) {
        if (reward == null || reward.empty()) return;
        ExtraData.Pending pending = new ExtraData.Pending();
        pending.label = label;
        // The reward is stored as JSON through ExtraConfig.GSON, and onLogin reads it back with
        // the same instance.
        pending.rewardJson = ExtraConfig.GSON.toJson(reward, ExtraConfig.Reward.class);
        x.pending.add(pending);
        ExtraData.markDirty();
        ClanLog.log(x.name, "RECOMPENSA_PENDENTE", TextUtil.strip(TextUtil.color(label)));
    }

    /** Pays a player known by ExtraData: now when online, else at the next login. */
    private static void pay(ExtraData.Player x, ExtraConfig.Reward reward, String label) {
        EntityPlayerMP p = online(x.name);
        if (p != null) grant(p, reward, label);
        else pend(x, reward, label);
    }

    private static String money(double amount) {
        // Rounds to whole units, so 1499.6 gives "1500".
        return String.format("%.0f", amount);
    }

    private static String join(List<String> parts) {
        StringBuilder b = new StringBuilder();
        // Separates parts with "&7, ", so ["a", "b"] gives "a&7, b".
        for (String s : parts) b.append(b.length() > 0 ? "&7, " : "").append(s);
        return b.toString();
    }

    /** Calls Vault's Economy (through Bukkit's services manager, by reflection); null when absent. */
    private static Object vault(String method, String name, double amount) {
        try {
            Class<?> eco = Class.forName("net.milkbowl.vault.economy.Economy");
            Object services = Class.forName("org.bukkit.Bukkit").getMethod("getServicesManager").invoke(null);
            Object reg = Class.forName("org.bukkit.plugin.ServicesManager").getMethod("getRegistration", Class.class)
                    .invoke(services, eco);
            // Returns null when no Economy provider is registered, and also when Bukkit or Vault
            // is absent or any call fails.
            if (reg == null) return null;
            Object provider = Class.forName("org.bukkit.plugin.RegisteredServiceProvider").getMethod("getProvider").invoke(reg);
            // The named method's result is returned as is, for example a Boolean for has.
            return eco.getMethod(method, String.class, double.class).invoke(provider, name, amount);
        } catch (Exception e) {
            return null;
        }
    }

    /** Takes money through the economy: null when free or paid, else why not. */
    private static String charge(EntityPlayerMP p, double cost) {
        if (cost <= 0) return null;
        Object has = vault("has", p.func_70005_c_(), cost);
        if (has == null) return "&cO servidor nao tem economia (Vault) para cobrar &f$" + money(cost) + "&c.";
        if (!(Boolean) has) return "&cDinheiro insuficiente: custa &f$" + money(cost) + "&c.";
        vault("withdrawPlayer", p.func_70005_c_(), cost);
        return null;
    }

    /** Runs a command as the server console. */
    static void console(String command) {
        MinecraftServer srv = MinecraftServer.func_71276_C();
        // Does nothing without a running server.
        if (srv != null) srv.func_71187_D().func_71556_a(srv, command);
    }

    /**
     * The hub's actions, from MsgClanAction and /clacentral <action> [args]: abrir, atualizar,
     * guerra entrar|sair, hud, despertar, melhoria <id>, loja <id>, prestigio [confirmar],
     * trocar <cla> [confirmar]; staff: chefe, admin <args of /claadmin>, salvar_config <json>.
     * Answered in the chat and as feedback, then the open hub is refreshed.
     */
    public static void action(EntityPlayerMP p, String action, String payload) {
        String act = action == null ? "" : action.trim().toLowerCase(Locale.ROOT);
        // For example, action "trocar" with payload "folha confirmar" gives arg "folha" and
        // confirm true.
        String[] args = payload == null || payload.trim().isEmpty() ? new String[0] : payload.trim().split("\\s+");
        String arg = args.length > 0 ? args[0].toLowerCase(Locale.ROOT) : "";
        boolean confirm = args.length > 0 && args[args.length - 1].equalsIgnoreCase("confirmar");
        ExtraData.Player x = extra(p);
        String reply = null;
        // Opening sends the snapshot in mode 0 and returns, with no reply and without the refresh
        // at the end.
        if (act.isEmpty() || act.equals("abrir")) {
            send(p, 0);
            return;
        }
        if (act.equals("guerra") && (arg.equals("entrar") || arg.equals("sair"))) {
            // Set only around the ClanWar call, so only that call's messages to this player become
            // the reply.
            asking = p;
            if (arg.equals("entrar")) ClanWar.join(p);
            else ClanWar.leave(p);
            asking = null;
            reply = answer;
        } else if (act.equals("guerra")) reply = "&eUse /clacentral guerra entrar|sair.";
        else if (act.equals("hud")) {
            x.hud = !x.hud;
            ExtraData.markDirty();
            reply = x.hud ? "&aHUD do cla ligado." : "&7HUD do cla desligado.";
        } else if (act.equals("despertar")) reply = awaken(p);
        else if (act.equals("melhoria")) reply = upgrade(p, x, arg);
        else if (act.equals("loja")) reply = shop(p, x, arg);
        else if (act.equals("prestigio")) reply = prestige(p, x, confirm);
        else if (act.equals("trocar")) reply = change(p, x, arg, confirm);
        else if (!staff(p) && (act.equals("chefe") || act.equals("admin") || act.equals("salvar_config"))) reply = "&cApenas a staff.";
        else if (act.equals("chefe")) reply = spawnBosses() > 0 ? "&aChefes do cla em campo: " + BOSSES.keySet() : "&cNenhum chefe nasceu (spawns e CustomNPC+).";
        else if (act.equals("admin")) ServerCommandBridge.runAsPlayer(p, "claadmin " + payload);
        else if (act.equals("salvar_config")) {
            String err = ExtraConfig.replace(payload);
            // New times are computed only when the config was accepted.
            if (err == null) reschedule();
            ClanLog.log(p.func_70005_c_(), "ADMIN", err == null ? "config salva pelo editor" : "config recusada: " + err);
            reply = err == null ? "&aConfig salva e aplicada." : "&c" + err;
        } else if (!act.equals("atualizar")) reply = "&cAcao desconhecida: &f" + act + "&c. Use /clacentral.";
        // A reply goes to the chat and, in mode 3, to the hub; atualizar and admin give none and
        // only refresh.
        if (reply != null) {
            msg(p, reply);
            NetworkHandler.CHANNEL.sendTo(new MsgClanExtras(TextUtil.color(reply), 3), p);
        }
        send(p, 1);
    }

    static boolean staff(EntityPlayerMP p) {
        // Staff is anyone who passes CommandClaAdmin's func_71519_b check for this player.
        return new CommandClaAdmin().func_71519_b(p);
    }

    /** Sends the snapshot in a MsgClanExtras mode (0 open the hub, 1 refresh it, 2 open the editor). */
    static void send(EntityPlayerMP p, int mode) {
        NetworkHandler.CHANNEL.sendTo(new MsgClanExtras(snapshot(p), mode), p);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        // Arguments alternate key and value. Keys must be Strings, and an odd count fails on the
        // last key.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The entry of a config list with that id (id is a public field of those config types). */
    private static <T> T byId(List<T> list, String id) {
        for (T t : list) {
            try {
                // Matches case-insensitively and returns the first hit, or null when there is
                // none.
                if (String.valueOf(t.getClass().getField("id").get(t)).equalsIgnoreCase(id)) return t;
            } catch (ReflectiveOperationException ignored) {
                // every listed type has an id
            }
        }
        return null;
    }

    /**
     * The hub's snapshot: config, the player's ExtraData and
     * stats, ClanWar.view and the server's figures of each tab.
     */
    static String snapshot(EntityPlayerMP p) {
        long now = System.currentTimeMillis();
        ExtraConfig.Data c = ExtraConfig.DATA;
        ExtraState.Data s = ExtraState.DATA;
        ExtraData.Player x = extra(p);
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        String clan = d.hasClan() ? d.clanId : "", week = ClanTime.week(now);
        // Missions are drawn before they are read, so the lists sent are the current day's and
        // week's.
        if (d.hasClan() && c.missoes.ativo) renew(x, now);
        Map<String, Object> bonus = new LinkedHashMap<String, Object>();
        for (String t : ExtraConfig.UPGRADE_TYPES) bonus.put(t, bonus(p, t));
        List<Object> daily = new ArrayList<Object>(), weekly = new ArrayList<Object>(), team = new ArrayList<Object>();
        for (ExtraData.MissionState m : x.daily) daily.add(map("def", byId(c.missoes.diarias, m.id), "progress", m.progress, "done", m.done));
        for (ExtraData.MissionState m : x.weekly) weekly.add(map("def", byId(c.missoes.semanais, m.id), "progress", m.progress, "done", m.done));
        for (ExtraConfig.ClanMission m : c.missoes_cla) {
            // Each clan mission is sent with its progress (0 when none), whether it is paid, the
            // number of contributors and whether this player is among them.
            Long v = s.missionProgress.containsKey(clan) ? s.missionProgress.get(clan).get(m.id) : null;
            Set<String> who = s.contributors.get(clan + ":" + m.id);
            team.add(map("def", m, "progress", v == null ? 0 : v, "paid", s.missionsPaid.contains(clan + ":" + m.id),
                    "contributors", who == null ? 0 : who.size(), "mine", who != null && who.contains(p.func_70005_c_())));
        }
        List<Object> events = new ArrayList<Object>();
        for (ExtraConfig.EventDef e : c.eventos) {
            long next = ClanTime.nextScheduled(e.dias, e.inicio, now), start = started(e, now);
            // next and left are milliseconds from now, and 0 when there is no next start or no run
            // in progress.
            events.add(map("id", e.id, "active", active(e, clan, now), "next", next > 0 ? next - now : 0,
                    "left", start > 0 ? start + e.duracao_minutos * 60000L - now : 0));
        }
        Boss b = BOSSES.get(clan);
        Double mine = b == null ? null : b.damage.get(p.func_70005_c_());
        long bossAt = next(c.chefe.horarios, now);
        List<Object> clans = new ArrayList<Object>();
        Map<String, Integer> members = PlayerDataStore.countByClan();
        Map<String, Long> points = points(week);
        // Clans follow the order of ClanManager.ordered, with 0 members or points when a clan is
        // absent from the counts.
        for (Clan k : ClanManager.ordered()) clans.add(map("id", k.id, "name", k.display,
                "members", members.containsKey(k.id) ? members.get(k.id) : 0, "points", points.containsKey(k.id) ? points.get(k.id) : 0));
        // The whole map becomes one JSON object through GSON. The prestige cost follows the
        // prestige rule: custo_base 10000, custo_por_nivel 5000 and prestige 2 give 20000.
        Map<String, Object> o = map("config", c, "player", x, "stats", x.stats, "war", ClanWar.view(p), "now", now, "admin", staff(p),
                "clan", map("id", clan, "name", clanName(clan), "tier", d.tier, "npc_kills", d.npcKills, "boss_kills", d.bossKills,
                        "raids", d.raidsCompleted, "raids_hard", d.raids("hard"), "abilities", d.abilitiesUsed, "passives", d.passiveTriggers),
                "mastery", map("need", need(x.masteryLevel), "max", x.masteryLevel >= c.maestria.nivel_maximo,
                        "boost_left", Math.max(0, x.boostUntil - now), "bonus", bonus),
                "awakening", map("missing", missing(p), "done", d.tier >= 4, "form", c.despertar.formas.get(clan)),
                "missions", map("daily", daily, "weekly", weekly, "clan", team,
                        "day_left", ClanTime.nextScheduled(null, "0:00", now) - now,
                        "week_left", ClanTime.nextScheduled(Arrays.asList(1), "0:00", now) - now),
                "events", events,
                "boss", map("active", b != null, "health", b == null ? 0 : b.entity.func_110143_aJ(), "max", b == null ? 0 : b.maxHealth,
                        "left", b == null ? 0 : b.until - now, "mine", mine == null ? 0 : mine, "next", bossAt > 0 ? bossAt - now : 0,
                        "defeated", s.bossDefeated.contains(clan + "@" + week)),
                "ranking", map("week", week, "mine", week.equals(x.weekKey) ? x.weekPoints : 0, "last_winner", s.lastWinner,
                        "last_points", s.lastPoints),
                "clans", clans,
                "prestige", map("cost", c.prestigio_cla.custo_base + c.prestigio_cla.custo_por_nivel * x.prestige),
                "change", map("wait_left", changeWait(x, now)),
                "history", s.warHistory);
        return ExtraConfig.GSON.toJson(o);
    }

    /** The HUD's extra lines: mastery, fichas, missions of the day, running events, the clan boss. */
    static List<String> hudLines(EntityPlayerMP p) {
        List<String> out = new ArrayList<String>();
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        // A player without a clan gets no lines.
        if (!d.hasClan()) return out;
        ExtraData.Player x = extra(p);
        long now = System.currentTimeMillis();
        if (ExtraConfig.DATA.maestria.ativo) out.add("&dMaestria &fNv " + x.masteryLevel + " &7(" + x.masteryXp + "/" + need(x.masteryLevel) + ")");
        out.add("&6" + ExtraConfig.DATA.fichas.nome + ": &f" + x.fichas);
        int done = 0;
        for (ExtraData.MissionState m : x.daily) if (m.done) done++;
        if (!x.daily.isEmpty()) out.add("&aMissoes do dia: &f" + done + "/" + x.daily.size());
        for (ExtraConfig.EventDef e : ExtraConfig.DATA.eventos) if (active(e, d.clanId, now)) out.add("&dEvento: &f" + e.nome);
        Boss b = BOSSES.get(d.clanId);
        // Health and full health are truncated to whole numbers.
        if (b != null) out.add("&4Chefe: &f" + (int) b.entity.func_110143_aJ() + "/" + (int) b.maxHealth + " &7" + duration(b.until - now));
        return out;
    }

    // ===== hub actions =====

    /** What the player still lacks for the awakening (tier 3 and despertar.requisitos), one text each. */
    static List<String> missing(EntityPlayerMP p) {
        ExtraConfig.Requirements r = ExtraConfig.DATA.despertar.requisitos;
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        ExtraData.Player x = extra(p);
        List<String> out = new ArrayList<String>();
        // Each unmet requirement adds one line, and a wanted value of 0 is never listed.
        if (d.tier < 3) out.add("&ctier 3 do cla &7(voce esta no tier " + d.tier + ")");
        lack(out, "raids dificeis", d.raids("hard"), r.raids_dificil);
        lack(out, "chefes derrotados", d.bossKills, r.bosses);
        lack(out, "NPCs derrotados", d.npcKills, r.npcs);
        lack(out, "nivel de maestria", x.masteryLevel, r.nivel_maestria);
        lack(out, "guerras vencidas", x.stats.warsWon, r.guerras_vencidas);
        return out;
    }

    private static void lack(List<String> out, String what, long have, long wanted) {
        // For example, 2 hard raids of 5 wanted adds "&craids dificeis &f2/5".
        if (have < wanted) out.add("&c" + what + " &f" + have + "/" + wanted);
    }

    /**
     * Tier 4: the clan's TierFour form (its DBC form with multiplicador_dbc), after the requirements
     * and custo_dinheiro; stats.tier4At, despertar.premio, and premio_evolucao "4" through sync.
     */
    private static String awaken(EntityPlayerMP p) {
        ExtraConfig.Awakening aw = ExtraConfig.DATA.despertar;
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        ExtraConfig.TierFour t = d.hasClan() ? aw.formas.get(d.clanId) : null;
        if (!aw.ativo || t == null) return "&cO despertar nao esta disponivel para o seu cla.";
        if (d.tier >= 4) return "&eVoce ja despertou.";
        List<String> miss = missing(p);
        if (!miss.isEmpty()) return "&cAinda falta para o despertar: " + join(miss);
        // Money is taken only after every check passes, and before anything changes.
        String err = charge(p, aw.requisitos.custo_dinheiro);
        if (err != null) return err;
        d.tier = 4;
        PlayerDataStore.save(d);
        // Stored as whole seconds since the epoch.
        extra(p).stats.tier4At = (int) (System.currentTimeMillis() / 1000);
        ExtraData.markDirty();
        if (!t.dbc_forma.isEmpty()) DBCFormBridge.ensureForm(t.dbc_forma, t.multiplicador_dbc);
        NetworkHandler.syncClanTo(p);
        ClanSocial.title(p, "&5&lDESPERTAR", "&f" + t.nome, 5000);
        AbilityVfxService.emit(p, 18, 0, null, 0, 1.0D);
        announce("&5&l[Despertar] &f" + p.func_70005_c_() + " &7despertou: &d" + t.nome + "&7!");
        ClanLog.log(p.func_70005_c_(), "DESPERTAR", t.nome);
        grant(p, aw.premio, "&5Premio do despertar");
        // sync runs at once while seenTier still holds the earlier tier, so the tier 4 evolution
        // reward is paid now rather than on the next tick.
        sync(p, System.currentTimeMillis());
        return "&5Voce despertou: &d" + t.nome + "&5!";
    }

    private static String upgrade(EntityPlayerMP p, ExtraData.Player x, String id) {
        ExtraConfig.Upgrade u = byId(ExtraConfig.DATA.maestria.melhorias, id);
        // Also refused while mastery is off.
        if (!ExtraConfig.DATA.maestria.ativo || u == null) return "&cMelhoria invalida: &f" + id;
        Integer lv = x.upgrades.get(u.id);
        int level = lv == null ? 0 : lv;
        // For example, level 2 of max 3 with cost 5 and 7 points leaves 2 points at level 3.
        if (level >= u.max_nivel) return "&e" + u.nome + " &eja esta no nivel maximo (" + u.max_nivel + ").";
        if (x.points < u.custo_pontos) return "&cPontos de maestria insuficientes: &f" + x.points + "/" + u.custo_pontos + "&c.";
        x.points -= u.custo_pontos;
        x.upgrades.put(u.id, level + 1);
        ExtraData.markDirty();
        ClanLog.log(p.func_70005_c_(), "MELHORIA", u.id + " nivel " + (level + 1));
        return "&a" + u.nome + " &asubiu para o nivel &f" + (level + 1) + "&a.";
    }

    private static String shop(EntityPlayerMP p, ExtraData.Player x, String id) {
        ExtraConfig.ShopItem it = byId(ExtraConfig.DATA.loja, id);
        String coin = ExtraConfig.DATA.fichas.nome;
        if (it == null) return "&cItem invalido: &f" + id;
        if (x.fichas < it.preco) return "&c" + coin + " insuficientes: voce tem &f" + x.fichas + "&c, o item custa &f" + it.preco + "&c.";
        x.fichas -= it.preco;
        // The boost extends from the later of now and its current end, so 10 minutes left plus a
        // 30 minute item gives 40 minutes.
        if (it.boost_maestria_minutos > 0) x.boostUntil = Math.max(System.currentTimeMillis(), x.boostUntil) + it.boost_maestria_minutos * 60000L;
        x.points += it.pontos_maestria;
        ExtraData.markDirty();
        ClanLog.log(p.func_70005_c_(), "LOJA", it.id + " por " + it.preco);
        // The item is paid as a reward too, so its money, XP, fichas and commands go through
        // grant.
        grant(p, it, "&aCompra: &f" + it.nome);
        return "&aVoce comprou &f" + it.nome + " &apor &6" + it.preco + " " + coin + "&a.";
    }

    /** Clan prestige: tier 3+, custo_base + custo_por_nivel x level, confirmed; the progress resets when set. */
    private static String prestige(EntityPlayerMP p, ExtraData.Player x, boolean confirm) {
        ExtraConfig.ClanPrestige pr = ExtraConfig.DATA.prestigio_cla;
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        if (!pr.ativo || !d.hasClan()) return "&cO prestigio do cla nao esta disponivel.";
        if (x.prestige >= pr.maximo) return "&eVoce ja esta no prestigio maximo (" + pr.maximo + ").";
        if (d.tier < 3) return "&cChegue ao tier 3 do cla para o prestigio.";
        double cost = pr.custo_base + pr.custo_por_nivel * x.prestige;
        if (!confirm) return "&eConfirme o prestigio &f" + (x.prestige + 1) + "&e: custa &f$" + money(cost)
                + (pr.resetar_progresso ? "&e e o progresso do cla volta ao tier 1" : "") + "&e. &7/clacentral prestigio confirmar";
        // The player is charged only once confirmed, and nothing changes when the charge fails.
        String err = charge(p, cost);
        if (err != null) return err;
        x.prestige++;
        if (pr.resetar_progresso) {
            d.tier = 1;
            d.npcKills = 0;
            d.bossKills = 0;
            d.raidsCompleted = 0;
            d.raidsByDifficulty.clear();
            d.bestRaidSeconds.clear();
            // Makes sync retake its snapshots, so the zeroed counters are not read as progress.
            x.seenTier = 0;
            PlayerDataStore.save(d);
            NetworkHandler.syncClanTo(p);
        }
        ExtraData.markDirty();
        announce("&b&l[Prestigio] &f" + p.func_70005_c_() + " &7alcancou o prestigio &b" + x.prestige + " &7no cla " + clanName(d.clanId) + "&7!");
        ClanLog.log(p.func_70005_c_(), "PRESTIGIO", String.valueOf(x.prestige));
        grant(p, pr.premio, "&bPremio do prestigio " + x.prestige);
        return "&bPrestigio &f" + x.prestige + " &balcancado!";
    }

    /** Time left before the player may change clan again: troca.dias_espera days after lastChangeAt. */
    static long changeWait(ExtraData.Player x, long now) {
        // For example, dias_espera 7 and a change made 3 days ago leave 4 days.
        return Math.max(0, x.lastChangeAt + ExtraConfig.DATA.troca.dias_espera * 86400000L - now);
    }

    private static String change(EntityPlayerMP p, ExtraData.Player x, String id, boolean confirm) {
        ExtraConfig.ChangeClan t = ExtraConfig.DATA.troca;
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        Clan to = ClanManager.get(id);
        if (!t.ativo) return "&cA troca de cla esta desativada.";
        if (!d.hasClan()) return "&cEscolha seu primeiro cla em /clans.";
        // An unknown clan, or the player's current one, is refused.
        if (to == null || to.id.equals(d.clanId)) return "&cEscolha outro cla: &f" + id;
        long wait = changeWait(x, System.currentTimeMillis());
        if (wait > 0) return "&cVoce podera trocar de cla em &f" + duration(wait) + "&c.";
        if (!confirm) return "&eConfirme a troca para " + to.display + "&e: custa &f$" + money(t.custo)
                + (t.resetar_tier ? "&e, o tier volta a 1" : "") + (t.resetar_maestria ? "&e, a maestria zera" : "")
                + "&e. &7/clacentral trocar " + to.id + " confirmar";
        String err = charge(p, t.custo);
        if (err != null) return err;
        String from = d.clanId;
        // The tier is kept before the clan change and written back afterward unless resetar_tier
        // is set.
        int tier = d.tier;
        ClanManager.clear(p);
        ClanManager.choose(p, to);
        if (!t.resetar_tier) {
            d.tier = tier;
            PlayerDataStore.save(d);
            NetworkHandler.syncClanTo(p);
        }
        if (t.resetar_maestria) {
            x.masteryLevel = 0;
            x.masteryXp = 0;
            x.points = 0;
            x.upgrades.clear();
        }
        x.lastChangeAt = System.currentTimeMillis();
        x.seenTier = 0;
        ExtraData.markDirty();
        ClanLog.log(p.func_70005_c_(), "TROCA_CLA", from + " -> " + to.id);
        return "&aAgora voce e do cla " + to.display + "&a!";
    }

    /** True (the player told why) inside a zone that blocks abilities. */
    public static boolean abilitiesBlocked(EntityPlayerMP p) {
        for (ExtraConfig.Zone z : ExtraConfig.DATA.zonas) {
            // The first blocking zone that contains the player answers, with a single action bar
            // message.
            if (!z.bloquear_habilidades || !z.contains(p.field_71093_bK, p.field_70165_t, p.field_70163_u, p.field_70161_v)) continue;
            NetworkHandler.actionBar(p, "&cHabilidades bloqueadas nesta zona (&f" + z.nome + "&c).");
            return true;
        }
        return false;
    }

    /** The TierFour of an awakened player's clan, or null. */
    private static ExtraConfig.TierFour tier4(EntityPlayerMP p) {
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        // Returns null below tier 4, when despertar is off, or when the clan has no form.
        return d.tier >= 4 && ExtraConfig.DATA.despertar.ativo ? ExtraConfig.DATA.despertar.formas.get(d.clanId) : null;
    }

    /** Sum of a player's bonuses of one upgrade type (mastery upgrades, prestige, tier 4). */
    public static double bonus(EntityPlayerMP p, String type) {
        ExtraData.Player x = extra(p);
        double b = 0;
        if (ExtraConfig.DATA.maestria.ativo) for (ExtraConfig.Upgrade u : ExtraConfig.DATA.maestria.melhorias) {
            Integer lv = x.upgrades.get(u.id);
            // Levels count only up to max_nivel, so valor_por_nivel 0.05 at level 3 gives 0.15.
            if (u.tipo.equals(type) && lv != null) b += Math.min(lv, u.max_nivel) * u.valor_por_nivel;
        }
        ExtraConfig.ClanPrestige pr = ExtraConfig.DATA.prestigio_cla;
        ExtraConfig.TierFour t = tier4(p);
        // Example for DANO: 0.15 from upgrades, prestige 2 x bonus_dano 0.02 and dano_bonus 0.1
        // give 0.29. Other types get upgrade bonuses only.
        if ("DANO".equals(type)) b += (pr.ativo ? x.prestige * pr.bonus_dano : 0) + (t == null ? 0 : t.dano_bonus);
        if ("DEFESA".equals(type)) b += (pr.ativo ? x.prestige * pr.bonus_defesa : 0) + (t == null ? 0 : t.defesa_bonus);
        return b;
    }
}
