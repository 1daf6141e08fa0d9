package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.combat.MsgCastResult;

/**
 * The constructor throws before the proxy and result are stored, so this task can never be queued
 * or run.
 */
class CastResultTask implements Runnable {
    ClientProxy proxy; MsgCastResult result;
    CastResultTask(ClientProxy p, MsgCastResult r){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    public void run() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
