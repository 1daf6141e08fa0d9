/*
 * Applies one clan sync JSON to ClientClanCache on the client thread, then refreshes the clan
 * screen if it is open; the cache is updated first so the refresh reads the new data.
 */
package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.client.gui.GuiClans;

import net.minecraft.client.Minecraft;

class SyncClansTask implements Runnable {
    String json;
    SyncClansTask(String json) {
        this.json = json;
    }
    @Override
    public void run() {
        ClientClanCache.updateFromJson(json);
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71462_r instanceof GuiClans) ((GuiClans) mc.field_71462_r).refresh();
    }
}
