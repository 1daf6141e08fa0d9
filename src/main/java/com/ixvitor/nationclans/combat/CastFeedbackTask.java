package com.ixvitor.nationclans.combat;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Runnable carrying one player's request id, key and an AtomicInteger counter. Both the
 * constructor and run always throw.
 */
final class CastFeedbackTask implements Runnable {
    EntityPlayerMP player;
    int id;
    String key;
    AtomicInteger pending;

    CastFeedbackTask(EntityPlayerMP player, int id, String key, AtomicInteger pending) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    public void run() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
