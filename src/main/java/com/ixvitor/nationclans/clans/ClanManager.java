/*
 * Keeps the loaded clans in a static registry and performs the server-side steps that assign or
 * reset a player's clan. choose and clear each load the player's PlayerClanData from
 * PlayerDataStore, change it, save it and then sync it to the client through NetworkHandler.
 */
package com.ixvitor.nationclans.clans;

import com.ixvitor.nationclans.common.ClanConfig;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.util.TextUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public final class ClanManager {
    private ClanManager() {}

    // Substituicao em bloco: setClans recebe um map ja montado e troca a
    // referencia volatile, para que leitores concorrentes (get/all/ordered)
    // vejam sempre uma versao consistente.
    private static volatile Map<String, Clan> clans = new LinkedHashMap<String, Clan>();

    /**
     * The given map itself becomes the registry, not a copy, so any later change the caller makes
     * to it reaches every reader.
     */
    public static void setClans(Map<String, Clan> newClans) { clans = newClans; }

    /**
     * Null gives null; other ids are lowercased, so only lowercase keys, like Clan.id, can match.
     */
    public static Clan get(String id) { return id == null ? null : clans.get(id.toLowerCase(Locale.ROOT)); }

    public static Collection<Clan> all() { return clans.values(); }

    public static List<Clan> ordered() { return new ArrayList<Clan>(clans.values()); }

    /** Escolhe um cla para o jogador. Retorna true se aplicou. */
    public static boolean choose(EntityPlayerMP player, Clan clan) {
        PlayerClanData d = PlayerDataStore.get(player.func_110124_au());
        d.lastName = player.func_70005_c_();
        // Re-picking the current clan, or a different one while ClanConfig.allowChange is false,
        // only sends a message and returns false; nothing is saved.
        if (d.hasClan()) {
            if (clan.id.equals(d.clanId)) {
                NetworkHandler.actionBar(player, "&eVoce ja pertence ao cla " + TextUtil.strip(clan.display) + "&e.");
                return false;
            }
            if (!ClanConfig.allowChange) {
                Clan atual = get(d.clanId);
                NetworkHandler.actionBar(player, "&cVoce ja escolheu o cla "
                        + (atual != null ? TextUtil.strip(atual.display) : d.clanId) + " &ce nao pode trocar.");
                return false;
            }
        }
        // The old id picks the message below: "" (a new player, or one after clear) gives the
        // welcome text, and any other id the change text.
        String antigo = d.clanId;
        d.clanId = clan.id;
        d.tier = 1;
        d.joinedAt = System.currentTimeMillis();
        PlayerDataStore.save(d);
        NetworkHandler.syncClanTo(player);
        if (antigo != null && !antigo.isEmpty())
            NetworkHandler.actionBar(player, "&aCla alterado para " + TextUtil.strip(clan.display) + "&a.");
        else
            NetworkHandler.actionBar(player, "&aBem-vindo ao cla " + TextUtil.strip(clan.display) + "&a.");
        return true;
    }

    /** Reseta o cla do jogador sem excluir historico. */
    public static boolean clear(EntityPlayerMP player) {
        PlayerClanData d = PlayerDataStore.get(player.func_110124_au());
        // Only clanId is emptied; tier, counters and cooldowns are kept until a later choose
        // resets tier to 1.
        if (!d.hasClan()) return false;
        d.clanId = "";
        PlayerDataStore.save(d);
        NetworkHandler.syncClanTo(player);
        return true;
    }

    public static List<EntityPlayerMP> onlinePlayers() {
        MinecraftServer srv = MinecraftServer.func_71276_C();
        return srv == null ? Collections.<EntityPlayerMP>emptyList()
                : new ArrayList<EntityPlayerMP>((Collection<EntityPlayerMP>) srv.func_71203_ab().field_72404_b);
    }
}
