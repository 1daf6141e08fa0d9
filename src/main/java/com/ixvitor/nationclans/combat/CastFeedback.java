package com.ixvitor.nationclans.combat;

import com.ixvitor.nationclans.abilities.AbilityEngine;
import com.ixvitor.nationclans.abilities.Cooldowns;
import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanForm;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.extra.ClanExtras;
import com.ixvitor.nationclans.extra.ExtraConfig;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.premium.PremiumService;
import com.ixvitor.nationclans.uchiha.ClanFormation;
import com.ixvitor.nationclans.uchiha.ClanTestService;
import com.ixvitor.nationclans.uchiha.GoukakyuuService;
import com.ixvitor.nationclans.uchiha.SusanooProgression;
import com.ixvitor.nationclans.util.TextUtil;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * The server side of the cast protocol. A request (id, key) arrives on the network thread and is
 * handed to the server thread, a few per player at a time; there a malformed, stale or replayed id
 * is dropped, id 0 asks for the server's clock and cooldowns, and any other runs the ability of that key: a clan
 * form's ability, a clan technique of the extras config, a premium skill (PREMIUM_1 to 3) or the
 * Susanoo's next stage (SusanooProgression.ADVANCE_KEY). The answer goes back as a MsgCastResult:
 * ACCEPTED with the cooldown, or REJECTED with the reason.
 */
public final class CastFeedback {
    public static SimpleNetworkWrapper CHANNEL;
    /**
     * By player: QUEUED counts the requests handed to the server thread and not yet run (at most 4),
     * LAST holds the highest request id run, so an older or repeated id is dropped.
     */
    private static Map<UUID, AtomicInteger> QUEUED;
    private static Map<UUID, Integer> LAST;
    /** The request running now, which capture and accept answer. */
    private static ThreadLocal<Context> CURRENT;

    static {
        QUEUED = new ConcurrentHashMap<UUID, AtomicInteger>();
        LAST = new ConcurrentHashMap<UUID, Integer>();
        CURRENT = new ThreadLocal<Context>();
    }

    private CastFeedback() {}

    public static void init() {
        CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel("nc_cast");
        CHANNEL.registerMessage(MsgCastRequest.Handler.class, MsgCastRequest.class, 0, Side.SERVER);
        CHANNEL.registerMessage(MsgCastResult.Handler.class, MsgCastResult.class, 1, Side.CLIENT);
        FMLCommonHandler.instance().bus().register(new CastFeedback());
    }

    /** Called on the network thread it queues the request; on the server thread it runs it. */
    public static void enqueue(EntityPlayerMP player, int id, String key) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        UUID uuid = player.func_110124_au();
        if (!server.func_152345_ab()) {
            QUEUED.putIfAbsent(uuid, new AtomicInteger());
            AtomicInteger pending = QUEUED.get(uuid);
            if (pending.incrementAndGet() > 4) pending.decrementAndGet();
            else server.func_152344_a(new CastFeedbackTask(player, id, key, pending));
            return;
        }
        if (!validRequest(id, key)) return;
        if (id == 0) {
            sync(player);
            Cooldowns.restore(uuid, Cooldowns.snapshot(uuid));
            return;
        }
        if (!fresh(uuid, id)) return;
        CURRENT.set(new Context(player, id));
        try {
            execute(player, CastLedger.key(key), family(player));
        } finally {
            CURRENT.remove();
        }
    }

    /** A non-negative id and a key of at most 32 characters, not blank unless the id is 0. */
    static boolean validRequest(int id, String key) {
        return id >= 0 && key != null && key.length() <= 32 && (id == 0 || !key.trim().isEmpty());
    }

    /** Ids only grow: one not above the player's last is stale or replayed. */
    static boolean fresh(UUID player, int id) {
        Integer last = LAST.get(player);
        if (last != null && id <= last) return false;
        LAST.put(player, id);
        return true;
    }

    /** A use without a request id (MsgUseAbility): refusals go to the player directly (premium ones in chat, the others on the action bar). */
    public static void legacy(EntityPlayerMP player, String spell) {
        execute(player, CastLedger.key(spell), family(player));
    }

    private static void execute(EntityPlayerMP player, String spell, int family) {
        PlayerClanData d = PlayerDataStore.get(player.func_110124_au());
        // a running clan test (ClanTestService) stands in for the player's clan and tier
        String clanId = ClanTestService.clan(player.func_110124_au(), d.hasClan() ? d.clanId : null);
        int tier = ClanTestService.tier(player.func_110124_au(), d.tier);
        Clan clan = clanId == null ? null : ClanManager.get(clanId);
        ClanForm form = null;
        ExtraConfig.AbilityDef technique = null;
        if (clan != null) {
            for (ClanForm f : clan.forms) if (f.abilityKey.equalsIgnoreCase(spell)) form = f;
            java.util.List<ExtraConfig.AbilityDef> defs = ExtraConfig.DATA.habilidades.get(clan.id);
            if (defs != null) for (ExtraConfig.AbilityDef a : defs) if (a.chave.equals(spell)) technique = a;
        }
        String refusal = null;
        if (ClanExtras.abilitiesBlocked(player)) capture(player, "&cHabilidades bloqueadas nesta area.");
        else if (spell.matches("PREMIUM_[1-3]")) PremiumService.useSelected(player, spell.charAt(8) - '1');
        else if (SusanooProgression.ADVANCE_KEY.equals(spell)) {
            if (SusanooProgression.advance(player)) accept(player, spell, "", 0, 0, 0, 0);
            else refusal = "&5Nenhum Susanoo ativo.";
        }
        else if (clan == null) refusal = "&cVoce nao tem cla.";
        else if (form != null) AbilityEngine.useActive(player, form);
        else if (technique == null) refusal = "&cHabilidade desconhecida: " + spell + ".";
        else if (tier < technique.tier) refusal = "&c" + technique.nome + " &cexige o tier " + technique.tier + ".";
        else if ("GOUKAKYUU".equals(technique.chave)) GoukakyuuService.begin(player, technique);
        else refusal = "&c" + technique.nome + " &cainda nao tem efeito.";
        if (refusal != null && !capture(player, refusal)) NetworkHandler.actionBar(player, refusal);
        Context c = CURRENT.get();
        if (c == null || c.player != player) return;
        if (c.accepted != null) send(player, c.accepted);
        else if (c.reason != null)
            send(player, new MsgCastResult(c.id, MsgCastResult.REJECTED, spell, "", TextUtil.color(c.reason), family,
                    System.currentTimeMillis(), Cooldowns.leftMillis(player.func_110124_au(), spell), 0));
    }

    /** The skill title's family: the player's clan by its place in the config (1, 2, 3...), 0 without one. */
    public static int family(EntityPlayerMP player) {
        PlayerClanData d = PlayerDataStore.get(player.func_110124_au());
        String clan = ClanTestService.clan(player.func_110124_au(), d.hasClan() ? d.clanId : null);
        return clan != null ? ClanManager.ordered().indexOf(ClanManager.get(clan)) + 1 : 0;
    }

    /**
     * While a request of this player runs on this thread, keeps the text as its refusal (shown on
     * the client's action bar) and returns true; otherwise false, and the caller tells the player.
     */
    public static boolean capture(EntityPlayerMP player, String reason) {
        Context c = CURRENT.get();
        if (c == null || c.player != player) return false;
        c.reason = reason;
        return true;
    }

    /**
     * The ability of key was cast: its title (name) and cooldown, in ms, go back as the answer
     * of the running request, or on their own with the id sync when no request runs.
     */
    public static void accept(EntityPlayerMP player, String key, String name, int sync, long left, long total, long global) {
        Context c = CURRENT.get();
        boolean running = c != null && c.player == player;
        MsgCastResult m = new MsgCastResult(running ? c.id : sync, MsgCastResult.ACCEPTED, key, name, "",
                family(player), System.currentTimeMillis(), left, total);
        m.global = Math.max(0L, global);
        if (running) c.accepted = m;
        else send(player, m);
    }

    /** A cooldown set outside any request, for the client's slot. */
    public static void cooldown(UUID player, String key, long left, long total) {
        EntityPlayerMP p = online(player);
        if (p != null) send(p, new MsgCastResult(0, MsgCastResult.COOLDOWN, key, "", "", family(p), System.currentTimeMillis(), left, total));
    }

    /** Every cooldown of the client's slots ends. */
    public static void clear(UUID player) {
        EntityPlayerMP p = online(player);
        if (p != null) send(p, new MsgCastResult(0, MsgCastResult.CLEAR, "", "", "", 0, System.currentTimeMillis(), 0, 0));
    }

    private static void sync(EntityPlayerMP player) {
        send(player, new MsgCastResult(0, MsgCastResult.SYNC, "", "", "", 0, System.currentTimeMillis(), 0, 0));
    }

    private static EntityPlayerMP online(UUID id) {
        for (EntityPlayerMP p : ClanManager.onlinePlayers()) if (p.func_110124_au().equals(id)) return p;
        return null;
    }

    private static void send(EntityPlayerMP player, MsgCastResult message) {
        CHANNEL.sendTo(message, player);
    }

    @SubscribeEvent
    public void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID id = event.player.func_110124_au();
        QUEUED.remove(id);
        LAST.remove(id);
        ClanFormation.forget(id);
        GoukakyuuService.forget(id);
    }

    public static void shutdown() {
        QUEUED.clear();
        LAST.clear();
    }

    /**
     * Holds one request's player and id, plus reason and accepted slots.
     */
    private static final class Context {
        EntityPlayerMP player;
        int id;
        String reason;
        MsgCastResult accepted;

        Context(EntityPlayerMP player, int id) {
            this.player = player;
            this.id = id;
        }
    }
}
