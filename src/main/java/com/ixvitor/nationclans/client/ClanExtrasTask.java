package com.ixvitor.nationclans.client;

/**
 * The constructor throws, so the JSON and mode are never stored and run() never executes.
 */
class ClanExtrasTask implements Runnable {
    ClientProxy proxy;String json;int mode;
    ClanExtrasTask(ClientProxy p,String j,int m){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    @Override
    public void run() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
