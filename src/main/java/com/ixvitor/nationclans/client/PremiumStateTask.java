package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.network.MsgPremiumState;

/**
 * The constructor always throws, so this premium-state Runnable is never created, queued or run.
 */
class PremiumStateTask implements Runnable {
    ClientProxy proxy;MsgPremiumState state;
    PremiumStateTask(ClientProxy p,MsgPremiumState s){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    public void run() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
