package com.ixvitor.nationclans.client;

/**
 * Construction always throws, so this task never reaches a scheduler and run() never executes.
 */
class ClanHudTask implements Runnable {
    ClientProxy proxy;String json;
    ClanHudTask(ClientProxy p,String j){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    @Override
    public void run() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
