package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.uchiha.MsgUchihaState;

/**
 * The constructor throws, so this Runnable can never be built or scheduled. Its fields stay
 * unassigned and run() is unreachable.
 */
class UchihaStateTask implements Runnable {
    ClientProxy proxy; MsgUchihaState state;
    UchihaStateTask(ClientProxy p, MsgUchihaState s){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    public void run() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
