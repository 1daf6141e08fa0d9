/*
 * Runs a staff preview of one clan and tier per player, keyed by UUID, for at most 60 s. start
 * snapshots the player's real cooldowns, clears them, stores a Session and puts the player into
 * that clan's form through ClanFormation.tick. tick ends the session on timeout or a dimension
 * change, and otherwise keeps the form up. stop restores the cooldowns, leaves the form and sends
 * the client a preview with tier 0.
 */
package com.ixvitor.nationclans.uchiha;

import com.ixvitor.nationclans.abilities.Cooldowns;
import com.ixvitor.nationclans.util.TextUtil;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The per-clan test command's timed preview of a clan and tier; AbilityEngine reads testing, clan
 * and tier while it runs. Clan codes: 1 uchiha, 2 hyuuga, 3 uzumaki, 0 any other.
 */
public final class ClanTestService {
    private static Map<UUID, Session> ACTIVE;
    static { ACTIVE = new ConcurrentHashMap<UUID, Session>(); }

    public ClanTestService() {}
    /**
     * name and code are inverses for the three clans: an unknown code gives "" and an unknown or
     * null name gives 0. code compares case-sensitively, so callers pass a lower-case name.
     */
    public static String name(int code) { return code == 1 ? "uchiha" : code == 2 ? "hyuuga" : code == 3 ? "uzumaki" : ""; }
    public static int code(String clan) { return "uchiha".equals(clan) ? 1 : "hyuuga".equals(clan) ? 2 : "uzumaki".equals(clan) ? 3 : 0; }
    public static boolean testing(UUID id) { return ACTIVE.containsKey(id); }
    public static String clan(UUID id, String fallback) { Session s = ACTIVE.get(id); return s == null ? fallback : s.clan; }
    public static int tier(UUID id, int fallback) { Session s = ACTIVE.get(id); return s == null ? fallback : s.tier; }

    /**
     * Starts (or replaces) the preview for 60 s with free cooldowns; the real ones come back at the end.
     */
    public static void start(EntityPlayerMP admin, String clan, int tier) {
        UUID id = admin.func_110124_au();
        // When a session is replaced, the snapshot taken at the first start is kept, since the
        // cooldowns at that moment are the test's free ones.
        Session old = ACTIVE.get(id), s = new Session();
        s.clan = clan; s.tier = tier; s.dimension = admin.field_71093_bK; s.until = UchihaService.now() + 60000L;
        s.cooldowns = old != null ? old.cooldowns : Cooldowns.snapshot(id);
        Cooldowns.clear(id);
        // The session is stored before the form is entered, so testing, clan and tier already
        // report it then.
        ACTIVE.put(id, s);
        // reset true leaves any current stage first, so a new tier takes effect even on the same
        // clan.
        ClanFormation.tick(admin, clan, tier, true, true);
        send(admin, new MsgClanPreview(code(clan), tier));
        TextUtil.msg(admin, "&aTestando o cla &f" + clan + " &atier &f" + tier + " &apor 60s. Use &f/" + clan + "test stop &apara encerrar.");
    }

    /** Ends the preview when its time is over or the player changed dimension. */
    public static void tick(EntityPlayerMP player) {
        Session s = ACTIVE.get(player.func_110124_au());
        // Once past until (start time plus 60000 ms), or in another dimension, stop ends it with
        // its message; otherwise the form is only re-entered if it fell off.
        if (s != null && (UchihaService.now() >= s.until || player.field_71093_bK != s.dimension)) stop(player);
        else if (s != null) ClanFormation.tick(player, s.clan, s.tier, false, false);
    }

    public static void stop(EntityPlayerMP player) {
        UUID id = player.func_110124_au();
        Session s = ACTIVE.remove(id);
        // Without a session there is nothing to restore and only the notice is sent.
        if (s == null) { TextUtil.msg(player, "&7Nenhum teste de cla ativo."); return; }
        // Cooldowns started during the test are dropped before the snapshot is put back.
        Cooldowns.clear(id);
        Cooldowns.restore(id, s.cooldowns);
        ClanFormation.stop(player);
        // Tier 0 tells the client to drop its preview.
        send(player, new MsgClanPreview(0, 0));
        TextUtil.msg(player, "&eTeste do cla &f" + s.clan + " &eencerrado.");
    }
    private static void send(EntityPlayerMP p, MsgClanPreview pk) { UchihaService.visuals.sendTo(pk, p); }
    public static void clear() { ACTIVE.clear(); }

    static final class Session {
        String clan; int tier, dimension; long until; Map<String, Long> cooldowns;
        Session() {}
    }
}
