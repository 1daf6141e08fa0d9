package com.ixvitor.nationclans.client;

class ClanTitleTask implements Runnable {
    ClientProxy proxy;String title,subtitle;int ms;
    ClanTitleTask(ClientProxy p,String t,String s,int m){
        proxy = p;
        title = t;
        subtitle = s;
        ms = m;
    }
    @Override
    public void run() {
        ClientExtras.title = title;
        ClientExtras.subtitle = subtitle;
        ClientExtras.titleMs = ms;
        ClientExtras.titleAt = System.currentTimeMillis();
    }
}
