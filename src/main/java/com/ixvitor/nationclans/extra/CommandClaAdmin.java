/*
 * Implements the staff command /claadmin. func_71515_b lower-cases the first word and sends it to
 * one private handler per subcommand, falling back to help when the word or its argument count
 * does not match. The player handlers look the target up among online players only. They write
 * through PlayerDataStore or the extras record from ClanExtras.extra, mark or save the change,
 * sync the client and record the action in ClanLog. reset and revert share the static RESET_ID and
 * RESET_JSON, so only the most recent reset can be undone. Zone creation joins a first corner held
 * by ClanWar with a second corner held per player in ZONE_POS2.
 */
package com.ixvitor.nationclans.extra;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.Refs;
import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.integration.LuckPermsBridge;
import com.ixvitor.nationclans.network.NetworkHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * /claadmin: the extras' staff command (editor, reload, players, war, zones).
 */
public final class CommandClaAdmin extends CommandBase {
    /**
     * Subcommand words offered when completing the first argument; they are the same words the
     * branches of func_71515_b test for.
     */
    private static String[] SUBS;
    /**
     * Second zone corner per player UUID as {dimension, x, y, z}. It is written by zona pos2 and
     * read by zona criar, and entries are not removed after a zone is made, so one pos2 can serve
     * several zones.
     */
    private static Map<UUID, int[]> ZONE_POS2;
    /** The extras of the last player reset, kept for reverter. */
    private static UUID RESET_ID;
    /**
     * GSON snapshot of the last reset record; null means there is nothing to revert, and revert
     * sets it back to null after one use.
     */
    private static String RESET_JSON;
    static {
        SUBS = new String[] { "editor", "recarregar", "ver", "set", "resetar", "reverter", "guerra", "zona", "help" };
        ZONE_POS2 = new HashMap<UUID, int[]>();
    }
    public CommandClaAdmin() {
    }
    public String func_71517_b() {
        return "claadmin";
    }
    public String func_71518_a(ICommandSender sender) {
        return "/claadmin help";
    }
    /**
     * Permission level 2, which func_71519_b passes to the sender's own check.
     */
    public int func_82362_a() {
        return 2;
    }
    public boolean func_71519_b(ICommandSender sender) {
        // Any sender that is not a player passes outright. A player passes with the level check
        // or, failing that, with the Refs.PERM_ADMIN node through LuckPermsBridge; the cast only
        // runs for players because of the short-circuit.
        return !(sender instanceof EntityPlayerMP) || sender.func_70003_b(func_82362_a(), func_71517_b())
                || LuckPermsBridge.has((EntityPlayerMP) sender, Refs.PERM_ADMIN);
    }
    public List func_71514_a() {
        return null;
    }
    public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayerMP p = func_71521_c(sender);
        // No arguments means help; lower-casing lets subcommands match in any case, while player,
        // clan and zone arguments are handled by each handler.
        String sub = args.length == 0 ? "help" : args[0].toLowerCase();
        // Branches that need arguments test args.length first, so /claadmin set clan Joao (three
        // words) falls through to help; set tier parses its number with fallback 0, which setTier
        // then rejects.
        if (sub.equals("editor")) {
            ClanExtras.send(p, 2);
            ClanExtras.msg(p, "&7Abrindo o editor dos extras...");
        } else if (sub.equals("recarregar")) {
            // The config is reloaded from disk before ClanExtras.reschedule runs, so the
            // reschedule sees the new DATA.
            ExtraConfig.load(NationClans.configDir);
            ClanExtras.reschedule();
            ClanExtras.msg(p, "&aextras.json recarregado.");
            ClanLog.log(p.func_70005_c_(), "ADMIN", "config recarregada");
        } else if (sub.equals("ver") && args.length > 1) view(p, args[1]);
        else if (sub.equals("set") && args.length > 3 && args[1].equalsIgnoreCase("clan")) setClan(p, args[2], args[3]);
        else if (sub.equals("set") && args.length > 3 && args[1].equalsIgnoreCase("tier")) setTier(p, args[2], parse(args[3], 0));
        else if (sub.equals("resetar") && args.length > 1) reset(p, args[1]);
        else if (sub.equals("reverter")) revert(p);
        else if (sub.equals("guerra")) war(p, args);
        else if (sub.equals("zona")) zone(p, args);
        else help(p);
    }
    /**
     * Lists every subcommand and its arguments in five chat lines; func_71515_b ends here on any
     * input it does not match.
     */
    private static void help(EntityPlayerMP p) {
        ClanExtras.msg(p, "&e/claadmin editor &7- editar extras.json no jogo; &e/claadmin recarregar");
        ClanExtras.msg(p, "&e/claadmin ver <jogador> &7| &eset clan <jogador> <cla> &7| &eset tier <jogador> <1-4>");
        ClanExtras.msg(p, "&e/claadmin resetar <jogador> &7- zera os extras; &e/claadmin reverter &7- desfaz o ultimo reset");
        ClanExtras.msg(p, "&e/claadmin guerra arena pos1|pos2 &7| &espawn <cla> &7| &esaida &7| &eabrir &7| &einiciar &7| &ecancelar [motivo] &7| &estatus");
        ClanExtras.msg(p, "&e/claadmin zona pos1|pos2 &7| &ecriar <nome> [bloquear] &7| &eremover <nome> &7| &elistar");
    }
    /**
     * Returns the online player with that name, or null after telling the sender, so callers only
     * need a null check.
     */
    private static EntityPlayerMP target(EntityPlayerMP sender, String name) {
        EntityPlayerMP t = ClanExtras.online(name);
        if (t == null) ClanExtras.msg(sender, "&cJogador &f" + name + " &cnao esta online.");
        return t;
    }
    private static void view(EntityPlayerMP p, String name) {
        EntityPlayerMP t = target(p, name);
        if (t == null) return;
        PlayerClanData d = PlayerDataStore.get(t.func_110124_au());
        ExtraData.Player x = ClanExtras.extra(t);
        // A player without a clan is shown as nenhum instead of a clan name.
        ClanExtras.msg(p, "&e" + t.func_70005_c_() + "&7: cla " + (d.hasClan() ? ClanExtras.clanName(d.clanId) : "nenhum")
                + " &7tier &f" + d.tier + " &7prestigio &f" + x.prestige);
        ClanExtras.msg(p, "&7maestria nivel &f" + x.masteryLevel + " &7(" + x.masteryXp + " xp, " + x.points + " pontos) &7"
                + ExtraConfig.DATA.fichas.nome + " &f" + x.fichas + " &7missoes &f" + x.missionsDone);
        // Week points only show when the stored weekKey equals the current ClanTime week; a stale
        // key shows 0 without changing the record.
        ClanExtras.msg(p, "&7PvP &f" + x.stats.pvpKills + "&7/&f" + x.stats.deaths + " &7NPCs &f" + x.stats.npcKills
                + " &7guerras &f" + x.stats.warsWon + "&7/&f" + x.stats.warsPlayed + " &7pontos da semana &f"
                + (ClanTime.week(System.currentTimeMillis()).equals(x.weekKey) ? x.weekPoints : 0));
    }
    /**
     * Moves an online player into the clan with that id, with no cost or wait, and restarts
     * joinedAt at the current time.
     */
    private static void setClan(EntityPlayerMP p, String name, String clan) {
        EntityPlayerMP t = target(p, name);
        Clan c = ClanManager.get(clan);
        // The clan lookup runs before this check, but an offline target returns here first, so the
        // sender only gets target's message.
        if (t == null) return;
        if (c == null) {
            ClanExtras.msg(p, "&cCla invalido: &f" + clan);
            return;
        }
        PlayerClanData d = PlayerDataStore.get(t.func_110124_au());
        d.clanId = c.id;
        d.joinedAt = System.currentTimeMillis();
        // The data is saved before the client sync, so the client receives the stored state.
        PlayerDataStore.save(d);
        NetworkHandler.syncClanTo(t);
        ClanExtras.msg(p, "&a" + t.func_70005_c_() + " agora e do cla " + c.display + "&a.");
        ClanLog.log(p.func_70005_c_(), "ADMIN", "set clan " + t.func_70005_c_() + " " + c.id);
    }
    /**
     * Accepts tiers 1 to 4 only, so the fallback 0 from a failed parse in the dispatcher is
     * rejected here with the same message.
     */
    private static void setTier(EntityPlayerMP p, String name, int tier) {
        EntityPlayerMP t = target(p, name);
        if (t == null) return;
        if (tier < 1 || tier > 4) {
            ClanExtras.msg(p, "&cTier invalido: use 1 a 4.");
            return;
        }
        PlayerClanData d = PlayerDataStore.get(t.func_110124_au());
        d.tier = tier;
        PlayerDataStore.save(d);
        // A tier set by the staff pays no evolution reward.
        ClanExtras.extra(t).seenTier = tier;
        // seenTier lives in the extras record, which is flagged for saving on its own, apart from
        // PlayerDataStore.save.
        ExtraData.markDirty();
        NetworkHandler.syncClanTo(t);
        ClanExtras.msg(p, "&a" + t.func_70005_c_() + " agora esta no tier &f" + tier + "&a.");
        ClanLog.log(p.func_70005_c_(), "ADMIN", "set tier " + t.func_70005_c_() + " " + tier);
    }
    /**
     * The JSON snapshot is taken before the record is cleared and overwrites any earlier one, so
     * only the latest reset can be reverted.
     */
    private static void reset(EntityPlayerMP p, String name) {
        EntityPlayerMP t = target(p, name);
        if (t == null) return;
        ExtraData.Player x = ClanExtras.extra(t);
        RESET_ID = t.func_110124_au();
        RESET_JSON = ExtraConfig.GSON.toJson(x);
        // A fresh record's public fields are copied onto the existing object in place, so anyone
        // holding that object sees the reset; the name is put back so the record still says whose
        // it is.
        copy(new ExtraData.Player(), x);
        x.name = t.func_70005_c_();
        ExtraData.markDirty();
        ClanExtras.msg(p, "&aOs extras de " + x.name + " foram zerados. &7/claadmin reverter desfaz.");
        ClanLog.log(p.func_70005_c_(), "ADMIN", "resetar " + x.name);
    }
    /**
     * The record is fetched by RESET_ID through ExtraData.get rather than among online players.
     */
    private static void revert(EntityPlayerMP p) {
        if (RESET_JSON == null) {
            ClanExtras.msg(p, "&eNenhum reset para reverter.");
            return;
        }
        ExtraData.Player x = ExtraData.get(RESET_ID), old = ExtraConfig.GSON.fromJson(RESET_JSON, ExtraData.Player.class);
        // fix runs on the parsed copy before its fields are copied onto the live record.
        old.fix();
        copy(old, x);
        // Clearing the snapshot makes a second reverter report that there is nothing to revert.
        RESET_JSON = null;
        ExtraData.markDirty();
        ClanExtras.msg(p, "&aReset de " + x.name + " revertido.");
        ClanLog.log(p.func_70005_c_(), "ADMIN", "reverter " + x.name);
    }

    /** Copies every field of one player's extras onto another's record. */
    private static void copy(ExtraData.Player from, ExtraData.Player to) {
        try {
            // getFields returns only public fields, inherited ones included. Each value is
            // assigned by reference, so lists and nested objects end up shared between from and
            // to.
            for (Field f : ExtraData.Player.class.getFields()) f.set(to, f.get(from));
        } catch (IllegalAccessException e) {
            // An access failure is rethrown unchecked; fields already set before it stay
            // overwritten.
            throw new IllegalStateException(e);
        }
    }
    /**
     * action is lower-cased but arg keeps its case. abrir needs the IDLE state, iniciar needs
     * SIGNUP and cancelar needs any state but IDLE.
     */
    private static void war(EntityPlayerMP p, String[] args) {
        String action = args.length > 1 ? args[1].toLowerCase() : "";
        String arg = args.length > 2 ? args[2] : "";
        // pos1 passes true and pos2 passes false to setArenaPoint.
        if (action.equals("arena") && (arg.equalsIgnoreCase("pos1") || arg.equalsIgnoreCase("pos2"))) ClanWar.setArenaPoint(p, arg.equalsIgnoreCase("pos1"));
        else if (action.equals("spawn") && !arg.isEmpty()) ClanWar.setSpawn(p, arg);
        else if (action.equals("saida")) ClanWar.setExit(p);
        else if (action.equals("abrir")) {
            if (ClanWar.state() != ClanWar.State.IDLE) ClanExtras.msg(p, "&cJa existe uma guerra em andamento.");
            else if (!ClanWar.openSignup(0)) ClanExtras.msg(p, "&c" + ClanWar.setupProblem());
            else ClanLog.log(p.func_70005_c_(), "ADMIN", "guerra aberta");
        } else if (action.equals("iniciar")) {
            if (ClanWar.state() == ClanWar.State.SIGNUP) ClanWar.start();
            else ClanExtras.msg(p, "&cAbra as inscricoes primeiro (/claadmin guerra abrir).");
        } else if (action.equals("cancelar")) {
            if (ClanWar.state() == ClanWar.State.IDLE) ClanExtras.msg(p, "&eNao ha guerra para cancelar.");
            else ClanWar.cancel(args.length > 2 ? join(args, 2) : "pela staff");
        } else if (action.equals("status")) {
            // view returns a loosely typed map: state, left as a Long, clans mapping clan id to an
            // int pair (total, alive) and an optional problem. The casts below depend on that
            // shape.
            Map<String, Object> v = ClanWar.view(p);
            ClanExtras.msg(p, "&eGuerra: &f" + v.get("state") + " &7(" + ClanExtras.duration((Long) v.get("left")) + ")");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v.get("clans")).entrySet()) {
                int[] n = (int[]) e.getValue();
                ClanExtras.msg(p, ClanExtras.clanName((String) e.getKey()) + " &7vivos &f" + n[1] + "&7/" + n[0]);
            }
            if (v.get("problem") != null) ClanExtras.msg(p, "&c" + v.get("problem"));
        } else ClanExtras.msg(p, "&eUse /claadmin guerra arena pos1|pos2, spawn <cla>, saida, abrir, iniciar, cancelar [motivo], status");
    }
    private static void zone(EntityPlayerMP p, String[] args) {
        String action = args.length > 1 ? args[1].toLowerCase() : "";
        // The zone name is lower-cased before use, so criar and remover treat names without regard
        // to case.
        String name = args.length > 2 ? args[2].toLowerCase() : "";
        List<ExtraConfig.Zone> zones = ExtraConfig.DATA.zonas;
        // Block coordinates by floor, so -0.5 becomes -1 rather than 0. pos2 stores these values,
        // while pos1 is recorded by ClanWar.setZoneSelection.
        int x = (int) Math.floor(p.field_70165_t), y = (int) Math.floor(p.field_70163_u), z = (int) Math.floor(p.field_70161_v);
        if (action.equals("pos1")) {
            ClanWar.setZoneSelection(p);
            ClanExtras.msg(p, "&aPos1 da zona: " + x + " " + y + " " + z + ". &7Va ao canto oposto e use /claadmin zona pos2");
        } else if (action.equals("pos2")) {
            ZONE_POS2.put(p.func_110124_au(), new int[] { p.field_71093_bK, x, y, z });
            ClanExtras.msg(p, "&aPos2 da zona: " + x + " " + y + " " + z + ". &7Agora /claadmin zona criar <nome> [bloquear]");
        } else if (action.equals("criar") && !name.isEmpty()) {
            int[] pos1 = ClanWar.zoneSelection(p), pos2 = ZONE_POS2.get(p.func_110124_au());
            // Both corners must exist and share the dimension in index 0; otherwise nothing is
            // created.
            if (pos1 == null || pos2 == null || pos1[0] != pos2[0]) {
                ClanExtras.msg(p, "&cMarque a pos1 e a pos2 na mesma dimensao.");
                return;
            }
            ExtraConfig.Zone zone = new ExtraConfig.Zone();
            zone.nome = name;
            zone.dimensao = pos1[0];
            zone.x1 = pos1[1]; zone.y1 = pos1[2]; zone.z1 = pos1[3];
            zone.x2 = pos2[1]; zone.y2 = pos2[2]; zone.z2 = pos2[3];
            // The optional word bloquear makes the zone block abilities.
            zone.bloquear_habilidades = args.length >= 4 && args[3].equalsIgnoreCase("bloquear");
            // Removing any zone of the same name first makes criar replace that zone rather than
            // add a second one.
            remove(zones, name);
            zones.add(zone);
            // save writes the whole config back to extras.json, so the new zone persists across
            // reloads.
            ExtraConfig.save();
            ClanExtras.msg(p, "&aZona &f" + name + " &acriada" + (zone.bloquear_habilidades ? " &7(bloqueia habilidades)" : "") + ".");
            ClanLog.log(p.func_70005_c_(), "ADMIN", "zona criada " + name);
        } else if (action.equals("remover") && !name.isEmpty()) {
            if (!remove(zones, name)) {
                ClanExtras.msg(p, "&cZona nao encontrada: &f" + name);
                return;
            }
            ExtraConfig.save();
            ClanExtras.msg(p, "&aZona &f" + name + " &aremovida.");
            ClanLog.log(p.func_70005_c_(), "ADMIN", "zona removida " + name);
        } else if (action.equals("listar")) {
            if (zones.isEmpty()) ClanExtras.msg(p, "&7Nenhuma zona.");
            for (ExtraConfig.Zone q : zones) ClanExtras.msg(p, "&e" + q.nome + " &7dim " + q.dimensao + " (" + q.x1 + " " + q.y1 + " " + q.z1
                    + ") a (" + q.x2 + " " + q.y2 + " " + q.z2 + ")" + (q.bloquear_habilidades ? " &cbloqueia habilidades" : ""));
        } else ClanExtras.msg(p, "&eUse /claadmin zona pos1|pos2, criar <nome> [bloquear], remover <nome>, listar");
    }

    /**
     * Walks backwards so that removing an index does not skip the next element. Every match is
     * removed, not just the first, and the result says whether any was found.
     */
    private static boolean remove(List<ExtraConfig.Zone> zones, String name) {
        boolean found = false;
        for (int i = zones.size() - 1; i >= 0; i--) {
            if (!zones.get(i).nome.equals(name)) continue;
            zones.remove(i);
            found = true;
        }
        return found;
    }
    /**
     * Trimmed integer, or fallback for anything that is not a number, e.g. " 3 " gives 3 and "x"
     * gives fallback.
     */
    private static int parse(String s, int fallback){
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
    /**
     * Joins args from start on with single spaces; a start at or past the end gives an empty
     * string.
     */
    private static String join(String[] args, int start){
        StringBuilder b = new StringBuilder();
        for (int i = start; i < args.length; i++) b.append(i > start ? " " : "").append(args[i]);
        return b.toString();
    }
    /**
     * Completes by position: the subcommand first, then the second word, then online player names,
     * clan ids or zone names, depending on the words already typed. Anything else completes
     * against an empty list.
     */
    public List func_71516_a(ICommandSender sender, String[] args) {
        String sub = args[0].toLowerCase(), second = args.length > 1 ? args[1].toLowerCase() : "";
        List<String> names = new ArrayList<String>();
        if (args.length == 1) return func_71530_a(args, SUBS);
        if (args.length == 2 && sub.equals("set")) return func_71530_a(args, "clan", "tier");
        if (args.length == 2 && sub.equals("guerra")) return func_71530_a(args, "arena", "spawn", "saida", "abrir", "iniciar", "cancelar", "status");
        if (args.length == 2 && sub.equals("zona")) return func_71530_a(args, "pos1", "pos2", "criar", "remover", "listar");
        if (args.length == 3 && sub.equals("guerra") && second.equals("arena")) return func_71530_a(args, "pos1", "pos2");
        // Player names go to ver and resetar at the second word and to set at the third word, for
        // both set clan and set tier.
        if ((args.length == 2 && (sub.equals("ver") || sub.equals("resetar"))) || (args.length == 3 && sub.equals("set")))
            for (EntityPlayerMP p : ClanManager.onlinePlayers()) names.add(p.func_70005_c_());
        if ((args.length == 3 && sub.equals("guerra") && second.equals("spawn")) || (args.length == 4 && sub.equals("set") && second.equals("clan")))
            for (Clan c : ClanManager.all()) names.add(c.id);
        if (args.length == 3 && sub.equals("zona") && second.equals("remover"))
            for (ExtraConfig.Zone z : ExtraConfig.DATA.zonas) names.add(z.nome);
        return func_71531_a(args, names);
    }
}
