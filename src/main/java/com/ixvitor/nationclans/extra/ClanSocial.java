package com.ixvitor.nationclans.extra;

import com.ixvitor.nationclans.network.MsgClanTitle;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.util.TextUtil;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

/** Titulos na tela, sufixos e vitorias de cla. */
public final class ClanSocial {
    private ClanSocial() {}

    public static void title(EntityPlayerMP p, String title, String subtitle, int ms) {
        if (NetworkHandler.CHANNEL == null) return;
        NetworkHandler.CHANNEL.sendTo(new MsgClanTitle(TextUtil.color(title), TextUtil.color(subtitle), ms), p);
    }

    /**
     * Gives guerra.sufixo_vitoria to the winners for sufixo_horas hours through the sufixo_aplicar
     * console commands, after taking it from the previous holders with sufixo_remover.
     */
    public static void warSuffix(List<EntityPlayerMP> winners) {
        ExtraConfig.War cfg = ExtraConfig.DATA.guerra;
        ExtraState.Data s = ExtraState.DATA;
        if (cfg.sufixo_vitoria.isEmpty() || cfg.sufixo_horas <= 0) return;
        for (String old : s.warSuffixHolders) run(cfg.sufixo_remover, old, cfg.sufixo_vitoria);
        s.warSuffixHolders.clear();
        for (EntityPlayerMP p : winners) {
            run(cfg.sufixo_aplicar, p.func_70005_c_(), cfg.sufixo_vitoria);
            s.warSuffixHolders.add(p.func_70005_c_());
        }
        s.warSuffixUntil = System.currentTimeMillis() + cfg.sufixo_horas * 3600000L;
        ExtraState.save();
        ClanLog.log("-", "SUFIXO_GUERRA", s.warSuffixHolders.toString());
    }

    static void run(List<String> commands, String player, String suffix) {
        for (String c : commands) ClanExtras.console(c.replace("%player%", player).replace("%sufixo%", suffix));
    }

    /**
     * Credits ranking_clas.pontos_guerra_vitoria to each winner's points of the current week for
     * the winning clan. The war itself is recorded in ExtraState's warHistory by ClanWar.finish.
     */
    public static void clanWon(String clan, List<EntityPlayerMP> winners) {
        ExtraConfig.ClanRanking r = ExtraConfig.DATA.ranking_clas;
        if (!r.ativo || r.pontos_guerra_vitoria <= 0) return;
        long now = System.currentTimeMillis();
        ClanExtras.turnWeek(now);
        for (EntityPlayerMP p : winners) ClanExtras.rank(ClanExtras.extra(p), clan, r.pontos_guerra_vitoria, now);
        ExtraData.markDirty();
        ClanLog.log("-", "RANKING", clan + " +" + r.pontos_guerra_vitoria + " por vencedor (" + winners.size() + ")");
    }
}
