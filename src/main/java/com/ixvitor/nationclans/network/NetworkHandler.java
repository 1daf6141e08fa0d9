/*
 * Opens the mod's channel, sends single messages to one player and builds the clan-sync JSON. init
 * must run before anything else, because every send goes through CHANNEL. The GUI openers first
 * push fresh data (syncClanTo or PremiumService.sync) and then the open message. The top lists
 * come from sorting every saved player record with ModeComparator and filtering by score.
 */
package com.ixvitor.nationclans.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvitor.nationclans.Refs;
import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.common.ClanConfig;
import com.ixvitor.nationclans.premium.PremiumService;
import com.ixvitor.nationclans.util.TextUtil;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;

/** Registro de mensagens + abertura da GUI + construção de dados. */
public final class NetworkHandler {
    private NetworkHandler() {
    }

    /**
     * The mod's channel, opened by init; every message of the mod goes through it.
     */
    public static SimpleNetworkWrapper CHANNEL;

    public static void init() {
        CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel(Refs.MODID);
        // Each message's id is its position in this list, so inserting or reordering a line shifts
        // the ids of every message after it.
        int id = 0;
        // CLIENT entries are handled on the client and carry server-to-client messages; the SERVER
        // entries further down carry client-to-server messages.
        CHANNEL.registerMessage(MsgSyncClans.Handler.class, MsgSyncClans.class, id++, Side.CLIENT);
        CHANNEL.registerMessage(MsgOpenGui.Handler.class, MsgOpenGui.class, id++, Side.CLIENT);
        CHANNEL.registerMessage(MsgActionBar.Handler.class, MsgActionBar.class, id++, Side.CLIENT);
        CHANNEL.registerMessage(MsgFormState.Handler.class, MsgFormState.class, id++, Side.CLIENT);
        CHANNEL.registerMessage(MsgPremiumState.Handler.class, MsgPremiumState.class, id++, Side.CLIENT);
        CHANNEL.registerMessage(MsgOpenPremiumMenu.Handler.class, MsgOpenPremiumMenu.class, id++, Side.CLIENT);
        CHANNEL.registerMessage(MsgClanExtras.Handler.class, MsgClanExtras.class, id++, Side.CLIENT);
        CHANNEL.registerMessage(MsgClanHud.Handler.class, MsgClanHud.class, id++, Side.CLIENT);
        CHANNEL.registerMessage(MsgClanTitle.Handler.class, MsgClanTitle.class, id++, Side.CLIENT);
        CHANNEL.registerMessage(MsgChoose.Handler.class, MsgChoose.class, id++, Side.SERVER);
        CHANNEL.registerMessage(MsgSetKey.Handler.class, MsgSetKey.class, id++, Side.SERVER);
        CHANNEL.registerMessage(MsgUseAbility.Handler.class, MsgUseAbility.class, id++, Side.SERVER);
        CHANNEL.registerMessage(MsgTransform.Handler.class, MsgTransform.class, id++, Side.SERVER);
        CHANNEL.registerMessage(MsgClanAction.Handler.class, MsgClanAction.class, id++, Side.SERVER);
        CHANNEL.registerMessage(MsgRunCommand.Handler.class, MsgRunCommand.class, id++, Side.SERVER);
    }

    /**
     * Shows text (& colour codes) on the player's action bar for 3 s.
     */
    public static void actionBar(EntityPlayerMP p, String text) {
        // The colour codes are converted here on the server, so the client receives text that is
        // ready to show.
        CHANNEL.sendTo(new MsgActionBar(TextUtil.color(text), 3), p);
    }

    /**
     * The JSON that ClientClanCache.updateFromJson reads: clans with their forms, the player's
     * counters and keys, thresholds, member counts and the four top lists.
     */
    public static void syncClanTo(EntityPlayerMP p) {
        JsonObject o = new JsonObject();
        JsonArray clans = new JsonArray();
        // Clans go out in ClanManager.ordered() order, and each clan's own JSON gets its id added
        // as an "id" property.
        for (Clan c : ClanManager.ordered()) {
            JsonObject j = c.toJson();
            j.addProperty("id", c.id);
            clans.add(j);
        }
        o.add("clans", clans);
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        JsonObject me = d.toJson();
        // Per-difficulty raid counts and best times are added as flat keys on the player object,
        // such as raids_easy and best_hard.
        me.addProperty("raids_easy", d.raids("easy"));
        me.addProperty("raids_medium", d.raids("medium"));
        me.addProperty("raids_hard", d.raids("hard"));
        me.addProperty("best_easy", d.bestSeconds("easy"));
        me.addProperty("best_medium", d.bestSeconds("medium"));
        me.addProperty("best_hard", d.bestSeconds("hard"));
        o.add("player", me);
        JsonObject thresholds = new JsonObject();
        // Thresholds are read from ClanConfig at send time, so a config change shows up on the
        // client's next sync.
        thresholds.addProperty("t2_npc", ClanConfig.t2Npc);
        thresholds.addProperty("t2_boss", ClanConfig.t2Boss);
        thresholds.addProperty("t2_raids", ClanConfig.t2Raids);
        thresholds.addProperty("t3_npc", ClanConfig.t3Npc);
        thresholds.addProperty("t3_boss", ClanConfig.t3Boss);
        thresholds.addProperty("t3_raids", ClanConfig.t3Raids);
        thresholds.addProperty("t2_easy_seconds", ClanConfig.t2EasyMaxSeconds);
        thresholds.addProperty("t2_medium_seconds", ClanConfig.t2MediumMaxSeconds);
        thresholds.addProperty("t3_hard_seconds", ClanConfig.t3HardMaxSeconds);
        o.add("thresholds", thresholds);
        o.addProperty("allow_change", ClanConfig.allowChange);
        JsonObject counts = new JsonObject();
        // One property per clan id, holding the member count from PlayerDataStore.countByClan.
        for (Map.Entry<String, Integer> e : PlayerDataStore.countByClan().entrySet()) counts.addProperty(e.getKey(), e.getValue());
        o.add("counts", counts);
        JsonObject top = new JsonObject();
        // Each of the four lists runs its own full sort over the saved data.
        for (String mode : new String[] { "npc", "boss", "raids", "power" }) top.add(mode, top(mode));
        o.add("top", top);
        // The whole object travels as a single JSON string.
        CHANNEL.sendTo(new MsgSyncClans(o.toString()), p);
    }

    /** The ten best players with a clan for one mode (npc, boss, raids or power). */
    private static JsonArray top(String mode) {
        List<PlayerClanData> all = PlayerDataStore.allSaved();
        // Collections.sort reorders the list that allSaved returned, in place.
        Collections.sort(all, new ModeComparator(mode));
        JsonArray out = new JsonArray();
        for (PlayerClanData d : all) {
            // Players without a clan or with a score of 0 or less are skipped, so a list can hold
            // fewer than ten entries.
            if (!d.hasClan() || score(d, mode) <= 0) continue;
            JsonObject e = new JsonObject();
            e.addProperty("name", d.lastName);
            e.addProperty("clan", d.clanId);
            e.addProperty("score", score(d, mode));
            out.add(e);
            if (out.size() >= 10) break;
        }
        return out;
    }

    /**
     * Power weighs tier, bosses, raids and NPCs together; unknown modes score 0.
     */
    static int score(PlayerClanData d, String mode) {
        if ("npc".equals(mode)) return d.npcKills;
        if ("boss".equals(mode)) return d.bossKills;
        if ("raids".equals(mode)) return d.raidsCompleted;
        // Tier dominates the power score: tier 2, 3 bosses, 4 raids and 50 NPCs give 2000 + 60 +
        // 60 + 50 = 2170.
        if ("power".equals(mode)) return d.tier * 1000 + d.bossKills * 20 + d.raidsCompleted * 15 + d.npcKills;
        return 0;
    }

    public static void openPremiumGuiFor(EntityPlayerMP p) {
        // Premium state is synced before the menu message, so the client has it when the menu
        // opens.
        PremiumService.sync(p);
        CHANNEL.sendTo(new MsgOpenPremiumMenu(), p);
    }

    public static void openGuiFor(EntityPlayerMP p) {
        // The regular and admin GUIs send the same sync; only the MsgOpenGui flag differs (false
        // here, true in openAdminGuiFor).
        syncClanTo(p);
        CHANNEL.sendTo(new MsgOpenGui(false), p);
    }

    public static void openAdminGuiFor(EntityPlayerMP p) {
        syncClanTo(p);
        CHANNEL.sendTo(new MsgOpenGui(true), p);
    }
}
