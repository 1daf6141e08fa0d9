package com.ixvitor.nationclans.client;

/**
 * The constructor throws before the title, subtitle or duration are stored, so run() never
 * executes.
 */
class ClanTitleTask implements Runnable {
    ClientProxy proxy;String title,subtitle;int ms;
    ClanTitleTask(ClientProxy p,String t,String s,int m){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    @Override
    public void run() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
