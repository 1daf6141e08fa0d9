/*
 * Opens a new clan screen with the admin flag on the client thread. When a clan screen is already
 * showing, it does nothing, so the open screen keeps its state and its own admin setting.
 */
package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.client.gui.GuiClans;

import net.minecraft.client.Minecraft;

class OpenClansGuiTask implements Runnable {
    boolean admin;
    OpenClansGuiTask(boolean admin) {
        this.admin = admin;
    }
    @Override
    public void run() {
        Minecraft mc = Minecraft.func_71410_x();
        if (!(mc.field_71462_r instanceof GuiClans)) mc.func_147108_a(new GuiClans(admin));
    }
}
