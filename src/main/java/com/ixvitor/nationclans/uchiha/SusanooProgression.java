package com.ixvitor.nationclans.uchiha;

import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.util.TextUtil;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The Susanoo of /susanoo: forms 0-4 (ribs, skeleton, humanoid, armored, perfect), each reached
 * after the delay of the one before, until its time ends. Times are UchihaService.now() ms.
 */
public final class SusanooProgression {
    /** The spell the Susanoo's evolve key requests (see CastFeedback). */
    public static final String ADVANCE_KEY = "SUSANOO_ASCEND";
    /** Technique kind of the Susanoo in UchihaService.effect (step = form; amount = ms left, 0 when it ends). */
    static final int KIND = 12, LAST = 4;
    private static final String[] NAMES = { "Costelas", "Esqueleto", "Humanoide", "Armadura", "Perfeito" };

    static { ACTIVE = new ConcurrentHashMap<UUID, Stage>(); }

    private SusanooProgression() {
    }

    /** How long form stays before the next one comes, in ms. */
    static int delay(int form) {
        return 1700 + 500 * form;
    }

    /**
     * max: how long the whole Susanoo lasts, in ms.
     */
    public static void begin(EntityPlayerMP player, long now, long max) {
        Stage s = new Stage(player.field_71093_bK, now, now + max);
        ACTIVE.put(player.func_110124_au(), s);
        announce(player, s, now);
    }

    /** The evolve key: steps up now if the stage's delay is over. True when a Susanoo took the press. */
    public static boolean advance(EntityPlayerMP player) {
        return handlePress(player, false);
    }

    /** The form key while a Susanoo stands: as advance, and the aura rises with it. */
    public static boolean onTransformPress(EntityPlayerMP player) {
        return handlePress(player, true);
    }

    private static boolean handlePress(EntityPlayerMP player, boolean activateAura) {
        Stage s = ACTIVE.get(player.func_110124_au());
        if (s == null) return false;
        long now = UchihaService.now();
        // Key repeats within a quarter second count as one press.
        if (now - s.lastRequest < 250) return true;
        s.lastRequest = now;
        if (s.advance(now)) announce(player, s, now);
        else NetworkHandler.actionBar(player, s.form >= LAST ? "&5Susanoo completo." : "&5Proximo estagio em &f" + (s.waitFor(now) + 999) / 1000 + "s");
        if (activateAura) UchihaService.clanAura(player, 1, s.form, true, s.form < LAST, true);
        return true;
    }

    /** The player's form, -1 without a Susanoo. */
    public static int current(EntityPlayerMP player) {
        Stage s = ACTIVE.get(player.func_110124_au());
        return s == null ? -1 : s.form;
    }

    /** Each server tick: ends it when no longer valid, steps up when due; refresh re-sends the aura. */
    static void tick(EntityPlayerMP player, long now, boolean refresh) {
        Stage s = ACTIVE.get(player.func_110124_au());
        if (s == null) return;
        if (!valid(player, s, now)) stop(player);
        else if (s.advance(now)) announce(player, s, now);
        else if (refresh) UchihaService.clanAura(player, 1, s.form, true, s.form < LAST, false);
    }

    private static boolean valid(EntityPlayerMP player, Stage stage, long now) {
        return player.func_70089_S() && player.field_71093_bK == stage.dimension && now < stage.until;
    }

    private static void announce(EntityPlayerMP player, Stage s, long now) {
        UchihaService.effect(player, KIND, s.form, (int) (s.until - now), 2 + s.form);
        NetworkHandler.actionBar(player, "&5Susanoo: &f" + NAMES[s.form] + " &7(" + (s.form + 1) + "/5, " + s.remaining(now) + "s)");
    }

    /** A hit while the Susanoo stands, at most one impact effect each half second. */
    public static void impact(EntityPlayerMP player, EntityLivingBase target) {
        Stage s = ACTIVE.get(player.func_110124_au());
        long now = UchihaService.now();
        if (s == null || now < s.nextImpact) return;
        s.nextImpact = now + 500;
        UchihaService.combatImpact(player, target, KIND);
    }

    public static void stop(EntityPlayerMP player) {
        Stage s = ACTIVE.remove(player.func_110124_au());
        if (s == null) return;
        UchihaService.effect(player, KIND, s.form, 0, 0);
        TextUtil.msg(player, "&5Susanoo desfeito.");
    }

    public static void forget(UUID playerId) {
        ACTIVE.remove(playerId);
    }

    public static void clear() {
        ACTIVE.clear();
    }

    private static Map<UUID, Stage> ACTIVE;

    static final class Stage {
        int form;
        int dimension;
        long entered;
        long until;
        long nextImpact;
        long lastRequest;

        /**
         * The stage starts at form 0.
         */
        Stage(int dimension, long entered, long until) {
            this.dimension = dimension;
            this.entered = entered;
            this.until = until;
        }

        /**
         * Whole seconds left, rounded up.
         */
        int remaining(long now) {
            return (int) Math.max(0, (until - now + 999) / 1000);
        }

        float ageSeconds(long now) {
            return (now - entered) / 1000F;
        }

        /** ms until the next form may come. */
        long waitFor(long now) {
            return Math.max(0, entered + delay(form) - now);
        }

        boolean advance(long now) {
            if (form >= LAST || waitFor(now) > 0) return false;
            form++;
            entered = now;
            return true;
        }
    }
}
