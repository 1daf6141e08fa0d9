package com.ixvitor.nationclans.combat;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * One player's cast request (id and key), handed from the network thread to the server thread,
 * where CastFeedback.enqueue runs it; pending is that player's count of queued requests, lowered
 * when it runs.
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
