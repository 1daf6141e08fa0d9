/*
 * On the client thread, sets the shared title, subtitle and duration in ClientExtras and stamps
 * the start time. ClanHudRender measures the title's display window from that start time.
 */
package com.ixvitor.nationclans.client;

class ClanTitleTask implements Runnable {
    String title,subtitle;int ms;
    ClanTitleTask(String title,String subtitle,int ms){
        this.title = title;
        this.subtitle = subtitle;
        this.ms = ms;
    }
    @Override
    public void run() {
        ClientExtras.title = title;
        ClientExtras.subtitle = subtitle;
        ClientExtras.titleMs = ms;
        ClientExtras.titleAt = System.currentTimeMillis();
    }
}
