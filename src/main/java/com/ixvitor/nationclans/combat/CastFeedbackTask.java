package com.ixvitor.nationclans.combat;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Runnable carrying one player's request id, key and an AtomicInteger counter: the request, handed
 * from the network thread to the server thread, where CastFeedback.enqueue runs it.
 */
final class CastFeedbackTask implements Runnable {
    EntityPlayerMP player;
    int id;
    String key;
    AtomicInteger pending;

    CastFeedbackTask(EntityPlayerMP player, int id, String key, AtomicInteger pending) {
        this.player = player;
        this.id = id;
        this.key = key;
        this.pending = pending;
    }

    @Override
    public void run() {
        pending.decrementAndGet();
        CastFeedback.enqueue(player, id, key);
    }
}
