package com.ixvitor.nationclans.client;

class ClanHudTask implements Runnable {
    ClientProxy proxy;String json;
    ClanHudTask(ClientProxy p,String j){
        proxy = p;
        json = j;
    }
    @Override
    public void run() {
        ClientExtras.updateHud(json);
    }
}
