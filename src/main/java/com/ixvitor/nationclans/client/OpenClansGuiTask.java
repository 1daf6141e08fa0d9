package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.client.gui.GuiClans;

import net.minecraft.client.Minecraft;

class OpenClansGuiTask implements Runnable {
    ClientProxy proxy; boolean admin;
    OpenClansGuiTask(ClientProxy proxy, boolean admin) {
        this.proxy = proxy;
        this.admin = admin;
    }
    @Override
    public void run() {
        Minecraft mc = Minecraft.func_71410_x();
        if (!(mc.field_71462_r instanceof GuiClans)) mc.func_147108_a(new GuiClans(admin));
    }
}
