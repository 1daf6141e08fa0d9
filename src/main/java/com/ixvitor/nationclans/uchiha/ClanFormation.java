package com.ixvitor.nationclans.uchiha;

import com.ixvitor.nationclans.abilities.AbilityEngine;
import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanForm;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.combat.SkillBalance;
import com.ixvitor.nationclans.common.ClanConfig;
import com.ixvitor.nationclans.extra.ExtraConfig;
import com.ixvitor.nationclans.integration.DBCFormBridge;
import com.ixvitor.nationclans.network.MsgFormState;
import com.ixvitor.nationclans.network.NetworkHandler;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The steps of the clan form: the form key goes one form up (tier 1, 2, 3, then tier 4's awakening
 * form) as far as the player's tier reaches, at most one step every STEP_MS; sneaking steps back.
 * Each step turns on the form's DBC custom form, marks the form active for AbilityEngine and
 * raises the clan aura.
 */
public final class ClanFormation {
    /**
     * The shortest time between two steps, in ms.
     */
    public static final long STEP_MS = 1700L;
    private static Map<UUID, Stage> ACTIVE;
    static { ACTIVE = new ConcurrentHashMap<UUID, Stage>(); }

    private ClanFormation() {}
    /** The form after stage index (0 = none) that tier reaches; after tier 3 the awakening form of tier 4. */
    public static ClanForm next(Clan c, int index, int tier) {
        if (c == null || index < 0 || index >= Math.min(tier, 4)) return null;
        if (index == 3) {
            ExtraConfig.TierFour four = ExtraConfig.DATA.despertar.formas.get(c.id);
            if (four == null || four.dbc_forma.isEmpty()) return null;
            ClanForm f = new ClanForm();
            f.tier = 4; f.name = four.nome; f.dbcForm = four.dbc_forma; f.eye = four.olho;
            return f;
        }
        for (ClanForm f : c.forms) if (f.tier == index + 1) return f;
        return null;
    }
    /**
     * Where a press of the form key leads from stage index: sneaking one step back (null = out of
     * the form); else one step up, the first form again when the form fell off, and the same
     * form at the top.
     */
    public static ClanForm formOnPress(Clan c, int index, boolean transformed, int tier, boolean shift) {
        if (shift) return !transformed || index <= 1 ? null : next(c, index - 2, tier);
        if (!transformed) return next(c, 0, tier);
        ClanForm up = next(c, index, tier);
        return up != null ? up : next(c, index - 1, tier);
    }
    public static int tier(UUID id, int fallback) { Stage s = ACTIVE.get(id); return s == null ? fallback : s.tier; }
    /** Milliseconds until the next step is allowed. */
    public static long waitFor(UUID id, long now) { Stage s = ACTIVE.get(id); return s == null ? 0 : Math.max(0, s.entered + STEP_MS - now); }
    public static void enter(EntityPlayerMP p, PlayerClanData d, ClanForm form, long now, boolean notice) {
        ExtraConfig.TierFour four = form.tier == 4 ? ExtraConfig.DATA.despertar.formas.get(d.clanId) : null;
        DBCFormBridge.ensureForm(form.dbcForm, four == null ? 1.0F : four.multiplicador_dbc);
        if (!DBCFormBridge.isForm(p, form.dbcForm) && DBCFormBridge.toggle(p, form.dbcForm, form.name, "") == null) {
            NetworkHandler.actionBar(p, "&cA forma DBC &f" + form.dbcForm + " &cnao pode ser ativada.");
            return;
        }
        Stage old = ACTIVE.put(p.func_110124_au(), new Stage(p, d.clanId, form, now));
        AbilityEngine.setFormActive(p.func_110124_au(), true);
        NetworkHandler.CHANNEL.sendTo(new MsgFormState(true), p);
        UchihaService.clanAura(p, ClanCode.of(d.clanId), form.tier, true, hasNext(d.clanId, form.tier, d.tier), old == null);
        if (notice) NetworkHandler.actionBar(p, "&aForma &f" + form.name + " &aativa &7(-" + SkillBalance.number(ClanConfig.formKiDrainPct) + "% do ki por segundo)&a.");
    }
    private static boolean hasNext(String clan, int index, int tier) { return next(ClanManager.get(clan), index, tier) != null; }
    /** The form's aura kept up while the form lasts (the client lets an aura fade that is not refreshed). */
    public static void refresh(EntityPlayerMP p) {
        Stage s = ACTIVE.get(p.func_110124_au());
        if (s != null) UchihaService.clanAura(p, ClanCode.of(s.clan), s.tier, true, hasNext(s.clan, s.tier, PlayerDataStore.get(p.func_110124_au()).tier), false);
    }

    /** Keeps the player in the form of that clan and tier (a clan test): entered again when it fell off. */
    static void tick(EntityPlayerMP p, String clan, int tier, boolean reset, boolean announce) {
        Stage s = ACTIVE.get(p.func_110124_au());
        if (reset && s != null) stop(p);
        else if (s != null && s.tier == tier && s.dimension == p.field_71093_bK && DBCFormBridge.isForm(p, s.dbc)) return;
        ClanForm f = next(ClanManager.get(clan), tier - 1, tier);
        PlayerClanData tested = new PlayerClanData(p.func_110124_au());
        tested.clanId = clan;
        tested.tier = tier;
        if (f != null) enter(p, tested, f, System.currentTimeMillis(), announce);
    }

    /** Out of the clan form: its DBC form reverted. */
    public static void stop(EntityPlayerMP p) {
        Stage s = ACTIVE.remove(p.func_110124_au());
        AbilityEngine.setFormActive(p.func_110124_au(), false);
        if (s == null) return;
        DBCFormBridge.revert(p, s.dbc);
        NetworkHandler.CHANNEL.sendTo(new MsgFormState(false), p);
    }
    public static void forget(UUID id) { ACTIVE.remove(id); }
    public static void clear() { ACTIVE.clear(); }

    static final class Stage {
        String clan; String dbc;
        int tier, dimension;
        long entered;

        Stage(EntityPlayerMP p, String c, ClanForm f, long now) {
            clan = c; dbc = f.dbcForm; tier = f.tier; dimension = p.field_71093_bK; entered = now;
        }
    }

    /** The clan code of the aura: 1 uchiha, 2 hyuuga, 3 uzumaki, 0 any other. */
    private static final class ClanCode {
        private ClanCode() {}
        static int of(String name) {
            return ClanTestService.code(name == null ? null : name.toLowerCase(Locale.ROOT));
        }
    }
}
