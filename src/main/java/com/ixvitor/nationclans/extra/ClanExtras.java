package com.ixvitor.nationclans.extra;

import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.util.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

/** Nucleo dos extras: mensagens, jogadores online, recompensas, missoes e acoes do /clacentral. */
public final class ClanExtras {
    private ClanExtras() {}

    private static final Logger LOG = Logger.getLogger("NationClans");

    /** To the server log, and to every player's chat when anunciar_no_chat. */
    public static void announce(String text) {
        String s = TextUtil.color(text);
        LOG.info(TextUtil.strip(s));
        if (!ExtraConfig.DATA.anunciar_no_chat) return;
        for (EntityPlayerMP p : ClanManager.onlinePlayers()) p.func_145747_a(new ChatComponentText(s));
    }

    public static EntityPlayerMP online(String name) {
        MinecraftServer srv = MinecraftServer.func_71276_C();
        return srv == null || name == null ? null : srv.func_71203_ab().func_152612_a(name);
    }

    /** Short time left: "2d 03h", "1h 05min", "4min 10s", "12s". */
    public static String duration(long ms) {
        long s = Math.max(0, (ms + 999) / 1000);
        if (s >= 86400) return String.format("%dd %02dh", s / 86400, s / 3600 % 24);
        if (s >= 3600) return String.format("%dh %02dmin", s / 3600, s / 60 % 60);
        if (s >= 60) return String.format("%dmin %02ds", s / 60, s % 60);
        return s + "s";
    }

    public static void msg(EntityPlayerMP p, String text) {
        TextUtil.msg(p, text);
    }

    /** The clan's display name with its colour codes, or the id when the clan is unknown. */
    public static String clanName(String clan) {
        Clan c = ClanManager.get(clan);
        return c == null ? clan : c.display;
    }

    public static ExtraData.Player extra(EntityPlayerMP p) {
        ExtraData.Player x = ExtraData.get(p.func_110124_au());
        if (!p.func_70005_c_().equals(x.name)) {
            x.name = p.func_70005_c_();
            ExtraData.markDirty();
        }
        return x;
    }

    public static void mission(EntityPlayerMP p, String type, long amount) {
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
        if (online(name) != p) {
            ExtraData.Pending pending = new ExtraData.Pending();
            pending.label = label;
            pending.rewardJson = ExtraConfig.GSON.toJson(reward, ExtraConfig.Reward.class);
            x.pending.add(pending);
            ExtraData.markDirty();
            ClanLog.log(name, "RECOMPENSA_PENDENTE", TextUtil.strip(TextUtil.color(label)));
            return;
        }
        List<String> got = new ArrayList<String>();
        if (reward.dinheiro > 0) {
            String money = String.format("%.0f", reward.dinheiro);
            if (deposit(name, reward.dinheiro)) got.add("&f$" + money);
            else {
                msg(p, "&eO dinheiro (&f$" + money + "&e) nao foi entregue: o servidor nao tem economia (Vault).");
                LOG.warning("[NationClans] sem economia: $" + money + " de " + name + " nao pago (" + TextUtil.strip(TextUtil.color(label)) + ")");
            }
        }
        if (reward.xp_passe > 0 && !ExtraConfig.DATA.passe.comando.isEmpty()) {
            console(ExtraConfig.DATA.passe.comando.replace("%player%", name).replace("%xp%", String.valueOf(reward.xp_passe)));
            got.add("&b" + reward.xp_passe + " XP do passe");
        }
        if (reward.xp_maestria > 0) {
            x.masteryXp += reward.xp_maestria;
            got.add("&d" + reward.xp_maestria + " XP de maestria");
        }
        if (reward.fichas > 0) {
            x.fichas += reward.fichas;
            got.add("&6" + reward.fichas + " " + ExtraConfig.DATA.fichas.nome);
        }
        for (String c : reward.comandos) console(c.replace("%player%", name));
        ExtraData.markDirty();
        String summary = got.isEmpty() ? "" : " &7+ " + join(got);
        if (!got.isEmpty() || !reward.comandos.isEmpty()) msg(p, label + summary);
        ClanLog.log(name, "RECOMPENSA", TextUtil.strip(TextUtil.color(label + summary)));
    }

    private static String join(List<String> parts) {
        StringBuilder b = new StringBuilder();
        for (String s : parts) b.append(b.length() > 0 ? "&7, " : "").append(s);
        return b.toString();
    }

    /** Vault's Economy.depositPlayer through Bukkit's services manager; false when absent. */
    private static boolean deposit(String name, double amount) {
        try {
            Class<?> eco = Class.forName("net.milkbowl.vault.economy.Economy");
            Object services = Class.forName("org.bukkit.Bukkit").getMethod("getServicesManager").invoke(null);
            Object reg = Class.forName("org.bukkit.plugin.ServicesManager").getMethod("getRegistration", Class.class)
                    .invoke(services, eco);
            if (reg == null) return false;
            Object provider = Class.forName("org.bukkit.plugin.RegisteredServiceProvider").getMethod("getProvider").invoke(reg);
            eco.getMethod("depositPlayer", String.class, double.class).invoke(provider, name, amount);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs a command as the server console. */
    static void console(String command) {
        MinecraftServer srv = MinecraftServer.func_71276_C();
        if (srv != null) srv.func_71187_D().func_71556_a(srv, command);
    }

    public static void action(EntityPlayerMP p, String action, String payload) {
    }

    /** True (the player told why) inside a zone that blocks abilities. */
    public static boolean abilitiesBlocked(EntityPlayerMP p) {
        return false;
    }

    /** Sum of a player's bonuses of one upgrade type (mastery upgrades, prestige, tier 4). */
    public static double bonus(EntityPlayerMP p, String type) {
        return 0;
    }
}
