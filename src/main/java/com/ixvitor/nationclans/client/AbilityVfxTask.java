package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.uchiha.MsgAbilityVfx;

/**
 * The constructor always throws, so no effect task is created and run() never executes.
 */
class AbilityVfxTask implements Runnable {
    ClientProxy proxy; MsgAbilityVfx vfx;
    AbilityVfxTask(ClientProxy p, MsgAbilityVfx v){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    public void run() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
