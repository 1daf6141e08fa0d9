package com.ixvitor.nationclans.extra;

import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.network.MsgClanHud;
import com.ixvitor.nationclans.network.NetworkHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

/** HUD lateral do cla, enviado aos jogadores. */
public final class ClanHud {
    private ClanHud() {}

    /** Sends MsgClanHud to each online player with the HUD on (hud.ativo and Player.hud); called once a second. */
    static void tick() {
        if (!ExtraConfig.DATA.hud.ativo) return;
        for (EntityPlayerMP p : ClanManager.onlinePlayers()) {
            if (ClanExtras.extra(p).hud) NetworkHandler.CHANNEL.sendTo(new MsgClanHud(ExtraConfig.GSON.toJson(data(p))), p);
        }
    }

    /** The player's clan id and tier, the war's HUD line, board, time and score, and the extras' lines. */
    static Data data(EntityPlayerMP p) {
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        Data hud = new Data();
        hud.clan = d.hasClan() ? d.clanId : "";
        hud.tier = d.tier;
        hud.war = ClanWar.hudLine(p);
        hud.board = ClanWar.board();
        hud.fightLeft = ClanWar.fightLeft();
        hud.score = ClanWar.hudScore();
        hud.lines = ClanExtras.hudLines(p);
        return hud;
    }

    /** Conteudo de um envio do HUD. */
    public static final class Data {
        public String clan = "", war = "", score = "";
        public int tier;
        public long fightLeft;
        public List<String> board = new ArrayList<String>(), lines = new ArrayList<String>();
    }
}
