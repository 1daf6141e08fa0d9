/*
 * Passes HUD JSON to ClientExtras.updateHud on the client thread.
 */
package com.ixvitor.nationclans.client;

class ClanHudTask implements Runnable {
    String json;
    ClanHudTask(String json){
        this.json = json;
    }
    @Override
    public void run() {
        ClientExtras.updateHud(json);
    }
}
