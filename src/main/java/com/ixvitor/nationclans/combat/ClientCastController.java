package com.ixvitor.nationclans.combat;

import com.ixvitor.nationclans.client.ClientAbilityHandler;

import net.minecraft.client.Minecraft;

/**
 * The client side of the cast protocol: a use key asks the server (MsgCastRequest) and the answer
 * (MsgCastResult) sets the slot's cooldown and shows the skill title or the refusal. Premium skills
 * are the keys PREMIUM_1 to PREMIUM_3.
 */
public final class ClientCastController {
    private static CastLedger LEDGER;
    private static Object world;
    private static boolean needsSync;

    static {
        LEDGER = new CastLedger();
    }

    private ClientCastController() {}

    /** A new world (login, dimension) starts the ledger over and asks the server's clock and cooldowns again. */
    public static void tick(Minecraft client) {
        long now = System.currentTimeMillis();
        if (client.field_71441_e != world) {
            world = client.field_71441_e;
            LEDGER.reset();
            needsSync = world != null;
        }
        if (LEDGER.expire(now) > 0) needsSync = true;
        if (!needsSync || client.field_71439_g == null) return;
        needsSync = false;
        LEDGER.syncSent(now);
        CastFeedback.CHANNEL.sendToServer(new MsgCastRequest(0, ""));
    }

    /** False, and nothing sent, while that key waits for an answer or is cooling down. */
    public static boolean request(String key) {
        int id = LEDGER.request(key, System.currentTimeMillis());
        if (id == 0) return false;
        CastFeedback.CHANNEL.sendToServer(new MsgCastRequest(id, CastLedger.key(key)));
        return true;
    }

    public static boolean pending(String key) {
        return LEDGER.isPending(key);
    }

    public static long left(String key) {
        return LEDGER.left(key, System.currentTimeMillis());
    }

    public static long total(String key) {
        return LEDGER.total(key, System.currentTimeMillis());
    }

    /** The premium slots' cooldowns in seconds; the premium state carries no server time, so its arrival stands for it. */
    public static void premiumSnapshot(int[] remaining, int[] total) {
        long now = System.currentTimeMillis();
        for (int i = 0; i < Math.min(remaining.length, total.length); i++)
            LEDGER.snapshot("PREMIUM_" + (i + 1), remaining[i] * 1000L, total[i] * 1000L, now);
    }

    public static void receive(MsgCastResult result) {
        int status = LEDGER.receive(result, System.currentTimeMillis());
        if (status == MsgCastResult.ACCEPTED && !result.name.isEmpty())
            ClientAbilityHandler.showConfirmedSkillTitle(result.name, result.family);
        else if (status == MsgCastResult.REJECTED && !result.reason.isEmpty())
            ClientAbilityHandler.showActionBar(result.reason, 2500);
    }
}
