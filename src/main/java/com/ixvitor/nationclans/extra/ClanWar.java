/*
 * Runs a timed clan-versus-clan arena battle as a three-state machine (IDLE, SIGNUP, RUNNING) held
 * in static fields and advanced by tick. In IDLE, tick finds the next configured slot, warns ahead
 * of it and opens signup. In SIGNUP, players enroll through join and leave into ENTRIES. When
 * signup ends, start filters the entries, saves each player's return position and teleports them
 * to their clan's spawn. While RUNNING, the damage and death hooks turn fatal hits into
 * eliminations, and finish rewards players, records the result and resets the state. Admin methods
 * write the arena corners, clan spawns and exit point into ExtraConfig.
 */
package com.ixvitor.nationclans.extra;

import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.integration.DBCFormBridge;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.util.TextUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Guerra de Clas — batalha em arena com spawns por cla. Maior clã vivo vence.
 * Participantes que morrerem não respawnam; perdedores voltam para onde estavam.
 */
public final class ClanWar {

    /**
     * Moves IDLE to SIGNUP in openSignup, SIGNUP to RUNNING in start, and back to IDLE through
     * finish, cancel or reset; start also returns straight to IDLE when too few clans qualify.
     */
    public enum State { IDLE, SIGNUP, RUNNING }

    /**
     * One enrolled player. The name is what ClanExtras.online looks the player up by, alive is
     * cleared at most once by eliminate, and kills only counts eliminations where the killer is
     * also an entry.
     */
    private static final class Entry {
        final UUID uuid;
        final String name;
        final String clan;
        boolean alive = true;
        int kills;
        Entry(UUID uuid, String name, String clan) {
            this.uuid = uuid;
            this.name = name;
            this.clan = clan;
        }
    }

    private static State state = State.IDLE;
    /**
     * Enrolled players keyed by id. Insertion order is signup order, so clansIn, the MVP pick and
     * the scoreboards list clans and players in the order they joined.
     */
    private static final Map<UUID, Entry> ENTRIES = new LinkedHashMap<UUID, Entry>();
    /**
     * Wall-clock millisecond deadlines for the SIGNUP and RUNNING phases.
     */
    private static long signupEnds;
    private static long fightEnds;
    /**
     * Cached start time of the next scheduled war. Zero or a past value makes tick and nextWarIn
     * recompute it through nextStart.
     */
    private static long nextScheduled;
    /**
     * Keeps the pre-signup warning to one announcement per slot; it is cleared again by reset,
     * reschedule and a failed openSignup.
     */
    private static boolean warned;
    private static final Map<UUID, int[]> SELECTION = new LinkedHashMap<UUID, int[]>(); // seleção: dim,x,y,z

    private ClanWar() {}

    public static State state() { return state; }

    /**
     * Also true during SIGNUP, and still true for players already eliminated while the war is
     * RUNNING.
     */
    public static boolean isParticipant(EntityPlayerMP p) {
        return state != State.IDLE && ENTRIES.containsKey(p.func_110124_au());
    }

    // ===== scheduler =====

    public static void tick() {
        // Called about once a second (see the note in the SIGNUP branch). Each call handles
        // exactly one state and returns.
        ExtraConfig.War cfg = ExtraConfig.DATA.guerra;
        long now = System.currentTimeMillis();

        if (state == State.IDLE) {
            if (!cfg.ativo || cfg.horarios.isEmpty()) return;
            if (nextScheduled <= now) nextScheduled = nextStart(now);
            if (nextScheduled <= 0) return;
            // Signup opens inscricao_minutos before the fight. For example, a war due at T with 10
            // signup minutes opens at T minus 10 min. With a 5-minute warning, the notice can fire
            // from T minus 15 min until T minus 10 min.
            long open = nextScheduled - cfg.inscricao_minutos * 60000L;
            int warn = ExtraConfig.DATA.avisos.minutos_antes_guerra;
            // Rounds the remaining time up to whole minutes. For example, 90 s left gives (90000 +
            // 59999) / 60000 = 2 min.
            if (!warned && warn > 0 && now >= open - warn * 60000L && now < open) {
                warned = true;
                ClanExtras.announce("&c&l[Guerra de Clas] &eAs inscricoes abrem em &f"
                        + Math.max(1, (open - now + 59999) / 60000) + " min&e. Prepare-se!");
            }
            // The signup deadline is passed as nextScheduled, so the fight starts at the scheduled
            // time rather than inscricao_minutos after this tick.
            if (now >= open) openSignup(nextScheduled);
            return;
        }

        if (state == State.SIGNUP) {
            long left = signupEnds - now;
            if (left <= 0) { start(); return; }
            // Whole seconds are compared, and tick runs about once a second (every 20 server
            // ticks), so each of the 60, 30 and 10 s notices is normally sent once.
            if (left / 1000 == 60 || left / 1000 == 30 || left / 1000 == 10) {
                ClanExtras.announce("&c[Guerra de Clas] &eA batalha comeca em &f" + left / 1000
                        + "s&e! Inscritos: &f" + ENTRIES.size() + " &7(/clacentral guerra entrar)");
            }
            return;
        }

        // RUNNING
        if (now >= fightEnds) { finish(winnerByCount(), "o tempo acabou"); return; }
        // cerca invisível — quem saiu da arena volta
        ExtraConfig.Area arena = cfg.arena;
        // Iterates over a copy because eliminate can end the war, and finish then clears ENTRIES
        // through reset.
        for (Entry e : new ArrayList<Entry>(ENTRIES.values())) {
            if (!e.alive) continue;
            EntityPlayerMP p = ClanExtras.online(e.name);
            if (p == null) {
                eliminate(e, null, "saiu do servidor");
                continue;
            }
            // The fence only acts once an arena is marked. A player found outside it is teleported
            // to their own clan's spawn instead of being eliminated.
            if (arena.definida && !arena.contains(p.field_71093_bK, p.field_70165_t, p.field_70163_u, p.field_70161_v)) {
                ClanTeleport.to(p, cfg.spawns.get(e.clan));
                NetworkHandler.actionBar(p, "&cNao saia da arena! &7Voce voltou para o spawn do seu cla.");
            }
        }
        checkEnd();
    }

    public static void tickFast() {
    }

    /**
     * Returns the earliest positive start among all schedules, or 0 when no schedule yields one.
     * That 0 is what tick and nextWarIn read as "no agenda".
     */
    private static long nextStart(long now) {
        long best = 0;
        for (ExtraConfig.Schedule s : ExtraConfig.DATA.guerra.horarios) {
            long t = ClanTime.nextScheduled(s.dias, s.inicio, now);
            if (t > 0 && (best == 0 || t < best)) best = t;
        }
        return best;
    }

    /** Ms até a próxima guerra. 0 = sem agenda. */
    public static long nextWarIn() {
        long now = System.currentTimeMillis();
        // Lazily refreshes the same cache tick uses, so calling this from a menu can also set up
        // the next slot.
        if (nextScheduled <= now) nextScheduled = nextStart(now);
        return nextScheduled > 0 ? nextScheduled - now : 0;
    }

    /** extras.json was replaced: the next war is computed again from its schedules, as reset does. */
    static void reschedule() {
        nextScheduled = 0;
        warned = false;
    }

    // ===== inscrição =====

    /** Motivo para não abrir inscrições, ou null se OK. */
    public static String setupProblem() {
        // The arena is checked before the spawns, so only the first missing piece is reported.
        // Points that are null or not yet marked do not count toward the two required spawns.
        ExtraConfig.War cfg = ExtraConfig.DATA.guerra;
        if (!cfg.arena.definida) return "A arena ainda nao foi marcada (/claadmin guerra arena pos1 e pos2).";
        int spawns = 0;
        for (ExtraConfig.Point pt : cfg.spawns.values()) if (pt != null && pt.definido) spawns++;
        if (spawns < 2) return "Marque o spawn de pelo menos 2 clas (/claadmin guerra spawn <cla>).";
        return null;
    }

    /**
     * fightAt is the scheduled start, or a value of 0 or less for a manual opening. In the manual
     * case, and for any past time, signup lasts the full inscricao_minutos from now.
     */
    public static boolean openSignup(long fightAt) {
        String problem = setupProblem();
        if (problem != null) {
            ClanLog.log("-", "GUERRA_CANCELADA", problem);
            // A scheduled slot that fails is skipped: the next war is the one after it.
            if (fightAt > 0) nextScheduled = nextStart(fightAt);
            warned = false;
            return false;
        }
        state = State.SIGNUP;
        // Entries left over from an earlier war are dropped before anyone can join.
        ENTRIES.clear();
        signupEnds = fightAt > System.currentTimeMillis()
                ? fightAt
                : System.currentTimeMillis() + ExtraConfig.DATA.guerra.inscricao_minutos * 60000L;
        ClanExtras.announce("&c&l[Guerra de Clas] &e&lINSCRICOES ABERTAS! &fUse &e/clacentral guerra entrar"
                + " &fou o menu /clacentral > Guerra. Comeca em &e"
                + ClanExtras.duration(signupEnds - System.currentTimeMillis()) + "&f.");
        ClanLog.log("-", "GUERRA_INSCRICAO", "aberta");
        return true;
    }

    public static void join(EntityPlayerMP p) {
        // The checks run in order: open signup, clan membership, a marked spawn for that clan,
        // then duplicate entry. Nothing is added unless all pass.
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        if (state != State.SIGNUP) {
            ClanExtras.msg(p, state == State.RUNNING
                    ? "&cA guerra ja comecou. Espere a proxima."
                    : "&eNao tem inscricao aberta agora. Proxima guerra em &f" + ClanExtras.duration(nextWarIn()) + "&e.");
            return;
        }
        if (!d.hasClan()) { ClanExtras.msg(p, "&cVoce precisa de um cla para lutar."); return; }
        ExtraConfig.Point spawn = ExtraConfig.DATA.guerra.spawns.get(d.clanId);
        if (spawn == null || !spawn.definido) {
            ClanExtras.msg(p, "&cO spawn do seu cla nesta guerra ainda nao foi marcado pela staff.");
            return;
        }
        if (ENTRIES.containsKey(p.func_110124_au())) { ClanExtras.msg(p, "&eVoce ja esta inscrito."); return; }
        ENTRIES.put(p.func_110124_au(), new Entry(p.func_110124_au(), p.func_70005_c_(), d.clanId));
        ClanExtras.msg(p, "&aInscrito na guerra pelo cla " + ClanExtras.clanName(d.clanId)
                + "&a! Fique online: voce sera levado para a arena quando comecar.");
        // The count in the announcement covers only the joining player's clan, not everyone
        // enrolled.
        ClanExtras.announce("&c[Guerra de Clas] &f" + p.func_70005_c_() + " &7entrou pelo cla "
                + ClanExtras.clanName(d.clanId) + " &7(" + countClan(d.clanId, false) + " inscritos)");
    }

    public static void leave(EntityPlayerMP p) {
        // Outside SIGNUP, or when the player is not enrolled, nothing is removed and the player
        // only gets a notice.
        if (state == State.SIGNUP && ENTRIES.remove(p.func_110124_au()) != null) {
            ClanExtras.msg(p, "&7Voce saiu da inscricao da guerra.");
            return;
        }
        ClanExtras.msg(p, "&eVoce nao esta numa inscricao aberta.");
    }

    /**
     * With aliveOnly false, eliminated players are counted too, so this gives the enrolled total
     * per clan.
     */
    private static int countClan(String clan, boolean aliveOnly) {
        int n = 0;
        for (Entry e : ENTRIES.values()) if (e.clan.equals(clan) && (!aliveOnly || e.alive)) n++;
        return n;
    }

    /**
     * Returns each clan once, in the order its first entry joined. This order fixes how teams,
     * summaries and boards are listed.
     */
    private static List<String> clansIn(boolean aliveOnly) {
        List<String> out = new ArrayList<String>();
        for (Entry e : ENTRIES.values()) {
            if (aliveOnly && !e.alive) continue;
            if (!out.contains(e.clan)) out.add(e.clan);
        }
        return out;
    }

    // ===== início / fim =====

    public static void start() {
        ExtraConfig.War cfg = ExtraConfig.DATA.guerra;
        // remove quem ficou offline na inscrição
        for (Entry e : new ArrayList<Entry>(ENTRIES.values())) {
            // Offline players are dropped before clan sizes are counted, so they do not help a
            // clan reach minimo_por_cla.
            if (ClanExtras.online(e.name) == null) ENTRIES.remove(e.uuid);
        }
        // clãs com inscritos suficientes
        List<String> valid = new ArrayList<String>();
        for (String clan : clansIn(false)) {
            // For example, with minimo_por_cla 2 and minimo_clas 2, clans of 3, 2 and 1 players
            // give two valid clans. The fight starts, and the lone player of the third clan is
            // dropped below.
            if (countClan(clan, false) >= cfg.minimo_por_cla) valid.add(clan);
        }
        if (valid.size() < cfg.minimo_clas) {
            ClanExtras.announce("&c[Guerra de Clas] &7Guerra cancelada: precisa de pelo menos &f"
                    + cfg.minimo_clas + " clas &7com &f" + cfg.minimo_por_cla + "+ &7inscritos.");
            ClanLog.log("-", "GUERRA_CANCELADA", "poucos inscritos: " + ENTRIES.size());
            // reset also clears nextScheduled, so tick looks for the following slot.
            reset();
            return;
        }
        // descarta clãs fracos
        for (Entry e : new ArrayList<Entry>(ENTRIES.values())) {
            if (!valid.contains(e.clan)) ENTRIES.remove(e.uuid);
        }

        state = State.RUNNING;
        // fightEnds is set before anyone is teleported, so tick's timeout and the hooks already
        // see a running war.
        fightEnds = System.currentTimeMillis() + cfg.duracao_minutos * 60000L;
        for (Entry e : ENTRIES.values()) {
            EntityPlayerMP p = ClanExtras.online(e.name);
            if (p == null) continue;
            ExtraData.Player x = ClanExtras.extra(p);
            // The position is saved before the teleport, so sendBack can restore where the player
            // stood before the war. hasReturn is persisted through ExtraData, which lets onLogin
            // still apply it after a disconnect.
            x.returnDim = p.field_71093_bK;
            x.returnX = p.field_70165_t;
            x.returnY = p.field_70163_u;
            x.returnZ = p.field_70161_v;
            x.hasReturn = true;
            ClanTeleport.to(p, cfg.spawns.get(e.clan));
            heal(p);
            ClanExtras.msg(p, "&c&lA GUERRA COMECOU! &fDerrote os outros clas. Se for derrotado,"
                    + " voce volta para onde estava. Nao saia da arena!");
        }
        ExtraData.markDirty();
        StringBuilder teams = new StringBuilder();
        for (String clan : valid) {
            if (teams.length() > 0) teams.append(" &7x ");
            teams.append(ClanExtras.clanName(clan)).append(" &7(")
                    .append(countClan(clan, false)).append(")");
        }
        ClanExtras.announce("&c&l[Guerra de Clas] COMECOU! " + teams + " &7- "
                + cfg.duracao_minutos + " minutos.");
        ClanLog.log("-", "GUERRA_INICIO", plainText(teams.toString()));
    }

    /**
     * Used only for the log line. The team list it receives is built with colour codes for chat.
     */
    private static String plainText(String s) {
        // remove códigos de cor p/ log limpo
        return TextUtil.strip(TextUtil.color(s));
    }

    /**
     * Called before each teleport into or out of the arena, so a player does not carry the fire,
     * poison or wither marked below into or out of the fight.
     */
    private static void heal(EntityPlayerMP p) {
        p.func_70606_j(p.func_110138_aP());
        p.func_70066_B(); // fogo
        p.func_82170_o(Potion.field_76436_u.field_76415_H); // poison
        p.func_82170_o(Potion.field_82731_v.field_76415_H); // wither
        DBCFormBridge.restoreBody(p);
    }

    /**
     * A second call for the same entry does nothing, so a hurt event and a death event for one
     * blow, or a logout after a kill, cannot count twice.
     */
    private static void eliminate(Entry e, EntityPlayerMP killer, String why) {
        if (!e.alive) return;
        e.alive = false;
        EntityPlayerMP p = ClanExtras.online(e.name);
        if (p != null) {
            heal(p);
            sendBack(p);
            // The death is counted only when the player can be found online; players already gone
            // lose only their alive flag.
            ClanExtras.extra(p).stats.warDeaths++;
            ClanExtras.msg(p, "&cVoce foi eliminado da guerra &7(" + why + ")&c. Acompanhe o resultado no chat.");
        }
        if (killer != null) {
            // The killer's stats and mission progress update even when no entry is found. The
            // per-war kill counter only rises for an enrolled killer.
            Entry k = ENTRIES.get(killer.func_110124_au());
            if (k != null) k.kills++;
            ClanExtras.extra(killer).stats.warKills++;
            ClanExtras.mission(killer, "GUERRA_KILL", 1L);
            ClanExtras.announce("&c[Guerra] &f" + killer.func_70005_c_() + " " + ClanExtras.clanName(k == null ? "" : k.clan)
                    + " &7eliminou &f" + e.name + " " + ClanExtras.clanName(e.clan)
                    + " &8| &7restam: " + aliveSummary());
        } else {
            ClanExtras.announce("&c[Guerra] &f" + e.name + " &7foi eliminado (" + why + ") &8| &7restam: " + aliveSummary());
        }
        ExtraData.markDirty();
        // This can call finish, which clears ENTRIES. Callers should not expect entries to remain
        // after eliminate returns.
        checkEnd();
    }

    /**
     * Lists every enrolled clan, including those with no survivors, which then show 0.
     */
    private static String aliveSummary() {
        StringBuilder b = new StringBuilder();
        for (String clan : clansIn(false)) {
            if (b.length() > 0) b.append(" &8| ");
            b.append(ClanExtras.clanName(clan)).append(" &f").append(countClan(clan, true));
        }
        return b.toString();
    }

    /**
     * Ends the war once one clan or none has survivors. With none left, the result is a draw with
     * a null winner.
     */
    private static void checkEnd() {
        if (state != State.RUNNING) return;
        List<String> alive = clansIn(true);
        if (alive.size() <= 1) {
            finish(alive.isEmpty() ? null : alive.get(0), alive.isEmpty() ? "ninguem sobrou" : "foi o ultimo cla de pe");
        }
    }

    /** Clã com mais vivos; empate em vivos → entre eles o de mais kills no total. */
    private static String winnerByCount() {
        // Each clan is compared only with the best so far, and a later strictly better clan clears
        // an earlier tie. For example, A with 3 alive and 2 kills loses to B with 3 alive and 5
        // kills. A at 2 and 4 against B at 2 and 4 is a draw (null) unless a later clan beats
        // both.
        String best = null;
        int bestAlive = -1;
        int bestKills = -1;
        boolean tie = false;
        for (String clan : clansIn(false)) {
            int alive = countClan(clan, true);
            int kills = 0;
            for (Entry e : ENTRIES.values()) if (e.clan.equals(clan)) kills += e.kills;
            if (alive > bestAlive || (alive == bestAlive && kills > bestKills)) {
                best = clan; bestAlive = alive; bestKills = kills; tie = false;
            } else if (alive == bestAlive && kills == bestKills) {
                tie = true;
            }
        }
        return tie ? null : best;
    }

    public static void finish(String winner, String why) {
        // A call when no war is running, such as a second finish, only resets and hands out no
        // rewards.
        if (state != State.RUNNING) { reset(); return; }
        ExtraConfig.War cfg = ExtraConfig.DATA.guerra;
        // The state becomes IDLE before anyone is moved or rewarded, so the hooks and
        // isParticipant stop treating these players as fighters during the payout.
        state = State.IDLE;

        if (winner != null) {
            ClanExtras.announce("&6&l[Guerra de Clas] VITORIA DO CLA " + ClanExtras.clanName(winner)
                    + "&6&l! &7(" + why + ")");
        } else {
            ClanExtras.announce("&6&l[Guerra de Clas] &7Terminou empatada (" + why + ").");
        }

        List<EntityPlayerMP> winners = new ArrayList<EntityPlayerMP>();
        // Only online players are rewarded. Eliminated players were already sent back by
        // eliminate, so only survivors are teleported here.
        for (Entry e : ENTRIES.values()) {
            EntityPlayerMP p = ClanExtras.online(e.name);
            if (p == null) continue;
            ExtraData.Player x = ClanExtras.extra(p);
            x.stats.warsPlayed++;
            ClanExtras.mission(p, "GUERRA_PARTICIPAR", 1L);
            if (e.alive) {
                heal(p);
                sendBack(p);
            }
            boolean won = winner != null && winner.equals(e.clan);
            if (won) {
                x.stats.warsWon++;
                winners.add(p);
                ClanExtras.mission(p, "GUERRA_VITORIA", 1L);
                ClanExtras.grant(p, cfg.premio_vitoria, "&6Vitoria na guerra de clas");
                ClanSocial.title(p, "&6&lVITORIA!", ClanExtras.clanName(winner) + " &fvenceu a guerra", 5000);
            } else {
                ClanSocial.title(p, winner == null ? "&7&lEMPATE" : "&c&lDERROTA",
                        winner == null ? "&fninguem venceu" : ClanExtras.clanName(winner) + " &fvenceu a guerra", 4000);
            }
            // The participation prize goes to every online entry, winners included, on top of any
            // victory prize.
            if (!cfg.premio_participar.empty()) {
                ClanExtras.grant(p, cfg.premio_participar, "&7Participacao na guerra de clas");
            }
        }
        if (winner != null) {
            ClanSocial.warSuffix(winners);
            ClanSocial.clanWon(winner, winners);
        }

        // MVP = mais kills
        Entry mvp = null;
        // A strict comparison keeps the earliest-joined player on equal kills, and at least one
        // kill is needed to become MVP.
        for (Entry e : ENTRIES.values()) if (e.kills > 0 && (mvp == null || e.kills > mvp.kills)) mvp = e;
        if (mvp != null) {
            ClanExtras.announce("&6&l[Guerra de Clas] MVP: &f" + mvp.name + " " + ClanExtras.clanName(mvp.clan)
                    + " &7com &c" + mvp.kills + " kills&7!");
            EntityPlayerMP mp = ClanExtras.online(mvp.name);
            if (mp != null && !cfg.premio_mvp.empty()) {
                ClanExtras.grant(mp, cfg.premio_mvp, "&6&lMVP da guerra");
                ClanSocial.title(mp, "&6&lMVP DA GUERRA!", "&f" + mvp.kills + " kills", 5000);
            }
        }

        ExtraState.WarRecord rec = new ExtraState.WarRecord();
        rec.at = System.currentTimeMillis();
        rec.winner = winner == null ? "" : winner;
        rec.reason = why;
        rec.players = ENTRIES.size();
        rec.mvp = mvp == null ? "" : mvp.name;
        rec.mvpKills = mvp == null ? 0 : mvp.kills;
        StringBuilder teams = new StringBuilder();
        for (String clan : clansIn(false)) {
            if (teams.length() > 0) teams.append(", ");
            teams.append(clan).append(" ").append(countClan(clan, false));
        }
        rec.teams = teams.toString();
        // Newest record goes first, and the list is trimmed to the 20 most recent.
        ExtraState.DATA.warHistory.add(0, rec);
        while (ExtraState.DATA.warHistory.size() > 20) ExtraState.DATA.warHistory.remove(ExtraState.DATA.warHistory.size() - 1);
        ExtraState.save();

        ClanLog.log("-", "GUERRA_FIM", (winner == null ? "empate" : winner) + " | " + why
                + " | " + ENTRIES.size() + " jogadores");
        ExtraData.markDirty();
        // Done last because the history, log and rewards above all read ENTRIES before it is
        // cleared.
        reset();
    }

    public static void cancel(String why) {
        // Only fighters still alive in a running war are teleported. During signup nobody has left
        // their position, and eliminated players are already back.
        for (Entry e : ENTRIES.values()) {
            EntityPlayerMP p = ClanExtras.online(e.name);
            if (p != null && state == State.RUNNING && e.alive) {
                heal(p);
                sendBack(p);
            }
        }
        ClanExtras.announce("&c[Guerra de Clas] &7Guerra cancelada: " + why);
        ClanLog.log("-", "GUERRA_CANCELADA", why);
        reset();
    }

    /**
     * Zeroing nextScheduled and warned makes the next tick recompute the schedule and allows a new
     * warning.
     */
    private static void reset() {
        state = State.IDLE;
        ENTRIES.clear();
        nextScheduled = 0;
        warned = false;
    }

    /**
     * Falls back to the configured exit point when no return position is saved or the teleport to
     * it reports failure. The flag is cleared in both cases, so a player is only sent back once.
     */
    private static void sendBack(EntityPlayerMP p) {
        ExtraData.Player x = ClanExtras.extra(p);
        boolean ok = false;
        if (x.hasReturn) {
            ok = ClanTeleport.to(p, x.returnDim, x.returnX, x.returnY, x.returnZ, p.field_70177_z, p.field_70125_A);
        }
        if (!ok) ClanTeleport.to(p, ExtraConfig.DATA.guerra.saida);
        x.hasReturn = false;
        ExtraData.markDirty();
    }

    // ===== hooks de eventos =====

    /** @return true se o evento foi tratado (encerrar o processamento). */
    public static boolean onHurt(LivingHurtEvent e, EntityPlayerMP attacker) {
        // Eliminated players and non-participants fall through, so vanilla damage handling applies
        // to them.
        if (state != State.RUNNING || !(e.entityLiving instanceof EntityPlayerMP)) return false;
        EntityPlayerMP victim = (EntityPlayerMP) e.entityLiving;
        Entry ve = ENTRIES.get(victim.func_110124_au());
        if (ve == null || !ve.alive) return false;
        // friendly fire
        if (attacker != null && attacker != victim) {
            Entry ae = ENTRIES.get(attacker.func_110124_au());
            // Same-clan damage is blocked here whether or not the attacker is still alive. A
            // player hurting themselves skips this check.
            if (ae != null && ae.clan.equals(ve.clan) && ExtraConfig.DATA.guerra.bloquear_mesmo_cla) {
                e.setCanceled(true);
                return true;
            }
        }
        // golpe fatal: cancela o dano e elimina aqui mesmo
        if (victim.func_110143_aJ() - e.ammount <= 0.5F) {
            e.setCanceled(true);
            // Kill credit only goes to an enrolled attacker. Any other attacker is reported as
            // "derrotado" but earns nothing.
            eliminate(ve, attacker != null && ENTRIES.containsKey(attacker.func_110124_au()) ? attacker : null,
                    attacker != null ? "derrotado" : "morreu");
            return true;
        }
        return false;
    }

    /**
     * Catches deaths that onHurt did not turn into an elimination. The death is cancelled and
     * eliminate runs instead, so the player is not killed.
     */
    public static boolean onDeath(LivingDeathEvent e) {
        if (state != State.RUNNING || !(e.entityLiving instanceof EntityPlayerMP)) return false;
        EntityPlayerMP victim = (EntityPlayerMP) e.entityLiving;
        Entry ve = ENTRIES.get(victim.func_110124_au());
        if (ve == null || !ve.alive) return false;
        e.setCanceled(true); // cancela a morte real
        EntityPlayerMP killer = e.source != null && e.source.func_76346_g() instanceof EntityPlayerMP
                ? (EntityPlayerMP) e.source.func_76346_g() : null;
        eliminate(ve, killer != null && ENTRIES.containsKey(killer.func_110124_au()) ? killer : null,
                killer != null ? "derrotado" : "morreu");
        return true;
    }

    /**
     * Stops same-clan attacks at the attack stage, before damage is worked out. Unlike onHurt,
     * this only applies when both players are alive entries.
     */
    public static void onAttack(LivingAttackEvent e) {
        if (state != State.RUNNING || !(e.entityLiving instanceof EntityPlayerMP)
                || e.source == null || !(e.source.func_76346_g() instanceof EntityPlayerMP)) return;
        Entry v = ENTRIES.get(((EntityPlayerMP) e.entityLiving).func_110124_au());
        Entry a = ENTRIES.get(((EntityPlayerMP) e.source.func_76346_g()).func_110124_au());
        if (v != null && a != null && v.alive && a.alive && v.clan.equals(a.clan)
                && ExtraConfig.DATA.guerra.bloquear_mesmo_cla) {
            e.setCanceled(true);
        }
    }

    /** Ao logar: se ainda tem retorno pendente e não está lutando, volta. */
    public static void onLogin(EntityPlayerMP p, ExtraData.Player x) {
        // ENTRIES lives only in this class's memory, while hasReturn is kept in ExtraData, so this
        // also covers players whose entry is gone. It sends back anyone not currently an alive
        // fighter in a running war.
        Entry e = ENTRIES.get(p.func_110124_au());
        if (x.hasReturn && (e == null || !e.alive || state != State.RUNNING)) {
            sendBack(p);
            ClanExtras.msg(p, "&7Voce voltou da arena da guerra de clas.");
        }
    }

    /** Saiu do servidor: na inscrição, remove; vivo na guerra = eliminado. */
    public static void onLogout(EntityPlayerMP p) {
        Entry e = ENTRIES.get(p.func_110124_au());
        if (e == null) return;
        // During signup, logging out drops the enrollment; a returning player has to join again.
        if (state == State.SIGNUP) ENTRIES.remove(p.func_110124_au());
        else if (state == State.RUNNING && e.alive) eliminate(e, null, "saiu do servidor");
    }

    // ===== seleção de arena / spawns (admin) =====

    public static void setArenaPoint(EntityPlayerMP p, boolean first) {
        // Corners are stored as whole block coordinates, floored, so negative positions round
        // down. For example, -0.5 becomes -1.
        int x = (int) Math.floor(p.field_70165_t);
        int y = (int) Math.floor(p.field_70163_u);
        int z = (int) Math.floor(p.field_70161_v);
        if (first) {
            SELECTION.put(p.func_110124_au(), new int[] { p.field_71093_bK, x, y, z });
            ClanExtras.msg(p, "&aPos1 da arena: " + x + " " + y + " " + z
                    + ". &7Va ao canto oposto e use /claadmin guerra arena pos2");
            return;
        }
        int[] pos1 = SELECTION.get(p.func_110124_au());
        // pos1 comes from SELECTION, which setZoneSelection also writes, so the last selection of
        // either kind serves as pos1. A selection in another dimension is refused.
        if (pos1 == null || pos1[0] != p.field_71093_bK) {
            ClanExtras.msg(p, "&cMarque a pos1 primeiro, na mesma dimensao.");
            return;
        }
        ExtraConfig.Area area = ExtraConfig.DATA.guerra.arena;
        area.dimensao = p.field_71093_bK;
        area.x1 = pos1[1]; area.y1 = pos1[2]; area.z1 = pos1[3];
        area.x2 = x; area.y2 = y; area.z2 = z;
        area.definida = true;
        ExtraConfig.save();
        // The size counts blocks inclusively. For example, pos1 x=10 and pos2 x=14 give 14 - 10 +
        // 1 = 5.
        ClanExtras.msg(p, "&aArena salva! &7(" + (Math.abs(x - pos1[1]) + 1) + "x" + (Math.abs(y - pos1[2]) + 1) + "x"
                + (Math.abs(z - pos1[3]) + 1) + "). Agora marque o spawn de cada cla: /claadmin guerra spawn <cla>");
        ClanLog.log(p.func_70005_c_(), "ADMIN", "arena da guerra marcada");
    }

    public static void setSpawn(EntityPlayerMP p, String clan) {
        if (ClanManager.get(clan) == null) { ClanExtras.msg(p, "&cCla invalido."); return; }
        ExtraConfig.Point pt = point(p);
        // The spawn is stored under the lower-cased clan name. A spawn outside the arena is still
        // saved and only triggers a warning.
        ExtraConfig.DATA.guerra.spawns.put(clan.toLowerCase(Locale.ROOT), pt);
        ExtraConfig.save();
        ClanExtras.msg(p, "&aSpawn do cla " + ClanExtras.clanName(clan) + " &asalvo na sua posicao.");
        if (ExtraConfig.DATA.guerra.arena.definida
                && !ExtraConfig.DATA.guerra.arena.contains(pt.dimensao, pt.x, pt.y, pt.z)) {
            ClanExtras.msg(p, "&eAtencao: esse spawn esta FORA da arena marcada.");
        }
        ClanLog.log(p.func_70005_c_(), "ADMIN", "spawn da guerra " + clan);
    }

    public static void setExit(EntityPlayerMP p) {
        ExtraConfig.DATA.guerra.saida = point(p);
        ExtraConfig.save();
        ClanExtras.msg(p, "&aPonto de saida da guerra salvo (usado se a posicao antiga do jogador nao existir).");
    }

    /**
     * Keeps full precision and facing, unlike the floored arena corners, so players land exactly
     * where the admin stood.
     */
    private static ExtraConfig.Point point(EntityPlayerMP p) {
        ExtraConfig.Point pt = new ExtraConfig.Point();
        pt.dimensao = p.field_71093_bK;
        pt.x = p.field_70165_t;
        pt.y = p.field_70163_u;
        pt.z = p.field_70161_v;
        pt.yaw = p.field_70177_z;
        pt.pitch = p.field_70125_A;
        pt.definido = true;
        return pt;
    }

    /** Seleção guardada do jogador (dim,x,y,z). */
    public static int[] zoneSelection(EntityPlayerMP p) { return SELECTION.get(p.func_110124_au()); }

    public static void setZoneSelection(EntityPlayerMP p) {
        SELECTION.put(p.func_110124_au(), new int[] { p.field_71093_bK,
                (int) Math.floor(p.field_70165_t), (int) Math.floor(p.field_70163_u), (int) Math.floor(p.field_70161_v) });
    }

    // ===== visão para menu/HUD =====

    public static Map<String, Object> view(EntityPlayerMP p) {
        // The key order is fixed by the LinkedHashMap. "left" is milliseconds until signup ends,
        // until the fight ends, or until the next scheduled war, depending on the state.
        Map<String, Object> v = new LinkedHashMap<String, Object>();
        long now = System.currentTimeMillis();
        v.put("state", state.name());
        v.put("left", state == State.SIGNUP ? signupEnds - now
                : state == State.RUNNING ? fightEnds - now : nextWarIn());
        Entry me = ENTRIES.get(p.func_110124_au());
        v.put("joined", me != null);
        v.put("alive", me != null && me.alive);
        v.put("kills", me == null ? 0 : me.kills);
        Map<String, int[]> clans = new LinkedHashMap<String, int[]>();
        for (String clan : clansIn(false)) {
            // Each clan maps to {enrolled, alive}.
            clans.put(clan, new int[] { countClan(clan, false), countClan(clan, true) });
        }
        v.put("clans", clans);
        v.put("problem", setupProblem());
        return v;
    }

    /** Linha para o HUD. Vazio se não há interesse. */
    public static String hudLine(EntityPlayerMP p) {
        // Enrolled players get a personal line. Other players only see a line while signup is
        // open, and an empty string at any other time.
        Entry me = ENTRIES.get(p.func_110124_au());
        if (state != State.IDLE && me != null) {
            if (state == State.SIGNUP) {
                return "&cGuerra: inscrito &7- comeca em "
                        + ClanExtras.duration(signupEnds - System.currentTimeMillis());
            }
            return "&c&lGUERRA &f" + (me.alive ? "&avivo" : "&7eliminado")
                    + " &8| &f" + me.kills + " kills &8| &7"
                    + ClanExtras.duration(fightEnds - System.currentTimeMillis());
        }
        return state == State.SIGNUP
                ? "&cGuerra: inscricoes abertas &7(" + ClanExtras.duration(signupEnds - System.currentTimeMillis()) + ")"
                : "";
    }

    /** Placar da arena: clã|vivos|inscritos|kills por linha. */
    public static List<String> board() {
        // One entry per clan as "clan|alive|enrolled|kills", for example "x|2|3|4". The list is
        // empty outside a running war.
        List<String> out = new ArrayList<String>();
        if (state != State.RUNNING) return out;
        for (String clan : clansIn(false)) {
            int kills = 0;
            for (Entry e : ENTRIES.values()) if (e.clan.equals(clan)) kills += e.kills;
            out.add(clan + "|" + countClan(clan, true) + "|" + countClan(clan, false) + "|" + kills);
        }
        return out;
    }

    public static long fightLeft() {
        // Clamped so a deadline that passed before the next tick never shows as negative.
        return state == State.RUNNING ? Math.max(0, fightEnds - System.currentTimeMillis()) : 0;
    }

    /**
     * Empty outside a running war; while running, it shows the per-clan survivor summary used in
     * kill announcements.
     */
    public static String hudScore() {
        if (state != State.RUNNING) return "";
        return aliveSummary();
    }

}
