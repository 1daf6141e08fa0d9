/*
 * Runs the staff-only /clan command. Execution first checks isStaff, then picks a subcommand from
 * the first argument (lowercased, and "help" when there is none) and passes the raw argument array
 * to a private handler. Handlers find an online target with findPlayer and edit that player's
 * PlayerClanData from PlayerDataStore. They then save it and push the new state with
 * NetworkHandler.syncClanTo. tune and reload change the shared ClanConfig values and resync every
 * online player. Lookup helpers report their own errors to the sender and return null, so callers
 * just return on null. Tab completion follows the same subcommands and argument positions.
 */
package com.ixvitor.nationclans.command;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.Refs;
import com.ixvitor.nationclans.abilities.AbilityEngine;
import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.common.ClanConfig;
import com.ixvitor.nationclans.extra.ClanExtras;
import com.ixvitor.nationclans.extra.ExtraData;
import com.ixvitor.nationclans.integration.LuckPermsBridge;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.util.TextUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class CommandClan extends CommandBase {
    public CommandClan() {
    }

    @Override
    public String func_71517_b() {
        return "clan";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/clan <help|list|req|set|setform|clear|test|reward|tune|reload>";
    }

    @Override
    public int func_82362_a() {
        // Permission level that isStaff passes, together with the command name, to the sender's
        // own permission check.
        return 2;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        // Returning true lets any sender reach execution, where isStaff does the real check and
        // can point non-staff players to /clans instead of rejecting them before execution.
        return true;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        if (!isStaff(sender)) {
            TextUtil.msg(sender, "&cApenas a staff pode usar /clan. Use /clans para escolher seu cla.");
            return;
        }
        String sub = args.length == 0 ? "help" : args[0].toLowerCase(Locale.ROOT);
        // An unknown word such as "foo" falls through to the final help branch.
        if ("list".equals(sub)) list(sender);
        else if ("req".equals(sub)) req(sender, args);
        else if ("set".equals(sub)) set(sender, args);
        else if ("setform".equals(sub)) setform(sender, args);
        else if ("clear".equals(sub)) clear(sender, args);
        else if ("test".equals(sub)) test(sender, args);
        else if ("reward".equals(sub)) reward(sender, args);
        else if ("tune".equals(sub)) tune(sender, args);
        else if ("reload".equals(sub)) reload(sender);
        else help(sender);
    }

    private void help(ICommandSender sender) {
        TextUtil.msg(sender, "&eComandos da staff:");
        TextUtil.raw(sender, "&6/clan list &7- clas e quantidade de membros");
        TextUtil.raw(sender, "&6/clan req [jogador] &7- requisitos do tier 2 e 3");
        TextUtil.raw(sender, "&6/clan set <jogador> <cla> &7- coloca o jogador num cla");
        TextUtil.raw(sender, "&6/clan setform <jogador> <tier> &7- define o tier (1-3)");
        TextUtil.raw(sender, "&6/clan clear <jogador> &7- tira o jogador do cla");
        TextUtil.raw(sender, "&6/clan test <jogador> <dificuldade> <quantidade> [segundos] &7- raids de teste");
        TextUtil.raw(sender, "&6/clan reward <jogador> &7- buff de recompensa");
        TextUtil.raw(sender, "&6/clan tune <chave> <valor> &7- ajusta o clans.json");
        TextUtil.raw(sender, "&6/clan reload &7- recarrega o clans.json");
    }

    private void req(ICommandSender sender, String[] args) {
        // With no name argument, a player sender checks their own requirements, while a console
        // sender gets null.
        EntityPlayerMP p = args.length > 1 ? findPlayer(sender, args[1])
                : sender instanceof EntityPlayerMP ? (EntityPlayerMP) sender : null;
        // A null after a given name means findPlayer has already told the sender, so only the
        // usage case needs a message here.
        if (p == null) {
            if (args.length < 2) TextUtil.msg(sender, "&cUso: /clan req <jogador>");
            return;
        }
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        TextUtil.msg(sender, "&eRequisitos de &f" + p.func_70005_c_() + " &7(cla " + (d.hasClan() ? d.clanId : "nenhum")
                + ", tier " + d.tier + ")");
        // Tier 2 counts easy and medium raids together against one target. Each part is green when
        // met and red otherwise, as built by count and best.
        TextUtil.raw(sender, "&6Tier 2: " + count("NPCs", d.npcKills, ClanConfig.t2Npc) + count("Chefes", d.bossKills, ClanConfig.t2Boss)
                + count("Raids facil+media", d.raids("easy") + d.raids("medium"), ClanConfig.t2Raids)
                + best("facil", d.bestSeconds("easy"), ClanConfig.t2EasyMaxSeconds)
                + best("media", d.bestSeconds("medium"), ClanConfig.t2MediumMaxSeconds));
        TextUtil.raw(sender, "&6Tier 3: " + count("NPCs", d.npcKills, ClanConfig.t3Npc) + count("Chefes", d.bossKills, ClanConfig.t3Boss)
                + count("Raids dificeis", d.raids("hard"), ClanConfig.t3Raids)
                + best("dificil", d.bestSeconds("hard"), ClanConfig.t3HardMaxSeconds));
    }

    /**
     * Green (&a) when value reaches needed and red (&c) otherwise, with a trailing space so parts
     * can be joined. For example, 150 kills against 200 gives "&cNPCs 150/200 ".
     */
    private static String count(String label, int value, int needed) {
        return (value >= needed ? "&a" : "&c") + label + " " + value + "/" + needed + " ";
    }

    /** A best raid time against its limit (0 = no limit), as in AbilityEngine's evolution. */
    private String best(String label, int seconds, int limit) {
        // A limit of zero or less always passes. Otherwise a best time must exist (above zero) and
        // be within the limit. Example: limit 600 and best 450 is green and reads "7m 30s/10m
        // 00s", while no recorded time (0) shows "-" and is red.
        boolean ok = limit <= 0 || (seconds > 0 && seconds <= limit);
        return (ok ? "&a" : "&c") + "Melhor " + label + " " + formatTime(seconds * 20) + (limit > 0 ? "/" + formatTime(limit * 20) : "") + " ";
    }

    private void tune(ICommandSender sender, String[] args) {
        // With fewer than three arguments the reply lists every valid key.
        if (args.length < 3) {
            TextUtil.msg(sender, "&cUso: /clan tune <chave> <valor>. Chaves: " + keys());
            return;
        }
        // Keys are matched against every public field of ClanConfig through ClanConfig.key, so any
        // public field there is tunable. The argument is lowercased because keys are always
        // lowercase.
        for (Field f : ClanConfig.class.getFields()) {
            if (!ClanConfig.key(f).equals(args[1].toLowerCase(Locale.ROOT))) continue;
            String v = args[2];
            try {
                // Booleans accept only "true" or "false" in any case. Anything else is turned into
                // a NumberFormatException so it shares the invalid-value reply instead of quietly
                // becoming false under Boolean.parseBoolean. Fields of any other type take the raw
                // text.
                if (f.getType() == boolean.class) {
                    if (!"true".equalsIgnoreCase(v) && !"false".equalsIgnoreCase(v)) throw new NumberFormatException();
                    f.setBoolean(null, Boolean.parseBoolean(v));
                } else if (f.getType() == int.class) f.setInt(null, Integer.parseInt(v));
                else if (f.getType() == double.class) f.setDouble(null, Double.parseDouble(v));
                else f.set(null, v);
            } catch (Exception ex) {
                // Parse and reflection errors both land here. The field keeps its old value and
                // nothing is saved.
                TextUtil.msg(sender, "&cValor invalido para " + ClanConfig.key(f) + ": " + v);
                return;
            }
            // The new value is written into the settings of clans.json, and then every online
            // player is resynced.
            ClanConfig.saveSettings();
            for (EntityPlayerMP p : ClanManager.onlinePlayers()) NetworkHandler.syncClanTo(p);
            TextUtil.msg(sender, "&a" + ClanConfig.key(f) + " = &f" + v + " &asalvo no clans.json.");
            return;
        }
        // Reached only when no field key matched.
        TextUtil.msg(sender, "&cChave desconhecida: " + args[1] + ". Chaves: " + keys());
    }

    /**
     * Built fresh on each call from ClanConfig's public fields, in the order reflection returns
     * them, which Java does not promise to be declaration order.
     */
    private static List<String> keys() {
        List<String> keys = new ArrayList<String>();
        for (Field f : ClanConfig.class.getFields()) keys.add(ClanConfig.key(f));
        return keys;
    }

    private void reward(ICommandSender sender, String[] args) {
        // Without a name the usage line is sent and p stays null, and an unknown name is reported
        // by findPlayer. Either way the method returns before granting anything.
        EntityPlayerMP p = args.length > 1 ? findPlayer(sender, args[1]) : null;
        if (args.length < 2) TextUtil.msg(sender, "&cUso: /clan reward <jogador>");
        if (p == null) return;
        AbilityEngine.grantRewardBuff(p, "staff");
        TextUtil.msg(sender, "&aBuff de recompensa dado a &f" + p.func_70005_c_() + " &apor &f" + ClanConfig.rewardBuffSeconds + "s&a.");
    }

    private void list(ICommandSender sender) {
        // Counts come from stored player data keyed by clan id, so a clan with no entry shows 0
        // members.
        Map<String, Integer> counts = PlayerDataStore.countByClan();
        TextUtil.msg(sender, "&eClas (" + ClanManager.all().size() + "):");
        for (Clan c : ClanManager.ordered()) {
            Integer n = counts.get(c.id);
            TextUtil.raw(sender, "&6" + c.id + " &7(" + c.display + "&7): &f" + (n == null ? 0 : n) + " membros");
        }
    }

    private void set(ICommandSender sender, String[] args) {
        if (args.length < 3) {
            TextUtil.msg(sender, "&cUso: /clan set <jogador> <cla>");
            return;
        }
        EntityPlayerMP p = findPlayer(sender, args[1]);
        // The clan is looked up only when the player was found, so at most one error is reported.
        Clan clan = p == null ? null : findClan(sender, args[2]);
        if (clan == null) return;
        // Like ClanManager.choose, but by the staff: allow_change does not apply.
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        d.lastName = p.func_70005_c_();
        // Picking the clan the player already has leaves tier and join time untouched. A real
        // change restarts the player at tier 1 with a new join time, then saves, syncs and
        // notifies the player.
        if (!clan.id.equals(d.clanId)) {
            d.clanId = clan.id;
            d.tier = 1;
            d.joinedAt = System.currentTimeMillis();
            PlayerDataStore.save(d);
            NetworkHandler.syncClanTo(p);
            NetworkHandler.actionBar(p, "&aA staff colocou voce no cla " + clan.plainName() + "&a.");
        }
        // The staff confirmation is sent in both cases.
        TextUtil.msg(sender, "&f" + p.func_70005_c_() + " &aagora e do cla " + clan.display + "&a.");
    }

    private void setform(ICommandSender sender, String[] args) {
        if (args.length < 3) {
            TextUtil.msg(sender, "&cUso: /clan setform <jogador> <tier>");
            return;
        }
        EntityPlayerMP p = findPlayer(sender, args[1]);
        if (p == null) return;
        Integer tier = number(sender, args[2]);
        if (tier == null) return;
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        // The range is checked before clan membership, so "/clan setform Bob 5" reports the range
        // even when Bob has no clan.
        if (tier < 1 || tier > 3) TextUtil.msg(sender, "&cO tier vai de 1 a 3.");
        else if (!d.hasClan()) TextUtil.msg(sender, "&c" + p.func_70005_c_() + " nao tem cla.");
        else {
            d.tier = tier;
            PlayerDataStore.save(d);
            // A tier set by the staff pays no evolution reward.
            ClanExtras.extra(p).seenTier = tier;
            // Only marks extra data as changed. EventHandlerCommon's server tick calls
            // ExtraData.flush afterwards.
            ExtraData.markDirty();
            NetworkHandler.syncClanTo(p);
            NetworkHandler.actionBar(p, "&aA staff definiu seu tier para " + tier + ".");
            TextUtil.msg(sender, "&f" + p.func_70005_c_() + " &aagora esta no tier &f" + tier + "&a.");
        }
    }

    private void clear(ICommandSender sender, String[] args) {
        EntityPlayerMP p = args.length > 1 ? findPlayer(sender, args[1]) : null;
        if (args.length < 2) TextUtil.msg(sender, "&cUso: /clan clear <jogador>");
        if (p == null) return;
        if (ClanManager.clear(p)) TextUtil.msg(sender, "&f" + p.func_70005_c_() + " &asaiu do cla.");
        else TextUtil.msg(sender, "&c" + p.func_70005_c_() + " nao tem cla.");
    }

    private void test(ICommandSender sender, String[] args) {
        if (args.length < 4) {
            TextUtil.msg(sender, "&cUso: /clan test <jogador> <easy|medium|hard> <quantidade> [segundos]");
            return;
        }
        EntityPlayerMP p = findPlayer(sender, args[1]);
        if (p == null) return;
        Integer count = number(sender, args[3]);
        // Seconds are parsed only when the count parsed, and a missing fifth argument means 0
        // seconds, which formatTime shows as "-". A bad count has already been reported by number,
        // so a null seconds covers it too.
        Integer seconds = count == null ? null : args.length > 4 ? number(sender, args[4]) : Integer.valueOf(0);
        if (seconds == null) return;
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        // The difficulty is passed as typed, and req reads only the keys easy, medium and hard.
        d.setTestRaid(args[2], count, seconds);
        PlayerDataStore.save(d);
        TextUtil.msg(sender, "&aRaids de teste de &f" + p.func_70005_c_() + "&a (" + args[2] + "): &f" + d.raids(args[2])
                + " &araids, melhor tempo &f" + formatTime(d.bestSeconds(args[2]) * 20) + "&a.");
        // Evolution is evaluated after the save, on the updated data, and the sync comes last.
        AbilityEngine.evaluateEvolution(p, d);
        NetworkHandler.syncClanTo(p);
    }

    /** A whole number argument, or null (the sender told) when it is not one. */
    private static Integer number(ICommandSender sender, String text) {
        try {
            // Integer.valueOf also accepts a leading sign, so "-3" passes here; range checks
            // belong to callers.
            return Integer.valueOf(text);
        } catch (NumberFormatException ex) {
            TextUtil.msg(sender, "&cNumero invalido: " + text);
            return null;
        }
    }

    /**
     * "4m 05s" for a time in ticks; "-" when there is none (zero or less).
     */
    private String formatTime(int elapsedTicks) {
        // Example: 4920 ticks is 246 seconds, shown as "4m 06s". Callers holding seconds multiply
        // by 20 first.
        int s = elapsedTicks / 20;
        return s <= 0 ? "-" : String.format("%dm %02ds", s / 60, s % 60);
    }

    private void reload(ICommandSender sender) {
        // Settings and clans are re-read from clans.json in the config directory. Settings missing
        // from the file keep their current values rather than going back to defaults.
        ClanConfig.load(new File(NationClans.configDir, "clans.json"));
        for (EntityPlayerMP p : ClanManager.onlinePlayers()) NetworkHandler.syncClanTo(p);
        TextUtil.msg(sender, "&aclans.json recarregado: &f" + ClanManager.all().size() + " &aclas.");
    }

    private boolean isStaff(ICommandSender sender) {
        // Any non-player sender, such as the server console, counts as staff. A player needs the
        // level from func_82362_a for this command or the admin node through LuckPermsBridge.
        return !(sender instanceof EntityPlayerMP) || sender.func_70003_b(func_82362_a(), func_71517_b())
                || LuckPermsBridge.has((EntityPlayerMP) sender, Refs.PERM_ADMIN);
    }

    private EntityPlayerMP findPlayer(ICommandSender sender, String name) {
        MinecraftServer srv = MinecraftServer.func_71276_C();
        // Only online players can be found, and with no running server the result is null too. The
        // sender is told in either case.
        EntityPlayerMP p = srv == null ? null : srv.func_71203_ab().func_152612_a(name);
        if (p == null) TextUtil.msg(sender, "&cJogador nao encontrado (online): " + name);
        return p;
    }

    private Clan findClan(ICommandSender sender, String name) {
        // On a miss the reply lists every clan id in ClanManager's order, separated by commas.
        Clan c = ClanManager.get(name);
        if (c == null) {
            StringBuilder ids = new StringBuilder();
            for (Clan k : ClanManager.ordered()) ids.append(ids.length() > 0 ? ", " : "").append(k.id);
            TextUtil.msg(sender, "&cCla desconhecido: " + name + ". Clas: " + ids);
        }
        return c;
    }

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // Non-staff senders get no suggestions.
        if (!isStaff(sender)) return null;
        if (args.length == 1) return func_71530_a(args, "help", "list", "req", "set", "setform", "clear", "test", "reward", "tune", "reload");
        String sub = args[0].toLowerCase(Locale.ROOT);
        // For tune, only the second argument completes, from the setting keys.
        if ("tune".equals(sub)) return args.length == 2 ? func_71531_a(args, keys()) : null;
        // The second argument of every player-taking subcommand (all but list, reload and help)
        // completes to online player names.
        if (args.length == 2 && !"list".equals(sub) && !"reload".equals(sub) && !"help".equals(sub)) {
            List<String> names = new ArrayList<String>();
            for (EntityPlayerMP p : ClanManager.onlinePlayers()) names.add(p.func_70005_c_());
            return func_71531_a(args, names);
        }
        // Third arguments complete to clan ids for set, tiers 1 to 3 for setform and difficulties
        // for test.
        if (args.length == 3 && "set".equals(sub)) {
            List<String> ids = new ArrayList<String>();
            for (Clan c : ClanManager.ordered()) ids.add(c.id);
            return func_71531_a(args, ids);
        }
        if (args.length == 3 && "setform".equals(sub)) return func_71530_a(args, "1", "2", "3");
        if (args.length == 3 && "test".equals(sub)) return func_71530_a(args, "easy", "medium", "hard");
        return null;
    }
}
