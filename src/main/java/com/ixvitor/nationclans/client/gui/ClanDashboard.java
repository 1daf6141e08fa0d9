/*
 * Builds the rows of the player summary on the clan screen from the static counters in
 * ClientClanCache. They are read again on every rows() call, so each call shows the latest values
 * held there.
 */
package com.ixvitor.nationclans.client.gui;

import com.ixvitor.nationclans.client.ClientClanCache;

import java.util.ArrayList;
import java.util.List;

/** Painel de resumo do jogador na tela de clas. */
final class ClanDashboard {
    /** The player's counters as {label, value} rows, from the last sync. */
    List<String[]> rows() {
        List<String[]> out = new ArrayList<String[]>();
        out.add(new String[] { "NPCs derrotados", String.valueOf(ClientClanCache.npcKills) });
        out.add(new String[] { "Chefes derrotados", String.valueOf(ClientClanCache.bossKills) });
        out.add(new String[] { "Raids", ClientClanCache.raidsCompleted + " \u00a77(F " + ClientClanCache.raidsEasy + " / M "
                + ClientClanCache.raidsMedium + " / D " + ClientClanCache.raidsHard + ")" });
        out.add(new String[] { "Habilidades usadas", String.valueOf(ClientClanCache.abilitiesUsed) });
        out.add(new String[] { "Passivas ativadas", String.valueOf(ClientClanCache.passiveTriggers) });
        out.add(new String[] { "Evolucoes", String.valueOf(ClientClanCache.evolutions) });
        return out;
    }
}
